/*
 * Forwards browser chrome events from the X5 WebView to one WebViewCallback given through
 * setListener. Most overrides check the listener for null, and several also run the superclass
 * behavior. onShowFileChooser and getVideoLoadingProgressView dereference the listener directly,
 * so setListener must be called before a page can trigger a file chooser or video loading.
 */
package com.pelrotix.kalimdor.kalimdor_lib.webview;

import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelrotix.kalimdor.kalimdor_lib.callbacks.WebViewCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class KalimdorChromeClient extends WebChromeClient {
    private WebViewCallback listener;

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (listener != null) {
            listener.onShowCustomView(view, callback);
        }
    }

    public void setListener(WebViewCallback l) {
        listener = l;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        if (listener != null) {
            listener.onProgressChanged(webView, i);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        if (listener != null) {
            listener.setTitle(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
        listener.onShowFileChooser(webView, filePathCallback, params);
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsResult) {
        return super.onJsPrompt(webView, url, message, defaultValue, jsResult);
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        if (listener != null) {
            listener.onCreateWindow(webView, isDialog, isUserGesture, message);
        }
        return super.onCreateWindow(webView, isDialog, isUserGesture, message);
    }

    @Override
    public View getVideoLoadingProgressView() {
        FrameLayout frameLayout = new FrameLayout(listener.getContext());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsPromptResult) {
        return super.onJsConfirm(webView, url, message, jsPromptResult);
    }

    @Override
    public void onHideCustomView() {
        if (listener != null) {
            listener.onCloseWindow();
        }
    }
}
