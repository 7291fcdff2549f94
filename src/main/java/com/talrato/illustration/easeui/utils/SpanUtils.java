package com.talrato.illustration.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Message text as a Spannable for a TextView (chat messages here are plain text).
 */
public class SpanUtils {

    public static Spannable getSpannable(Context context, String text) {
        return new SpannableString(text);
    }
}
