/*
 * Process-wide holder that creates the page registry on first access, starts the X5 web engine,
 * and opens or closes an attached bar view. getInstance creates the registry, so it must run
 * before init, registerPage or removePage. init stores the application and initialises the
 * registry and the engine with it.
 */
package com.pelrotix.kalimdor.kalimdor_lib;

import android.app.Application;
import android.util.Log;
import android.view.View;

import com.pelrotix.kalimdor.kalimdor_lib.model.KalimdorListener;
import com.pelrotix.kalimdor.kalimdor_lib.model.PluginWhitelist;
import com.pelrotix.kalimdor.kalimdor_lib.utils.HeightAnimator;
import com.tencent.smtt.sdk.QbSdk;

public class KalimdorManager {
    private static volatile KalimdorManager instance = null;
    private static PageRegistry registry = null;
    private static Application application;
    private View view;
    private VisibilityListener visibilityListener;
    private int viewHeight;

    QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onCoreInitFinished() {
            // x5内核初始化完成的回调
            Log.d("PreInitCallback", "onCoreInitFinished ");
        }

        @Override
        public void onViewInitFinished(boolean isX5) {
            Log.d("PreInitCallback", "onViewInitFinished ：" + isX5);
        }
    };

    public static KalimdorManager getInstance() {
        // Double-checked locking: the volatile field makes other threads see a fully built
        // instance. Only the first caller creates the whitelist and the registry.
        if (instance == null) {
            synchronized (KalimdorManager.class) {
                if (instance == null) {
                    instance = new KalimdorManager();
                    new PluginWhitelist();
                    registry = new PageRegistry();
                }
            }
        }
        return instance;
    }

    public void init(Application app) {
        KalimdorManager.application = app;
        registry.init(KalimdorManager.application);
        // x5内核初始化接口
        if(!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(KalimdorManager.application, null);
        }
        QbSdk.initX5Environment(KalimdorManager.application, preInitCallback);
    }

    public void attachView(View view) {
        this.view = view;
    }

    public void registerListener(KalimdorListener listener) {
    }

    public void removePage(String page) {
        if (registry != null) {
            registry.remove(page);
        }
    }

    public void registerPage(String url, Class webView) {
        if (registry != null) {
            registry.register(url, webView);
        }
    }

    public void setBarVisible(boolean visible) {
        if (view == null) return;
        // The first call with an attached view stores its height as the open height. A stored zero
        // counts as unknown, so the height is read again on the next call. Example: a 120 px bar
        // stores 120, hiding sets it to 0, and showing animates back to 120.
        if (viewHeight == 0) {
            viewHeight = view.getHeight();
        }

        // A visibility listener, when present, replaces the height animation entirely.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(visible);
        } else {
            HeightAnimator.animateHeight(view, visible ? viewHeight : 0);
        }
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
