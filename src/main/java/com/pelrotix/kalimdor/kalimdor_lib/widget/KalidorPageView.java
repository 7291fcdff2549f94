/*
 * Combines a KalidorBaseWebView with a title bar, back and close buttons and a progress bar, all
 * inflated from a layout. The view registers itself as the web view's page-load callback, plugin
 * and navigation marker. Page events come back into it: progress drives the bar, page start
 * toggles the back button, and response headers or setTitle update the title and bar colour on the
 * UI thread through post. The back button tries web history first and pops the router only when
 * there is none. File choosing starts an activity through the Activity given to setActivity, and
 * the result must be passed back through onActivityResult.
 */
package com.pelrotix.kalimdor.kalimdor_lib.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrotix.kalimdor.kalimdor_lib.KalimdorCallback;
import com.pelrotix.kalimdor.kalimdor_lib.KalimdorPlugin;
import com.pelrotix.kalimdor.kalimdor_lib.NavigationStack;
import com.pelrotix.kalimdor.kalimdor_lib.R;
import com.pelrotix.kalimdor.kalimdor_lib.callbacks.LifecycleListener;
import com.pelrotix.kalimdor.kalimdor_lib.callbacks.WebViewCallback;
import com.pelrotix.kalimdor.kalimdor_lib.model.KalimdorErrorResponse;
import com.pelrotix.kalimdor.kalimdor_lib.model.KalimdorSuccessResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebChromeClient;

import java.util.Map;

/**
 * pageview + toolbar
 * 1.设置标题
 * 2.可前进后退
 */

public class KalidorPageView extends LinearLayout implements WebViewCallback, KalimdorPlugin,KalimdorCallback.KalimdorMarker{

    private KalidorBaseWebView webView;
    private View titleBar;
    private ProgressBar progressBar;
    private View backButton, closeButton;
    private TextView backText, titleText;
    /**
     * Set by setRouterManage. The back button's click handler calls popTo on it, so it must be set
     * before the back button can pop.
     */
    private NavigationStack router;
    private LifecycleListener lifecycleListener;
    private TitleCallback titleCallback;
    private PageViewCallback pageViewCallback;
    /**
     * Starts as a new KalimdorCallback from the constructor and can be replaced by
     * setNavigationBar. Title and colour updates are reported to it before the views change.
     */
    private KalimdorCallback navigationBar;
    /**
     * Used by onShowFileChooser to start the chooser activity. It is set only through setActivity.
     */
    private Activity activity;

    public KalidorPageView(Context context) {
        this(context,null);
    }

