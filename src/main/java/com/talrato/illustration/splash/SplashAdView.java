package com.talrato.illustration.splash;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.HomeSplashAllPicBean;
import com.talrato.illustration.common.bean.WelcomeAdBean;

/**
 * Splash screen contract: show the pictures or a welcome ad, then hide, and note a reported install.
 */
public interface SplashAdView extends BaseView {
    void showSplashPics(HomeSplashAllPicBean homeSplashInfo);

    void showWelcomeAd(WelcomeAdBean welcomeAdBean);

    void onInstallReported();

    void hideSplash();
}
