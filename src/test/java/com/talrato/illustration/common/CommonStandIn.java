package com.talrato.illustration.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrato.illustration.cache.SqliteHelper;
import com.talrato.illustration.testsupport.ApiStandIn;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** The common screens' tests: the app started as its application does, on the API server stand-in. */
public final class CommonStandIn {
    private static ApiServer server;

    /** A plain screen of the app that hosts a tab's fragment, as the home entrance does. */
    public static class Host extends com.talrato.illustration.common.baseview.BKBaseFragmentActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected android.view.View getLayoutView() {
            return null;
        }

        @Override
        protected void initView() {
        }
    }

    public static ApiServer start() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        server = ApiStandIn.pointAppAtServer();
        ARouter.init(app);
        SqliteHelper.setmContext(app);
        return server;
    }

    public static String call(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until done holds, for at most five seconds. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }
}
