package com.pelrotix.kalimdor.kalimdor_lib.webview;

import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelrotix.kalimdor.kalimdor_lib.callbacks.WebViewCallback;
import com.tencent.smtt.export.external.interfaces.e_2;
import com.tencent.smtt.export.external.interfaces.h_2;
import com.tencent.smtt.export.external.interfaces.i_2;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class KalimdorChromeClient extends WebChromeClient {
    private WebViewCallback listener;

    @Override
    public void a(View view, e_2.a callback) {
        if (listener != null) {
            listener.onShowCustomView(view, callback);
        }
    }

    public void setListener(WebViewCallback l) {
        listener = l;
    }

    @Override
    public void a(WebView webView, int i) {
        super.a(webView, i);
        if (listener != null) {
            listener.onProgressChanged(webView, i);
        }
    }

    @Override
    public void a(WebView webView, String title) {
        super.a(webView, title);
        if (listener != null) {
            listener.setTitle(title);
        }
    }

    @Override
    public boolean a(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
        listener.onShowFileChooser(webView, filePathCallback, params);
        return true;
    }

    @Override
    public boolean a(WebView webView, String url, String message, String defaultValue, h_2 jsResult) {
        return super.a(webView, url, message, defaultValue, jsResult);
    }

    @Override
    public boolean a(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        if (listener != null) {
            listener.onCreateWindow(webView, isDialog, isUserGesture, message);
        }
        return super.a(webView, isDialog, isUserGesture, message);
    }

    @Override
    public View b() {
        FrameLayout frameLayout = new FrameLayout(listener.getContext());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public boolean c(WebView webView, String url, String message, i_2 jsPromptResult) {
        return true;
    }

    @Override
    public void d() {
        if (listener != null) {
            listener.onCloseWindow();
        }
    }
}
