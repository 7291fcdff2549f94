/*
 * Configures an X5-engine WebView for the container. Each constructor runs init, which applies the
 * settings, installs one page client and one chrome client, and exposes a KalimdorBridge to page
 * script under KalimdorBridge.TAG. Both loadUrl overloads first set a Referer header on the page
 * client and then delegate to the base WebView. A listener passed to setPageLoadCallback is shared
 * by both clients, and a plugin passed to setUIDelegate is registered on the bridge.
 */
package com.pelrotix.kalimdor.kalimdor_lib.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;

import com.pelrotix.kalimdor.kalimdor_lib.KalimdorBridge;
import com.pelrotix.kalimdor.kalimdor_lib.KalimdorCallback;
import com.pelrotix.kalimdor.kalimdor_lib.KalimdorPlugin;
import com.pelrotix.kalimdor.kalimdor_lib.NavigationStack;
import com.pelrotix.kalimdor.kalimdor_lib.R;
import com.pelrotix.kalimdor.kalimdor_lib.callbacks.WebViewCallback;
import com.pelrotix.kalimdor.kalimdor_lib.utils.UrlUtils;
import com.pelrotix.kalimdor.kalimdor_lib.webview.KalimdorChromeClient;
import com.pelrotix.kalimdor.kalimdor_lib.webview.KalimdorClientBase;
import com.pelrotix.kalimdor.kalimdor_lib.webview.KalimdorWebViewClient;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

/**
 * web容器
 */

public class KalidorBaseWebView extends WebView {

    /**
     * Created during field initialisation, before the constructor body runs init. That makes
     * setWebViewClient, setPageLoadCallback and loadUrl all work on this same instance.
     */
    private KalimdorWebViewClient pageClient = new KalimdorWebViewClient();
    private KalimdorChromeClient chromeClient = new KalimdorChromeClient();
    /**
     * Assigned in init. getBridge returns it, and KalidorPageView uses the same object as its
     * lifecycle listener.
     */
    private KalimdorBridge jsBridge;


    public KalidorBaseWebView(Context context) {
        super(context);
        init();
    }

    public KalidorBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KalidorBaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Settings are applied first so JavaScript is already enabled when the clients and the bridge
     * are attached. The bridge is built around this view before it is registered.
     */
    private void init() {
        configureSettings();
        setWebChromeClient(chromeClient);
        setWebViewClient(pageClient);
        jsBridge = new KalimdorBridge(this);
        addJavascriptInterface(jsBridge, KalimdorBridge.TAG); // 添加JS监听 这里的object必须和js调用的对象一致
        //debug包开启WebView调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Debugging is switched on for both the platform android.webkit.WebView and this SDK's
            // WebView class. The KITKAT check guards the platform call, which exists only from API
            // 19.
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
            com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(true);
        }
        // The extension can be null. In that case scrollbar fading and the client extension are
        // skipped, and only the standard clients set above are active.
        IX5WebViewExtension webSettingsExtension = getX5WebViewExtension();
        if (webSettingsExtension != null) {
            webSettingsExtension.setScrollBarFadingEnabled(false);
            webSettingsExtension.setWebViewClientExtension(new KalimdorClientBase());
        }
    }


    /**
     * Scrollbars are hidden. JavaScript, file access, DOM storage, databases, app cache and
     * geolocation are enabled. Zoom support is off, and pages lay out with a wide viewport in
     * overview mode.
     */
    private void configureSettings() {

        setHorizontalScrollBarEnabled(false);//水平不显示小方块
        setVerticalScrollBarEnabled(false); //垂直不显示小方块

        WebSettings webSetting = getSettings();

        webSetting.setJavaScriptEnabled(true);

        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(true);

        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);


        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        // LOAD_NO_CACHE makes loads skip the HTTP cache. setBlockNetworkImage(true) holds back
        // images fetched over the network while the block is in effect.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setBlockNetworkImage(true);

        //设置自定义UA
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "KalimdorContaienr/" + getContext().getString(R.string.webcontainerversion));
        // Third-party cookies for this view are accepted only from Lollipop, the API level where
        // setAcceptThirdPartyCookies exists.
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }
        // Media may start without a user gesture from API 17, the level that adds this setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSetting.setMediaPlaybackRequiresUserGesture(false);
        }
    }

    /**
     * Before each load, the Referer header on the page client is set from the target URL's scheme
     * prefix and host, as computed by UrlUtils.
     */
    @Override
    public void loadUrl(String url) {
        String host = UrlUtils.getHost(url);
        pageClient.addHeader("Referer", UrlUtils.getSchemePrefix(url) + host);
        super.loadUrl(url);
    }

    /**
     * Uses the same Referer step as the one-argument load. The caller's extra headers are passed
     * on to the base WebView.
     */
    @Override
    public void loadUrl(String url, Map<String, String> additionHttpHeaders) {
        String host = UrlUtils.getHost(url);
        pageClient.addHeader("Referer", UrlUtils.getSchemePrefix(url) + host);
        super.loadUrl(url, additionHttpHeaders);
    }

    /**
     * Returns false when history had an entry and goBack was issued. Returns true when there was
     * nothing to go back to, meaning the caller must handle the back action itself.
     */
    public boolean handleBack() {
        if (canGoBack()) {
            goBack();
            return false;
        } else {
            return true;
        }
    }

    /**
     * One listener serves both clients, so events from the page client and from the chrome client
     * reach the same object. KalidorPageView passes itself here.
     */
    public void setPageLoadCallback(WebViewCallback schemeListener) {
        pageClient.setListener(schemeListener);
        chromeClient.setListener(schemeListener);
    }


    public void setNavigationBar(KalimdorCallback.KalimdorMarker navigationBar) {
    }

    /**
     * Ignored while the bridge is null. Once init has run, the bridge is always set.
     */
    public void setUIDelegate(KalimdorPlugin plugin) {
        if (jsBridge != null) {
            jsBridge.registerPlugin(plugin);
        }
    }

    public void setRouterManage(NavigationStack router) {
    }

    public KalimdorBridge getBridge() {
        return jsBridge;
    }


}
