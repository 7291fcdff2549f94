package com.talrato.illustration.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chat list's round avatar: the common round ImageView under the name the chat layouts use.
 */
public class CircleImageView extends com.talrato.illustration.common.view.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
