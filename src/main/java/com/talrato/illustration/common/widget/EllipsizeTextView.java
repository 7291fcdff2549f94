/*
 * A TextView that shortens its own text in onDraw when the layout reaches max lines. It keeps what
 * is visible in those lines and replaces the last three characters with "...", so the dots carry
 * the same styling as the text. If the visible part contains a line break, it cuts the text
 * without dots.
 */
package com.talrato.illustration.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 *
 * 手动截取超出最大行数的文字并追加“...”，使省略号与描述的文字保持等同的样式。
 *
 */


public class EllipsizeTextView extends AppCompatTextView {
  /**
   * Equals 3, both the length of the dots and the number of characters they replace.
   */
  private static final int MIN_ELLIPSIS_LENGTH = "...".length();
  private SpannableStringBuilder ellipsizedText;
  /**
   * Read on every draw; set through setEnableEllipsizeWorkaround.
   */
  private volatile boolean ellipsizeEnabled = true;

  public EllipsizeTextView(Context context) {
    super(context);
  }

  public EllipsizeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // getMaxLines exists only from API 16, hence the version check.
    if (ellipsizeEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      Layout layout = getLayout();
      if (layout.getLineCount() >= getMaxLines()) {
        CharSequence text = getText();
        // Character index just past the last visible character of the final allowed line.
        int lineEnd = layout.getLineVisibleEnd(getMaxLines() - 1);
        // lineEnd must be at least 3 so the cut below is not negative, and the text must run past
        // it; with lineEnd 40 and length 55, 37 characters plus "..." are kept.
        if (lineEnd >= MIN_ELLIPSIS_LENGTH
                && text.length() > lineEnd) {
          // One builder is reused across draws and cleared before each use.
          if (ellipsizedText == null) {
            ellipsizedText = new SpannableStringBuilder();
          } else {
            ellipsizedText.clear();
          }
          // 可见部分含换行时只截取，不追加省略号
          if (text instanceof String ? ((String) text).substring(0, lineEnd).contains("\n") : text.toString().substring(0, lineEnd).contains("\n")) {
            ellipsizedText.append(text.subSequence(0, lineEnd));
          } else
            ellipsizedText.append(text.subSequence(0, (lineEnd - MIN_ELLIPSIS_LENGTH)))
                    .append("...");
          // Replacing the text triggers a new layout and draw with the shortened content.
          setText(ellipsizedText);
        }
      }
    }
    // Draws whatever text the view now holds, shortened or not.
    super.onDraw(canvas);
  }

  public void setEnableEllipsizeWorkaround(boolean enabled) {
    this.ellipsizeEnabled = enabled;
  }
}
