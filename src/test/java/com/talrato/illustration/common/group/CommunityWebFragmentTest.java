/*
 * Drives CommunityWebFragment inside a bare AppCompatActivity with a signed-in user and watches
 * the URL its inner web view loaded last. The first test lets the fragment fetch a community token
 * from a local ApiServer. It polls preferences until "html_access_token" appears and expects LIST
 * followed by that token. A Badge event then reloads the same URL after the server is stopped. The
 * second test seeds the token directly, detaches and reattaches the fragment, and checks that a
 * Badge still reloads the page on the new view.
 */
package com.talrato.illustration.common.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrotix.kalimdor.kalimdor_lib.widget.KalidorBaseWebView;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.event.Badge;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.easeui.EaseConstants;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import apiserver.ApiServer;

/** The community tab: its token from the API server stand-in, cached, then the community page, with no 返回 on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommunityWebFragmentTest {

    /**
     * Expected prefix: the loaded URL must be exactly this followed by the cached token, e.g.
     * token "community-1001" gives ...&token=community-1001.
     */
    private static final String LIST = "https://community.example/weibo/list?imsi=android&token=";

    @Before
    public void initApp() {
        // Runs before each test, ahead of any preference or user calls in the test body.
        EaseConstants.getInstance().init((Application) RuntimeEnvironment.getApplication());
    }

    /** Signs in the seed's user 1001 and adds the community page to a new activity. */
    private static CommunityWebFragment signedInCommunityPage() {
        // Sign-in state is written before the fragment is committed, so it is already in place
        // when the fragment's view is built.
        PreferenceUtils.putString("access_token", "token-1001");
        UserInfoBean user = new UserInfoBean();
        user.setUid("1001");
        user.setNickname("小林画画");
        user.setAvatar_url("avatar_1001.png");
        UserManager.getInstance().saveUserInfo(user);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommunityWebFragment fragment = new CommunityWebFragment();
        // commitNow runs the transaction synchronously, so the view exists when this returns and
        // callers can look up the web view at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void fetchesTheTokenOnceThenLoadsTheCommunityPageWithIt() throws Exception {
        // Port 0 lets the system pick a free port; the base URL is then read back from the server.
        ApiServer server = ApiServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        CommunityWebFragment fragment = signedInCommunityPage();
        KalidorBaseWebView page = fragment.getWebView().findViewById(com.pelrotix.kalimdor.kalimdor_lib.R.id.kalimdor_web);
        ShadowWebView web = shadowOf((android.webkit.WebView) page.getView());
        String token = null;
        // Polls up to 200 times, 25 ms apart (about 5 s). Each round drains the main looper so the
        // fragment's response handling can run, and the loop stops as soon as the token is cached.
        for (int i = 0; i < 200 && token == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            token = PreferenceUtils.getString("html_access_token", null);
            Thread.sleep(25);
        }
        // Stopped before the reload below, so that reload can only be served from the cached
        // token.
        server.stop();
        assertFalse(token == null || token.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is drained first so that the load queued after caching the token has run.
        assertEquals(LIST + token, web.getLastLoadedUrl());
        // the community's first page has no 返回
        assertEquals(View.INVISIBLE, fragment.getWebView().findViewById(com.pelrotix.kalimdor.kalimdor_lib.R.id.back).getVisibility());

        // With the token cached, the next load needs no request (the server is gone).
        page.loadUrl("about:blank");
        // The blank page loaded just before makes the check below prove that posting Badge caused
        // a fresh load of the community URL.
        EventBus.getDefault().post(new Badge());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LIST + token, web.getLastLoadedUrl());
    }

    @Test
    public void aRecreatedViewStillReloadsThePageOnTheNextUserEvent() throws Exception {
        // The token is pre-seeded, so no server is needed and the fragment must use this cached
        // value.
        PreferenceUtils.putString("html_access_token", "community-1001");
        CommunityWebFragment fragment = signedInCommunityPage();
        AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
        // the tab is left and come back to: the view goes, the fragment stays
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        KalidorBaseWebView page = fragment.getWebView().findViewById(com.pelrotix.kalimdor.kalimdor_lib.R.id.kalimdor_web);
        ShadowWebView web = shadowOf((android.webkit.WebView) page.getView());
        shadowOf(Looper.getMainLooper()).idle();
        page.loadUrl("about:blank");
        EventBus.getDefault().post(new Badge());
        shadowOf(Looper.getMainLooper()).idle();
        // If the Badge handler still reached only the old view, the new web view would keep
        // about:blank and this assertion would fail.
        assertEquals(LIST + "community-1001", web.getLastLoadedUrl());
    }
}
