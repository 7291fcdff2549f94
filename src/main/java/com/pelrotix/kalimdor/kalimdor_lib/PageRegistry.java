/*
 * Maps page keys to classes in a HashMap. register overwrites an earlier class stored under the
 * same key, while init and remove do nothing.
 */
package com.pelrotix.kalimdor.kalimdor_lib;

import android.app.Application;

import java.util.HashMap;

public class PageRegistry {
    private HashMap<String, Class> pages;

    public PageRegistry() {
        // This check always passes in the constructor because the field starts out null.
        if (pages == null) {
            pages = new HashMap<>();
        }
    }

    public void init(Application app) {
    }

    public void register(String page, Class webView) {
        if (pages != null) {
            pages.put(page, webView);
        }
    }

    public void remove(String page) {
    }
}
