/*
 * Routes page navigation for the X5 WebView and injects the bundled kalimdor.js asset into pages.
 * http URLs are reloaded with the headers gathered by addHeader. Login and becomeStarPainter links
 * become EventBus events, and other schemes are launched as external intents, with Alipay and
 * WeChat pay links treated specially. The script is pushed at page start, on the first resource
 * load and at page finish; the evaluateJavascript runs then call window.KalimdorContainerOnReady.
 * Query parameters of started or loaded URLs are reported to the listener as headers.
 */
package com.pelrotix.kalimdor.kalimdor_lib.webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.pelrotix.kalimdor.kalimdor_lib.callbacks.WebViewCallback;
import com.pelrotix.kalimdor.kalimdor_lib.utils.UrlUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class KalimdorWebViewClient extends WebViewClient {
    /**
     * Extra request headers sent with every http URL that handleUrl loads; filled by addHeader.
     */
    private Map<String, String> headers = new HashMap<>();
    /**
     * Limits the onLoadResource injection to once per page; onPageStarted clears it.
     */
    private boolean scriptInjected = false;
    /**
     * Last http URL loaded through handleUrl; its query is what gets reported as headers.
     */
    private String currentUrl;

    private WebViewCallback listener;

    @SuppressLint("ObsoleteSdkInt")
    private void injectScript(WebView view) {
        // On KitKat and later the script runs through evaluateJavascript and ReadyCallback fires
        // the ready hook; older versions fall back to a javascript: URL with no ready call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            view.evaluateJavascript(loadScript(view.getContext()), new ReadyCallback(this, view));
        } else {
            view.loadUrl("javascript:" + loadScript(view.getContext()));
        }
    }

    private void handleUrlScheme(WebView webView, String str) {
        //获取跳转应用的scheme
        if (str.startsWith("alipays:") || str.startsWith("alipay")) {
            try {
                Uri uri = Uri.parse(str);
                webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                new AlertDialog.Builder(webView.getContext())
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                webView.getContext().startActivity(
                                        new Intent(Intent.ACTION_VIEW, alipayUrl));
                            }
                        }).setNegativeButton("取消", null).show();
            }
        } else if (str.startsWith("weixin://wap/pay?")) {
            // Steps back so the WeChat pay page leaves history; handleUrl still launches the same
            // URL as an intent afterwards.
            try {
                if(webView.canGoBack()){
                    webView.goBack();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Returns true when the URL is consumed here, and false only when launching an external intent
     * throws, which leaves the decision to the superclass.
     */
    private boolean handleUrl(WebView view, String url) {
        if (UrlUtils.isHttpUrl(url)) {
            // A login URL is never loaded; it becomes a LoginEvent instead.
            if (url.contains("tumengCommunity/member/login")) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new com.pelrotix.kalimdor.kalimdor_lib.events.LoginEvent());
                return true;
            }

            // Loading the URL here lets the extra headers go with it; returning true stops the
            // WebView from loading it a second time.
            view.loadUrl(url, headers);
            currentUrl = url;
            Map<String, String> headers2 = UrlUtils.parseQuery(currentUrl);
            if (listener != null) {
                listener.onHeadersReceived(headers2);
            }
            return true;
        }
        // Checked before scheme handling, so this link never reaches the intent launch below.
        if (url.contains("activity://becomeStarPainter")) {
            com.pelrotix.kalimdor.kalimdor_lib.events.StarPainterEvent event = new com.pelrotix.kalimdor.kalimdor_lib.events.StarPainterEvent();
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
            if (listener != null) {
                listener.onHideCustomView();
            }
            return true;
        }
        try {
            handleUrlScheme(view, url);
            // handleUrlScheme has already launched Alipay URLs or shown the install dialog, so
            // returning here avoids a second launch.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                return true;
            }

            // Every other scheme, the WeChat pay URL included, goes to the system as a view
            // intent; an exception, such as no matching app, gives false.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        String path = webResourceRequest.getUrl().getPath();

        // A request whose path ends in lwby.js gets the local kalimdor.js asset instead. If the
        // asset cannot be opened, null lets the WebView fetch the request normally.
        if (path != null && path.endsWith("lwby.js")) {
            try {
                return new WebResourceResponse("text/javascript", "UTF-8", webView.getContext().getAssets().open("kalimdor.js"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    /**
     * Reads the whole kalimdor.js asset in 1024-byte chunks until read returns 0 or -1, then
     * decodes it with the platform default charset. On an IOException it prints the trace and
     * returns an empty string.
     */
    public String loadScript(Context c) {
        String html = "";
        try {
            InputStream is = c.getAssets().open("kalimdor.js");
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int bytesread = 0;
            while (true) {
                bytesread = is.read(buffer);
                if (bytesread <= 0) {
                    break;
                }
                baos.write(buffer, 0, bytesread);
            }
            html = baos.toString();
            is.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return html;
    }

    public void setListener(WebViewCallback l) {
        listener = l;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        // Runs the script through a javascript: URL on the first resource load after page start,
        // without the ready callback.
        if (!scriptInjected) {
            webView.loadUrl("javascript:" + loadScript(webView.getContext()));
            scriptInjected = true;
        }
        super.onLoadResource(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView1, String url, Bitmap favicon) {
        if (listener != null) {
            listener.onPageStarted(webView1, url, favicon);
        }

        // This local map shadows the headers field; it holds the URL's query parameters, not the
        // outgoing headers.
        Map<String, String> headers = UrlUtils.parseQuery(url);

        if (listener != null) {
            listener.onHeadersReceived(headers);
        }

        // Clearing the flag lets onLoadResource inject again for the new page.
        if (scriptInjected) {
            scriptInjected = false;
        }

        // On KitKat and later the script also runs at once, and TimeoutReadyCallback defers the
        // ready call through setTimeout.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webView1.evaluateJavascript(loadScript(webView1.getContext()), new TimeoutReadyCallback(this, webView1));
        }
        super.onPageStarted(webView1, url, favicon);
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (listener != null) {
            listener.onPageFinished(webView, url);
        }

        // Injects the script again after load, then re-enables network images.
        injectScript(webView);
        webView.getSettings().setBlockNetworkImage(false);
        super.onPageFinished(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // When handleUrl does not consume the URL, the superclass decides.
        return handleUrl(webView, url) || super.shouldOverrideUrlLoading(webView, url);
    }
}
