/*
 * Lazily creates one shared instance; init stores the Application in a static field, so every
 * caller reads that same context.
 */
package com.talrato.illustration.cache;

import android.app.Application;

public class HXApplicationData {

    public static Application globalContext;
    private static HXApplicationData instance;

    public static synchronized HXApplicationData getInstance(){
        if (instance == null){
            instance = new HXApplicationData();
        }
        return instance;
    }

    public void init(Application context){
        globalContext = context;
    }
}
