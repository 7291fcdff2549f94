package com.talrato.illustration.common.widget.util;

import android.content.Context;

import com.talrato.illustration.common.utils.DisplayUtil;

/**
 * The dp-to-px helper {@link DisplayUtil} under the name that some callers use.
 */
public class DensityUtil extends DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }
}
