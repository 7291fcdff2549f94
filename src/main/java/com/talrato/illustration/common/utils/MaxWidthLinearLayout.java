/*
 * A LinearLayout that caps its measured height, not its width, at a limit read in pixels from the
 * maxWidth attribute, defaulting to 200dp.
 */
package com.talrato.illustration.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.talrato.illustration.common.R;

/**
 * 限制最大高度的 LinearLayout，最大值取自 maxWidth 属性，默认 200dp
 */
public class MaxWidthLinearLayout extends LinearLayout {
  private int maxHeight = dpToPx(200);

  public MaxWidthLinearLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    TypedArray typedArray =
        getContext().obtainStyledAttributes(attributeSet, R.styleable.MaxWidthLinearLayout);
    maxHeight =
        typedArray.getDimensionPixelSize(
            R.styleable.MaxWidthLinearLayout_maxWidth, dpToPx(200));
    typedArray.recycle();
  }

  public MaxWidthLinearLayout(Context context) {
    // A layout created from code keeps the 200dp limit from the field default.
    super(context);
  }

  /**
   * dp转像素
   */
  public int dpToPx(float dp) {
    return (int)
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Children are measured normally first, and only this layout's own height is clamped: with a
    // 200dp limit, 300dp of content reports 200dp.
    if (getMeasuredHeight() > maxHeight) {
      setMeasuredDimension(getMeasuredWidth(), maxHeight);
    }
  }
}
