/*
 * Supplies the delimiters, channel and event type names that StatisticsLogger uses to build its
 * log lines, and subclasses can override each piece.
 */
package com.talrato.illustration.common.statistics;

import android.text.TextUtils;

import com.talrato.illustration.common.utils.AppConfig;

public abstract class LogFormatter {

    public String getDefaultChannel() {
        return AppConfig.getChannel();
    }

    public String getLogPrefix() {
        return "[";
    }

    public String getLogSuffix() {
        return "] ";
    }

    public String getLineEnd() {
        return "] \n";
    }

    public int getMaxLength() {
        return 20;
    }

    /**
     * Maps type codes to names: "2" gives project_tap, "5" gives project_like and "7" gives
     * project_collect, while an empty or any other code gives the text "null".
     */
    public String getProjectTypeName(String type) {
        String typeName = "null";
        if (TextUtils.isEmpty(type)) {
            return typeName;
        }
        switch (type) {
            case "2":
                typeName = "project_tap";
                break;
            case "5":
                typeName = "project_like";
                break;
            case "7":
                typeName = "project_collect";
                break;
        }
        return typeName;
    }
}
