/*
 * Runs the launch screen. It explains and requests permissions, reports a first install, then
 * shows a cached welcome ad with a countdown before opening HomeActivity. HomePresenter does the
 * loading and answers through the SplashAdView methods showSplashPics, showWelcomeAd, hideSplash
 * and onInstallReported. A 3-second handler task sends the user home if no ad answer arrives;
 * showWelcomeAd cancels it and hands control to the ad countdown. Each route to HomeActivity goes
 * through goToHomeWithBundle, whose splashFinished flag lets only the first exit take effect.
 */
package com.talrato.illustration.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.pelrotix.kalimdor.kalimdor_lib.KalimdorManager;
import com.pelrotix.kalimdor.kalimdor_lib.model.KalimdorListener;
import com.gyf.barlibrary.ImmersionBar;
import com.talrato.illustration.R;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.HomeSplashAllPicBean;
import com.talrato.illustration.common.bean.WelcomeAdBean;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.splash.AdCounterButton;
import com.talrato.illustration.common.splash.CountdownListener;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.DisplayUtil;
import com.talrato.illustration.common.utils.FileUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.utils.PermissionUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.presenter.HomePresenter;
import com.talrato.illustration.splash.SplashAdView;
import com.talrato.illustration.publishlib.activity.ImageSelectorActivity;
import com.talrato.illustration.usercenterlib.download.DownloadCallback;
import com.talrato.illustration.usercenterlib.download.FileDownloader;

import java.io.File;
import java.util.List;

/**
 * 闪屏界面
 */

@Route(path = "/app/welcome")
public class WelcomeActivity extends BKBaseFragmentActivity implements SplashAdView {

    /**
     * Package-visible so WelcomeActivity_ViewBinding can assign them; both stay null until
     * ButterKnife.bind runs in initView.
     */
    ImageView mIvAd;
    AdCounterButton mBtCounter;

    /**
     * Created with the activity on the main thread, so the fallback task and the delayed finish
     * both run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Set only in finishSplash and never cleared; goToHomeWithBundle and the countdown's onFinish
     * check it.
     */
    private boolean splashFinished = false;
    /**
     * Filled by showWelcomeAd. linkUrl stays null when no ad arrived, so a tap then does nothing.
     */
    private String linkUrl;
    private int showTime;
    private HomePresenter splashPresenter;

    private Runnable goHomeTask = new Runnable() {
        @Override
        public void run() {
            goToHome();
        }
    };