    /**
     * The layout is inflated with this view as its parent, so every findViewById below searches
     * the inflated children.
     */
    public KalidorPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fragment_kalimdor_web_container_view, this);
        webView = findViewById(R.id.kalimdor_web);
        webView.setPageLoadCallback(this);
        webView.setUIDelegate(this);
        webView.setNavigationBar(this);
        titleBar = findViewById(R.id.web_toolbar);
        closeButton = findViewById(R.id.close);
        backButton = findViewById(R.id.back);
        backText = findViewById(R.id.text_back);
        progressBar = findViewById(R.id.pogressbar);
        titleText = findViewById(R.id.title);
        navigationBar = new KalimdorCallback();
        // The lifecycle listener is the web view's bridge object itself.
        lifecycleListener = webView.getBridge();
        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // webView.handleBack returns true only when there was no history. The page view's
                // own handleBack then asks the web view again, and only when that also reports no
                // history does the router pop to index 1.
                if (KalidorPageView.this.webView.handleBack()) {
                    if (KalidorPageView.this.handleBack()) {
                        KalidorPageView.this.router.popTo(1);
                    }
                }
            }
        });
        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close only forwards to the page view callback; with none set, the click does
                // nothing.
                if (KalidorPageView.this.pageViewCallback != null) {
                    KalidorPageView.this.pageViewCallback.onClose();
                }
            }
        });
    }

    @Override
    public void onHideCustomView() {
        // Hiding a custom view is treated like the close button: the PageViewCallback, when set,
        // receives onClose.
        if (pageViewCallback != null) {
            pageViewCallback.onClose();
        }
    }

    @Override
    public void onShowCustomView(View view, com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback customCallViewListener) {

    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // Any value of 98 or above resets the bar to 0, so it empties just before the load ends.
        // For example, 50 shows 50 and 99 shows 0.
        progressBar.setProgress(newProgress >= 98 ? 0 : newProgress);
    }

    @Override
    public void onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {

        try {
            // Below Lollipop the method does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The callback is kept until onActivityResult sees request code 100, the same code
                // passed to startActivityForResult. The intent asks for openable content of any
                // image type.
                filePathCallback = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                activity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 100);

            }

        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, the stored callback is dropped, so
            // onActivityResult has nothing to answer.
            filePathCallback = null;
        }
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        // Finishing a page also empties the progress bar.
        progressBar.setProgress(0);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        // The back button becomes INVISIBLE, keeping its layout space, only for a non-empty URL
        // containing the list path tested here. Any other URL, including null or empty, shows the
        // button.
        setShowBackBar(TextUtils.isEmpty(s) || !s.contains("/weibo/list"));
    }

    @Override
    public void onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
    }

    public void loadHtml(String html) {
        // loadData with text/html and utf-8 renders the given markup directly, without a base URL.
        webView.loadData(html, "text/html", "utf-8");
    }

    @Override
    public void onHeadersReceived(Map<String, String> headers) {
        // Two custom response headers drive the bar: one sets the title text and the other sets
        // the bar background. When a header is absent, its current value is left unchanged.
        String title = headers.get("lwby_title");
        String navigationColor = headers.get("lwby_navigate_color");
        if (title != null) {
            setNavigationBarTitle(title);
        }
        if (navigationColor != null) {
            setNavigationBgColor(navigationColor);
        }
    }

    @Override
    public void onCloseWindow() {

    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Returns true when the web view had no history to go back to, and false after it went back.
     */
    public boolean handleBack() {
        return webView.handleBack();
    }

    public LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setNavigationBar(KalimdorCallback navigationBar) {
        this.navigationBar = navigationBar;
    }

    public void setNavigationBarTitle(String title) {
        // Posted so the marker callback and the title text update run on the UI thread, even when
        // headers arrive on another thread.
        post(new Runnable() {
            @Override
            public void run() {
                navigationBar.onEvent(title);
                titleText.setText(title);
            }
        });
    }

    public void setNavigationBgColor(String navigationBgColor) {
        post(new Runnable() {
            @Override
            public void run() {
                navigationBar.onMessage(navigationBgColor);
                // The value is expected without a leading hash, so FF3366 becomes #FF3366.
                // Color.parseColor throws IllegalArgumentException for anything it cannot parse,
                // and that happens inside the posted runnable.
                titleBar.setBackgroundColor(Color.parseColor("#" + navigationBgColor));
            }
        });
    }

    public void setNavigationLeftBarButton(KalimdorSuccessResponse callback) {
        navigationBar.onResult(callback);
        callback.getData();
        throw null;
    }

    public void setNavigationRightBarButton(KalimdorErrorResponse callback) {
        navigationBar.onError(callback);
    }

    public void setPageViewCallback(PageViewCallback callback) {
        this.pageViewCallback = callback;
    }

    /**
     * Keeps the router for the back button and also passes it to the base web view.
     */
    public void setRouterManage(NavigationStack router) {
        this.router = router;
        this.webView.setRouterManage(router);
    }

    public void setShowBackBar(boolean show) {
        // INVISIBLE rather than GONE keeps the back button's layout space.
        backButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setShowTitleBar(boolean show) {
        titleBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Hiding the bar also hides the close button. When the bar is shown, the close button follows
     * showClose.
     */
    public void setShowTitleBar(boolean show, boolean showClose) {
        if (show) {
            titleBar.setVisibility(View.VISIBLE);
            closeButton.setVisibility(showClose ? View.VISIBLE : View.GONE);
        } else {
            titleBar.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(final String title) {
        post(new Runnable() {
            @Override
            public void run() {
                navigationBar.onEvent(title);
                titleText.setVisibility(!TextUtils.isEmpty(title) && title.contains("https://") ? GONE : VISIBLE);
                titleText.setText(title);
                if (titleCallback != null) {
                    titleCallback.onTitleChanged(title);
                }
            }
        });
    }

    public void setTitleCallback(TitleCallback callback) {
        this.titleCallback = callback;
    }

    public interface TitleCallback {
        void onTitleChanged(String title);
    }

    public interface PageViewCallback {
        void onClose();
    }

    /**
     * From Lollipop, only request code 100 with a pending filePathCallback is handled. The result
     * code and intent are parsed into URIs and delivered once, then the callback is cleared so a
     * repeated result is ignored. Below Lollipop, request code 2 and the single-URI fileCallback
     * are used instead, passing null when the intent is missing or the result is not RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode != 100) {
                return;
            }
            if (filePathCallback == null) {
                return;
            }

            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
        else {
            if (requestCode != 2) {
                return;
            }
            if (fileCallback == null) {
                return;
            }
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            fileCallback.onReceiveValue(result);
            fileCallback = null;
        }
    }

    /**
     * Holds the pending chooser callback between onShowFileChooser and onActivityResult. It is
     * null when no choice is pending.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Single-URI callback, answered for request code 2 below Lollipop.
     */
    private ValueCallback<Uri> fileCallback;
}
