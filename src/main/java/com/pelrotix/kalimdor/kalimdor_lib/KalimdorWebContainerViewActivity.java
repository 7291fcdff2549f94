/*
 * Activity that shows one web page chosen by its launch intent. onCreate inflates the layout,
 * binds the web view to this activity, and sets the title bar mode from the cookie extra. It then
 * sends the view's back events to finish, styles the status bar, and loads the content last. The
 * back key goes to the web view first.
 */
package com.pelrotix.kalimdor.kalimdor_lib;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrotix.kalimdor.kalimdor_lib.widget.KalidorWebView;
import com.gyf.barlibrary.ImmersionBar;

/**
 * H5 页容器
 */
public class KalimdorWebContainerViewActivity extends AppCompatActivity implements KalidorWebView.OnBackListener {
    private KalidorWebView webView;

    private void handleIntent(Intent intent) {
        if (intent == null) {
            onNoContent();
            return;
        }
        String url = intent.getStringExtra("url");
        String cookie = intent.getStringExtra("cookie");
        if (intent.getStringExtra("url") != null && !TextUtils.isEmpty(cookie)) {
            loadUrl(url + cookie);
        } else if (intent.getStringExtra("url") != null) {
            loadUrl(url);
        } else if (intent.getStringExtra("data") != null){
            loadData(intent.getStringExtra("data"));
        } else {
            onNoContent();
        }
    }

    private void setupTitleBar(Intent intent) {
        // A non-empty cookie extra selects the two-argument title bar form with true as the second
        // value. Otherwise the one-argument form is used.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("cookie"))) {
            webView.getPageView().setShowTitleBar(true, true);
        } else {
            webView.getPageView().setShowTitleBar(true);
        }
    }

    public void onNoContent() {

    }

    public void loadData(String data) {
        webView.loadHtml(data);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the page view after the activity's own handling.
        webView.getPageView().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when the web view's handleBack returns true. A false
        // result keeps the activity open.
        if (webView.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setContentView(R.layout.activity_kalimdor_web_container_view);
        // The web view must be found before setupTitleBar and handleIntent, because both use it.
        webView = findViewById(R.id.webview_parent);
        webView.getPageView().setActivity(this);
        setupTitleBar(intent);
        webView.setOnBackListener(this);
        // 设置状态栏样式（白色背景）
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(android.R.color.white);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.init();

        // Loading comes last, so the activity, title bar and back listener are set on the view
        // first.
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
