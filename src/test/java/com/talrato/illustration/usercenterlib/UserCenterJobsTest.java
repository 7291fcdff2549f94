package com.talrato.illustration.usercenterlib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.testsupport.ApiStandIn;
import com.talrato.illustration.usercenterlib.activity.FansActivity;
import com.talrato.illustration.usercenterlib.activity.NotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** One test per user-centre job, on the API server stand-in as the test user 1001 (小林画画). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCenterJobsTest {

    /** Hosts a fragment the way the home tabs do: LazyFragment needs a BKBaseFragmentActivity. */
    public static class Host extends BKBaseFragmentActivity {
        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected View getLayoutView() {
            return null;
        }

        @Override
        protected void initView() {
        }
    }

    private ApiServer server;

    @Before
    public void logIn() {
        server = CommonStandIn.start();
        ApiStandIn.loginAsTestUser();
    }

    static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Runs the main looper, its clock and frames included, until done holds (at most ~8 s). */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    static RecyclerView.Adapter<?> adapterOf(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    @Test
    public void fansListShowsWhoFollowsTheUser() throws Exception {
        FansActivity fans = open(FansActivity.class, new Intent().putExtra("uid", "1001"));
        assertTrue(waitFor(() -> adapterOf(fans.getWindow().getDecorView(), R.id.fans_recycler).getItemCount() == 2));
    }

    @Test
    public void activitiesListTheServersNotices() throws Exception {
        NotificationActivity notices = open(NotificationActivity.class, new Intent().putExtra("userId", "1001"));
        assertTrue(waitFor(() -> adapterOf(notices.getWindow().getDecorView(), R.id.system_recycler).getItemCount() == 2));
    }
}
