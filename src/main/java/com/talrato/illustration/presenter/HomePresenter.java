/*
 * Drives the three network calls of the splash screen for a SplashAdView: the welcome ad, the
 * splash image list and the install report. Each method returns at once when no view is attached.
 * Otherwise it captures the view, builds its request through ModelFactory by class name with an
 * empty params map, and runs it with executeWithTag. The callbacks use the captured view without
 * checking attachment again, so results reach it even if it has detached by then.
 */
package com.talrato.illustration.presenter;

import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.HomeSplashAllPicBean;
import com.talrato.illustration.common.bean.WelcomeAdBean;
import com.talrato.illustration.homepage.InstallReportRequest;
import com.talrato.illustration.homepage.SplashPicsRequest;
import com.talrato.illustration.homepage.WelcomeAdRequest;
import com.talrato.illustration.splash.SplashAdView;

import java.util.WeakHashMap;

public class HomePresenter extends MvpPresenter<SplashAdView> {

    public void loadWelcomeAd() {
        if (!isViewAttached()) {
            return;
        }
        final SplashAdView splashView = getView();
        if (splashView == null) {
            return;
        }
        // The raw RequestBuilder type lets the typed ResultCallback below pass without generic
        // checks. The class name must be one ModelFactory can build.
        RequestBuilder requestBuilder = ModelFactory.create(WelcomeAdRequest.class.getName());
        requestBuilder.setParams(new WeakHashMap<String, Object>());
        requestBuilder.executeWithTag(new ResultCallback<WelcomeAdBean>() {
            @Override
            public void onSuccess(WelcomeAdBean data) {
                // A null bean leaves the splash as it is. Only onFailure and onError below call
                // hideSplash, so the view is never left waiting after a failed request.
                if (data == null) {
                    return;
                }
                splashView.showWelcomeAd(data);
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                splashView.hideSplash();
            }

            @Override
            public void onError() {
                splashView.hideSplash();
            }
        }, "/api/appHomePage/getAppHomePage");
    }

    public void loadSplashPics() {
        if (!isViewAttached()) {
            return;
        }
        final SplashAdView splashView = getView();
        if (splashView == null) {
            return;
        }
        RequestBuilder requestBuilder = ModelFactory.create(SplashPicsRequest.class.getName());
        requestBuilder.setParams(new WeakHashMap<String, Object>());
        requestBuilder.executeWithTag(new ResultCallback<HomeSplashAllPicBean>() {
            @Override
            public void onSuccess(HomeSplashAllPicBean data) {
                // Null data is dropped, and failure and error do nothing either, so the view hears
                // only of a successful, non-null list.
                if (data == null) {
                    return;
                }
                splashView.showSplashPics(data);
            }

            @Override
            public void onFailure(int statusCode, String msg) {

            }

            @Override
            public void onError() {

            }
        }, "/api/appHomePage/getAppHomePageUrlList");
    }

    /**
     * The view hears of the report only on success. On failure or error, nothing is triggered
     * here.
     */
    public void reportInstall() {
        if (!isViewAttached()) {
            return;
        }
        final SplashAdView splashView = getView();
        if (splashView == null) {
            return;
        }
        RequestBuilder requestBuilder = ModelFactory.create(InstallReportRequest.class.getName());
        // The map is empty, so the install report carries no fields of its own.
        requestBuilder.setParams(new WeakHashMap<String, Object>());
        requestBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The response body is not read; any success counts as reported.
                splashView.onInstallReported();
            }

            @Override
            public void onFailure(int statusCode, String msg) {

            }

            @Override
            public void onError() {

            }
        }, "/api/users/install/app");
    }
}
