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
