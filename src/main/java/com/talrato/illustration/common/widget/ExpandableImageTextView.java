package com.talrato.illustration.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for a comment or profile text that the layouts declare by this name: it shows a few
 * lines, and a tap shows all of it or folds it again.
 */
public class ExpandableImageTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 3;

    public ExpandableImageTextView(Context context) {
        this(context, null);
    }

    public ExpandableImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        collapse();
        setOnClickListener(v -> setMaxLines(getMaxLines() == FOLDED_LINES ? Integer.MAX_VALUE : FOLDED_LINES));
    }

    /** Folds the text back to its first lines. */
    public void collapse() {
        setMaxLines(FOLDED_LINES);
    }
}
