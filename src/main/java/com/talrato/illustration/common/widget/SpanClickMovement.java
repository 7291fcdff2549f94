package com.talrato.illustration.common.widget;

import android.text.method.LinkMovementMethod;

/**
 * One shared movement method that passes taps on ClickableSpans to the spans.
 */
public class SpanClickMovement extends LinkMovementMethod {
    private static SpanClickMovement instance;

    public static SpanClickMovement getInstance() {
        if (instance == null) {
            instance = new SpanClickMovement();
        }
        return instance;
    }
}
