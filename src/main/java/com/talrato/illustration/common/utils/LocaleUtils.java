/*
 * Switches the app's resource locale by updating the current configuration from a language code of
 * _ZH, _EN or _JA.
 */
package com.talrato.illustration.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LocaleUtils {

    public static void applyLanguage(Context context, String language) {
        // 设置应用语言类型
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The string switch throws NullPointerException on a null language; an unknown code leaves
        // the locale as it is but still reapplies the configuration.
        switch (language) {
            case "_ZH":// 中文
                configuration.locale = Locale.CHINA;
                break;
            case "_EN":// 英语
                configuration.locale = Locale.ENGLISH;
                break;
            case "_JA":// 日文
                configuration.locale = Locale.JAPAN;
               break;
            default:
                // 不支持的语言类型保持当前配置
                break;
        }
        resources.updateConfiguration(configuration, dm);
    }
}
