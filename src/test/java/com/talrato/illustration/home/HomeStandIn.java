package com.talrato.illustration.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrato.illustration.common.imageloader.GlideImageLoader;
import com.talrato.illustration.common.imageloader.ImageLoader;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.testsupport.ApiStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** What the home tests share: the app's start-up parts the screens use, the API server stand-in signed in as user 1001 (who follows nobody). */
final class HomeStandIn {
    static ApiServer server;

    /** Opens the app signed in as user 1001 on the stand-in. */
    static void open() {
        Application app = RuntimeEnvironment.getApplication();
        EaseConstants.getInstance().init(app);
        ARouter.init(app);
        ImageLoader.getInstance().setImageLoader(new GlideImageLoader());
        server = ApiStandIn.pointAppAtServer();
        // the seed's data, not what other test classes left on the shared stand-in
        server.reset();
        ApiStandIn.loginAsTestUser();
    }

    /** Opens screen as a route would, with one string extra. */
    static <A extends Activity> A start(Class<A> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View show(Fragment fragment) {
        CommonStandIn.Host host = Robolectric.buildActivity(CommonStandIn.Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }

    /** Waits until what the server answers user 1001 at path contains text. */
    static boolean serverSays(String path, String text) throws InterruptedException {
        return serverSays(path, text, true);
    }

    /** Waits until what the server answers user 1001 at path contains text, or (present false) no longer does. */
    static boolean serverSays(String path, String text, boolean present) throws InterruptedException {
        return waitFor(() -> {
            try (InputStream in = new URL(server.baseUrl() + path + "&access_token=" + PreferenceUtils.getString("access_token")).openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(text) == present;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Lays the list out on a phone-sized screen and returns its row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
