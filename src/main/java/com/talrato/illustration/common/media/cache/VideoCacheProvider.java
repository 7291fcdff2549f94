/*
 * Creates the app's single video cache proxy lazily and returns the same one on every call.
 */
package com.talrato.illustration.common.media.cache;

import com.danikula.videocache.HttpProxyCacheServer;
import com.talrato.illustration.easeui.EaseConstants;

/**
 * Holds the one video cache proxy of the app.
 */
public class VideoCacheProvider {

    private static HttpProxyCacheServer proxy;

    public static synchronized HttpProxyCacheServer getProxy() {
        if (proxy == null) {
            // Built on EaseConstants.AppContext, which must already be set when the first call is
            // made.
            proxy = new HttpProxyCacheServer(EaseConstants.AppContext);
        }
        return proxy;
    }
}
