package com.talrato.illustration.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for a comment or profile text that the layouts declare by this name; the callers only
 * set its text.
 */
public class ExpandableImageTextView extends AppCompatTextView {
    public ExpandableImageTextView(Context context) {
        super(context);
    }

    public ExpandableImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
