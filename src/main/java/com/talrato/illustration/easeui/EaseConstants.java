package com.talrato.illustration.easeui;

import android.app.Application;

/**
 * Holds the application context for the shared code; set once by the application's onCreate.
 */
public class EaseConstants {

    public static Application AppContext;
    public static Application appContext;
    public static Application mContext;

    private static final EaseConstants instance = new EaseConstants();

    public static EaseConstants getInstance() {
        return instance;
    }

    public void init(Application application) {
        AppContext = application;
        appContext = application;
        mContext = application;
    }
}
