package com.talrato.illustration.testsupport;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * The host's part: a web view reports each URL that it loads as a page started and finished, as
 * Android's does; Robolectric's reports none. Everything else is Robolectric's ShadowWebView.
 */
@Implements(WebView.class)
public class ShadowLoadingWebView extends ShadowWebView {

    @Override
    @Implementation
    protected void loadUrl(String url, Map<String, String> headers) {
        performSuccessfulPageLoadClientCallbacks();
        super.loadUrl(url, headers);
    }
}
