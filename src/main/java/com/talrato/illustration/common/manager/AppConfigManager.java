/*
 * Holds the server's app configuration in a static field, which fetchConfig() loads from the
 * config endpoint; the raw JSON is also kept in preferences under APP_CONFIG. On success the
 * response is parsed into the field and stored, and when the request fails the stored copy is
 * parsed instead. The description getters read the field when it is present and otherwise parse
 * the stored JSON on each call. The switch checks read only the field and answer false until a
 * fetch or the fallback has filled it.
 */
package com.talrato.illustration.common.manager;

import android.text.TextUtils;

import com.talrato.illustration.common.bean.APPConfigBean;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.utils.PreferenceUtils;

import java.util.WeakHashMap;

public class AppConfigManager {

    private static AppConfigManager instance;

    /**
     * Static and shared by all callers; it stays null until fetchConfig() has parsed a response or
     * the stored copy.
     */
    private static APPConfigBean config;

    private AppConfigManager() {

    }

    /**
     * Lazy creation with a double check; the instance holds no state of its own, since config is
     * static.
     */
    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    public static String getPublishResultDescription() {
        String phrase = null;
        if (config != null) {
            phrase = config.getPublishResultDescription();
        } else {
            String raw = PreferenceUtils.get("APP_CONFIG", null);
            if (TextUtils.isEmpty(raw)) {
                return phrase;
            }
            // This local parse is not written back to the static field, so every call made without
            // a loaded config reads and parses the preferences again.
            APPConfigBean config = JsonUtils.fromJson(raw, APPConfigBean.class);
            if (config == null) {
                return phrase;
            }
            phrase = config.getPublishResultDescription();
        }
        return phrase;
    }

    public static String getPublishUploadDescription() {
        String phrase = null;
        if (config != null) {
            phrase = config.getPublishUploadDescription();
        } else {
            String raw = PreferenceUtils.get("APP_CONFIG", null);
            if (TextUtils.isEmpty(raw)) {
                return phrase;
            }
            APPConfigBean config = JsonUtils.fromJson(raw, APPConfigBean.class);
            if (config == null) {
                return phrase;
            }
            phrase = config.getPublishUploadDescription();
        }
        return phrase;
    }

    public static boolean isChatEnabled() {
        //默认
        if (config == null) {
            return false;
        }
        // Only the exact string "1" turns the feature on; "0", any other value or a null switch
        // gives false.
        return "1".equals(config.getChatSwitch());
    }

    public static boolean isShareEnabled() {
        //默认
        if (config == null) {
            return false;
        }
        return "1".equals(config.getSharesSwitch());
    }

    public void fetchConfig() {
        RequestBuilder requestBuilder = NetworkClient.newRequest();
        requestBuilder.setUrl("/api/config/appConfig");
        // The endpoint is called with no parameters.
        requestBuilder.setParams(new WeakHashMap<String, Object>());
        requestBuilder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {
                if (TextUtils.isEmpty(responseString)) {
                    return;
                }
                // The raw response is cached only after it parses, so an unparseable response
                // leaves the previous cached copy in place.
                try {
                    // On a parse error, config keeps its previous value.
                    config = JsonUtils.fromJson(responseString, APPConfigBean.class);
                    PreferenceUtils.put("APP_CONFIG", responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        requestBuilder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int type, String errorMessage) {
                // Falls back to the response most recently stored by a successful parse, if there
                // is one.
                String raw = PreferenceUtils.get("APP_CONFIG", null);
                if (TextUtils.isEmpty(raw)) {
                    return;
                }
                try {
                    config = JsonUtils.fromJson(raw, APPConfigBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The error callback does nothing, so, unlike a failure, it does not load the stored copy
        // and config keeps its current value.
        requestBuilder.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int type, String errorMessage) {

            }
        });
        requestBuilder.build().send();
    }
}
