// Stand-in for Umeng analytics (com.umeng.analytics): page and event reports are accepted and dropped.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Unlike this stub, Umeng's agent records these sessions and events and uploads them.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL
    }

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }
}
