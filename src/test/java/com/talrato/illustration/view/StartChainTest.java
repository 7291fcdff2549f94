/*
 * Follows the app's start under Robolectric: the splash with its first-run permission dialog, the
 * move to the home screen, switching the home tabs, and an ARouter route. Setup points the app at
 * the local API server, gives MediaPlayer a 1000 ms length for any source, and grants every
 * permission the app requests. waitFor polls in 50 ms steps. page finds a tab's fragment among the
 * entrance fragment's children.
 */
package com.talrato.illustration.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrato.illustration.R;
import com.talrato.illustration.common.AuthorPageActivity;
import com.talrato.illustration.common.bean.WelcomeAdBean;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.home.fragment.HomePageFragment;
import com.talrato.illustration.photovideolib.VideoFragment;
import com.talrato.illustration.testsupport.ApiStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/** The start: the Application, the splash, the home screen with its tabs, and routes. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private Application app;

    @Before
    public void pointAtServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ApiStandIn.pointAppAtServer();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // requestedPermissions lists the permissions declared in the app's manifest; granting them
        // all means no runtime permission check fails during the start.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(
                app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Runs the main looper until done holds, for at most ten seconds (the ad counts in real time). */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Each step runs 50 ms of looper time and sleeps 50 ms of real time, for up to 200 checks.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    @Test
    public void firstStartAsksThenGoesHome() throws Exception {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // On a first start the splash shows the permission dialog; confirming it lets the start go
        // on to home.
        BKPermissionDescribeDialog dialog = (BKPermissionDescribeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.csf_btn_confirm).performClick();
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the first started intent, so later polls neither
        // consume nor lose it.
        assertTrue(waitFor(() -> next[0] != null || (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // The splash has finished itself after starting home.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void answersThatComeAfterTheSplashWentHomeStartNoSecondHome() throws Exception {
        // Marks the dialog as already shown, so the splash skips it and goes home directly.
        PreferenceUtils.put("PREF_KEY_PERMISSION_DIALOG_SHOWN", true);
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> next[0] != null || (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        WelcomeAdBean ad = new WelcomeAdBean();
        WelcomeAdBean.AppHomePage page = ad.new AppHomePage();
        page.setProjectUrl("http://localhost/ad.png");
        ad.setAppHomePage(page);
        // After home has started, an ad with an image, an empty ad and hideSplash all arrive late;
        // none of them may start another activity.
        welcome.showWelcomeAd(ad);
        welcome.showWelcomeAd(new WelcomeAdBean());
        welcome.hideSplash();
        // Null means that no activity was started after the first home.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void homeShowsTheHomeTabATabSwitchShowsItsPageAndHomeCloses() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The entrance fragment is the home activity's first fragment, and the tab pages are its
        // child fragments.
        HomeEntranceFragment entrance = (HomeEntranceFragment) home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(waitFor(() -> page(entrance, HomePageFragment.class) != null));
        // The video tab's page is shown while the home page stays added but hidden.
        home.findViewById(R.id.video).performClick();
        assertTrue(waitFor(() -> page(entrance, VideoFragment.class) != null
                && !page(entrance, VideoFragment.class).isHidden()));
        assertTrue(page(entrance, HomePageFragment.class).isHidden());
        // Takes the activity through pause, stop and destroy in order, as the system would.
        controller.pause().stop().destroy();
        assertTrue(home.isDestroyed());
    }

    @Test
    public void aRouteOpensItsActivityWithItsExtras() throws Exception {
        // Navigating by path with the uid extra starts an activity. Building that intent into
        // AuthorPageActivity checks that the extra reached its authorUid field.
        ARouter.getInstance().build("/common/author").withString("uid", "1002").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        AuthorPageActivity author = Robolectric.buildActivity(AuthorPageActivity.class, intent).setup().get();
        assertEquals("1002", author.authorUid);
    }

    /**
     * Returns the first child fragment of the given type, or null when none has been added yet.
     */
    private static Fragment page(HomeEntranceFragment entrance, Class<?> type) {
        for (Fragment f : entrance.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }
}