    /**
     * On grant the normal splash flow runs. On denial the time is saved, which lets
     * shouldRequestPermissionAgain skip asking for two days, and the screen goes home without
     * loading any ad.
     */
    private void requestPermissions() {
        PermissionUtils.requestBasePermission(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                prepareFirstLaunch();
                startSplashCountdown();
            }

            @Override
            public void onDenied() {
                PreferenceUtils.put("LATEST_PERMISSION_DENIED_TIME", System.currentTimeMillis());
                prepareFirstLaunch();
                goToHome();
            }
        });
    }

    /**
     * 弹出权限描述提示
     */
    private void checkPermissionDialog() {
        // Both confirm paths, here and in the double-check dialog, store this flag before
        // requesting permissions, so the dialogs appear only until one is confirmed.
        boolean hasShown = PreferenceUtils.get("PREF_KEY_PERMISSION_DIALOG_SHOWN", false);
        if (!hasShown) {
            BKPermissionDescribeDialog permissionDescribeDialog = new BKPermissionDescribeDialog(this);
            permissionDescribeDialog.setCallback(new BKPermissionDescribeDialog.PermissionCallback() {
                @Override
                public void onConfirm() {
                    PreferenceUtils.put("PREF_KEY_PERMISSION_DIALOG_SHOWN", true);
                    requestPermissions();
                    initAfterPermission();
                }

                @Override
                public void onCancel() {
                    showPermissionDoubleCheck();
                }
            });
            permissionDescribeDialog.show();
        } else {
            // On later launches the dialogs are skipped. Permissions are asked again only if the
            // last denial is at least two days old or never happened; otherwise the countdown
            // starts at once.
            initAfterPermission();
            if (shouldRequestPermissionAgain()) {
                requestPermissions();
            } else {
                startSplashCountdown();
            }
        }
    }

    /**
     * Removing the pending fallback keeps it from firing after the screen closes. The counter is
     * reset only when it reports itself not clickable.
     */
    private void finishSplash() {
        splashFinished = true;
        if (!mBtCounter.isClickable()) {
            mBtCounter.reset();
        }
        handler.removeCallbacks(goHomeTask);
        finish();
    }

    /**
     * 是否第一次启动处理
     */
    private void prepareFirstLaunch() {
        // The install is reported on every launch until onInstallReported stores KEY_LAUNCH_FLAG.
        boolean isLaunched = PreferenceUtils.get("KEY_LAUNCH_FLAG", false);
        if (!isLaunched) {
            splashPresenter.reportInstall();
        }
    }

    /**
     * 开始闪屏
     */
    private void startSplashCountdown() {
        //定时器3秒后去跳转到首页
        handler.postDelayed(goHomeTask, 3000);
        //加载闪屏图片列表
        splashPresenter.loadSplashPics();
        //加载欢迎页广告信息
        splashPresenter.loadWelcomeAd();
    }

    /**
     * Sets up the KalimdorManager singleton with the app context, removes one registered page and
     * maps createProject to ImageSelectorActivity.
     */
    private void initKalimdor() {
        KalimdorManager.getInstance().init(EaseConstants.AppContext);
        KalimdorManager.getInstance().removePage("lwby:");
        KalimdorManager.getInstance().registerPage("createProject",
                ImageSelectorActivity.class
        );
        KalimdorManager.getInstance().registerListener(new KalimdorListener() {

        });
    }

    private void initPresenter() {
        splashPresenter = new HomePresenter();
        splashPresenter.attachView(this);
    }

    private void goToHome() {
        goToHomeWithBundle(null);
    }

    /**
     * The link reaches HomeActivity under the key scheme inside the nested bundle. The click is
     * tracked only when a link exists.
     */
    private void openAdLink() {
        if (!TextUtils.isEmpty(linkUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("scheme", linkUrl);
            goToHomeWithBundle(bundle);
            AnalyticsHelper.trackEvent(EaseConstants.AppContext, "SPLASH_TIMES_CLICK");
        }
    }

    private void initAfterPermission() {
        initKalimdor();
    }

    /**
     * Example: a denial stored one day ago gives 86,400,000 ms, below the 172,800,000 ms limit, so
     * the result is false. With nothing stored, the default 0 makes the difference the whole
     * current time, so the result is true.
     */
    private boolean shouldRequestPermissionAgain() {
        long deniedExpireTime = PreferenceUtils.get("LATEST_PERMISSION_DENIED_TIME", 0L);
        long currentTime = System.currentTimeMillis();
        long timeInterval = 2 * 24 * 3600 * 1000;/* 2天 */
        return currentTime - deniedExpireTime >= timeInterval;
    }

    /**
     * Confirming here does the same as confirming the first dialog. Cancelling closes this screen
     * after 500 ms without going home.
     */
    private void showPermissionDoubleCheck() {
        BKPermissionDoubleCheckDialog dialog = new BKPermissionDoubleCheckDialog(this);
        dialog.setCallback(new BKPermissionDoubleCheckDialog.DoubleCheckCallback() {
            @Override
            public void onConfirm() {
                PreferenceUtils.put("PREF_KEY_PERMISSION_DIALOG_SHOWN", true);
                requestPermissions();
                initAfterPermission();
            }

            @Override
            public void onCancel() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });
        dialog.show();
    }

    private void goToHomeWithBundle(Bundle bundle) {
        // A late answer or tap after this screen has left starts no second home screen.
        if (splashFinished) {
            return;
        }
        // Extras are nested as one Bundle under home_bundle_key, not placed at the intent's top
        // level.
        Intent intent = new Intent(this, HomeActivity.class);
        if (bundle != null) {
            intent.putExtra("home_bundle_key", bundle);
        }
        startActivity(intent);
        finishSplash();
    }

    private void downloadSplashPic(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FileDownloader fileDownloader = new FileDownloader();
        fileDownloader.download(url, new DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(String filePath) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 显示广告
     */
    private void showSplashAd(String url) {
        // The ad appears only if its image is already cached on disk. An uncached ad, or a screen
        // that is finishing or destroyed, leads straight home, so Glide never loads into a dead
        // activity.
        File projectFile = new File(DisplayUtil.getCachePath(url));
        if (!isDestroyed() && !isFinishing()) {
            if (projectFile.exists()) {
                mBtCounter.start();
                mBtCounter.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(projectFile)
                        .into(mIvAd);

                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "SPLASH_TIMES_EXPOSURE");

            } else {
                goToHomeWithBundle(null);
            }
        } else {
            goToHomeWithBundle(null);
        }
    }

    /**
     * 设置倒计时时长及其监听器
     */
    private void setupCounterAndShowAd(String url) {
        // 倒计时最大限制不能超过10，最小可从0开始
        if (showTime > 10 || showTime < 0) {
            // Examples: a showTime of 3 gives 4 seconds and 10 gives 11, while 12 or -1 falls back
            // to 5.
            mBtCounter.setTotalTime(5);
        } else if (showTime == 0) {
            mBtCounter.setTotalTime(1);
        } else {
            mBtCounter.setTotalTime(showTime + 1);
        }

        // Each tick shows the remaining seconds before the skip label. On finish the button hides
        // and home opens unless the screen has already left.
        mBtCounter.setOnTickListener(new CountdownListener() {
            @Override
            public void onStart(int duration) {
                String text = duration + "  跳过";
                mBtCounter.setText(text);
            }

            @Override
            public void onTick(int duration) {
                String text = duration + "  跳过";
                mBtCounter.setText(text);
            }

            @Override
            public void onFinish() {
                mBtCounter.setVisibility(View.GONE);
                if (!splashFinished) {
                    goToHomeWithBundle(null);
                }
            }
        });
        // The listener and duration must be set first, because showSplashAd starts the counter.
        if (!TextUtils.isEmpty(url)) {
            showSplashAd(url);
        } else {
            goToHome();
        }
    }

    @Override
    public void showSplashPics(HomeSplashAllPicBean splashAllPicBean) {
        // Caches images for later launches. Each non-empty url whose file name is missing from the
        // cache directory is downloaded. A null or empty list does nothing.
        if (splashAllPicBean == null || splashAllPicBean.getList() == null || splashAllPicBean.getList().size() == 0) {
            return;
        }
        List<HomeSplashAllPicBean.HomeSplashListBean> splashPicBeans = splashAllPicBean.getList();
        for (int i = 0; i < splashPicBeans.size(); i++) {
            String projectUrl = splashPicBeans.get(i).getProjectUrl();
            if (TextUtils.isEmpty(projectUrl)) continue;
            if (!FileUtils.exists(DisplayUtil.getCacheDir(), CommonUtils.getFileName(projectUrl))) {
                downloadSplashPic(projectUrl);
            }
        }
    }

    @Override
    public void showWelcomeAd(WelcomeAdBean welcomeAdBean) {
        // Each branch below either starts the ad countdown or goes home, so the screen is never
        // left waiting without a timer.
        handler.removeCallbacks(goHomeTask);//移除定时器任务
        if (welcomeAdBean != null && welcomeAdBean.getAppHomePage() != null) {
            WelcomeAdBean.AppHomePage appHomePage = welcomeAdBean.getAppHomePage();
            if (null == appHomePage) {
                goToHome();
                return;
            }
            String projectUrl = appHomePage.getProjectUrl();
            linkUrl = appHomePage.getLinkUrl();
            showTime = appHomePage.getShowTime();
            setupCounterAndShowAd(projectUrl);
        } else {
            goToHome();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        // Views are bound before anything touches mIvAd or mBtCounter. The presenter is attached
        // before checkPermissionDialog can start loads through it.
        getWindow().setBackgroundDrawable(null);
        ImmersionBar.with(this).init();
        ButterKnife.bind(this);
        initPresenter();
        checkPermissionDialog();
    }

    @Override
    public void hideSplash() {
        goToHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        disableTransparentStatusBar();
        super.onCreate(savedInstanceState);
        // When the app already has a task and the launcher icon starts this screen again, it
        // closes at once, so the existing task shows instead of a second splash.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                finish();
                return;
            }
        }
    }

    /**
     * Called by WelcomeActivity_ViewBinding for both views. Skip goes home with no extras.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBt_counter:
                goToHomeWithBundle(null);
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "SKIP_TIMES_CLICK");
                break;
            case R.id.mIv_ad:
                openAdLink();
                break;
            default:
                break;
        }
    }

    @Override
    public void onInstallReported() {
        PreferenceUtils.put("KEY_LAUNCH_FLAG", true);
    }
}
