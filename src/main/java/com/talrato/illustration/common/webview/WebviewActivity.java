/*
 * An activity hosting a KalidorWebView that loads a URL or raw HTML taken from its launching
 * intent. It copies the page title into its own title bar and opens a share dialog filled with
 * event details, also read from the intent. onCreate requests the window feature before
 * super.onCreate, styles the status bar, sets the layout and binds views through ButterKnife
 * before touching them. It then loads the content and reads the share extras. The generated
 * binding assigns mBack, mTitle and mShare and sends both buttons' clicks to onViewClicked.
 */
package com.talrato.illustration.common.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.pelrotix.kalimdor.kalimdor_lib.widget.KalidorPageView;
import com.pelrotix.kalimdor.kalimdor_lib.widget.KalidorWebView;
import com.gyf.barlibrary.ImmersionBar;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.dialog.EventsShareDialog;

/**网页页面，可分享活动*/
public class WebviewActivity extends AppCompatActivity implements KalidorWebView.OnBackListener {

    /**
     * These are package-private so WebviewActivity_ViewBinding, in the same package, can assign
     * them.
     */
    ImageView mBack;
    TextView mTitle;
    ImageView mShare;

    private KalidorWebView webView;

    /**分享标题*/
    private String eventsTitle;
    /**分享描述*/
    private String eventsDesc;
    /**分享跳转连接*/
    private String eventsJumpUrl;
    /**分享图片地址*/
    private String eventsImg;

    /**
     * 没有可加载的内容时调用，子类可覆盖。
     */
    public void onNoContent() {
    }

    public void loadHtmlData(String html) {
        webView.loadHtml(html);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The default back handling, which finishes the activity, runs only when handleBack
        // returns true.
        if (webView.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // White status bar with dark icons; the settings take effect only when init runs.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(android.R.color.white);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.keyboardEnable(true);
        statusBar.fitsSystemWindows(true);
        statusBar.init();

        setContentView(R.layout.activity_webview);
        // This must follow setContentView, or the bound views would not yet exist.
        ButterKnife.bind(this);
        // The web view's id comes from the library's R class, not the app's.
        webView = findViewById(com.pelrotix.kalimdor.kalimdor_lib.R.id.webview_parent);
        webView.getPageView().setShowTitleBar(false);
        webView.setOnBackListener(this);
        webView.getPageView().setTitleCallback(new KalidorPageView.TitleCallback() {
            @Override
            public void onTitleChanged(String title) {
                // 标题是链接时隐藏顶部标题
                if (!TextUtils.isEmpty(title) && title.contains("https://")) {
                    mTitle.setVisibility(View.INVISIBLE);
                } else {
                    mTitle.setVisibility(View.VISIBLE);
                }
                mTitle.setText(title);
            }
        });
        loadIntentContent();
        readEventsExtras();
    }

    /**
     * A url extra wins over a data extra; onNoContent runs when there is no intent or neither
     * extra is set.
     */
    private void loadIntentContent() {
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("url");
            if (intent.getStringExtra("url") != null) {
                loadUrl(url);
                return;
            }
            if (intent.getStringExtra("data") != null) {
                loadHtmlData(intent.getStringExtra("data"));
                return;
            }
        }

        onNoContent();
    }


    /**
     * Only extras that are present overwrite the fields, so a missing one leaves its field null
     * when the dialog is filled.
     */
    private void readEventsExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("eventsTitle") != null)
                eventsTitle = intent.getStringExtra("eventsTitle");
            if (intent.getStringExtra("eventsDesc") != null)
                eventsDesc = intent.getStringExtra("eventsDesc");
            if (intent.getStringExtra("eventsJumpUrl") != null)
                eventsJumpUrl = intent.getStringExtra("eventsJumpUrl");
            if (intent.getStringExtra("eventsImg") != null)
                eventsImg = intent.getStringExtra("eventsImg");
        }
    }

    /**
     * Called by the web view through OnBackListener; this closes the activity.
     */
    @Override
    public void onBack() {
        finish();
    }

    /**
     * Both bound buttons arrive here and are told apart by view id.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.common_back) {
            finish();
        }
         else if (i == R.id.iv_right_share) {
            EventsShareDialog eventsShareDialog = new EventsShareDialog(this, new EventsShareDialog.ShareCallback() {

            });
            // Any extra that was absent reaches the dialog as null.
            eventsShareDialog.setShareData(eventsTitle, eventsDesc, eventsJumpUrl, eventsImg);
            eventsShareDialog.show();

        }
    }
}
