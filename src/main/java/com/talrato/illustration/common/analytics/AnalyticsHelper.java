/*
 * Sends analytics events through MobclickAgent, either with only an event id or with a single key
 * and value pair wrapped in a one-entry map.
 */
package com.talrato.illustration.common.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AnalyticsHelper {

    public static void trackEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * Builds a fresh one-entry map on each call, so every event carries exactly the one attribute
     * passed in.
     */
    public static void trackEventWithParam(Context context, String eventId, String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        MobclickAgent.onEvent(context, eventId, map);
    }
}
