/*
 * Robolectric tests that open the chat, web page and debug screens. Each test gets its intent from
 * open(), which first runs CommonStandIn.start() so the server and router are set before the
 * screen is built. Each test checks one visible effect: the chat title, the URL handed to the
 * WebView, or the stored host flag together with finishing.
 */
package com.talrato.illustration.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelrotix.kalimdor.kalimdor_lib.widget.KalidorBaseWebView;
import com.talrato.illustration.common.chat.ChatActivity;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.webview.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The chat, web page and debug screens, each opened as its callers open it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreensTest {

    /**
     * The intent carries only the screen class; each test adds the extras that screen reads.
     */
    private static Intent open(Class<?> screen) {
        CommonStandIn.start();
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void chatOpensTheConversationWithTheAuthor() {
        // The title shown must equal the "nickname" extra.
        Intent intent = open(ChatActivity.class).putExtra("conversationId", "hx1002").putExtra("nickname", "青柠插画");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("青柠插画", ((TextView) activity.findViewById(com.talrato.illustration.easeui.R.id.chat_title)).getText().toString());
    }

    @Test
    public void webPageLoadsTheUrlItIsGiven() {
        Intent intent = open(WebviewActivity.class);
        // The URL is a file path on the server that start() returned.
        String url = CommonStandIn.start().baseUrl() + "files/notice_1.png";
        intent.putExtra("url", url);
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        KalidorBaseWebView page = activity.findViewById(com.pelrotix.kalimdor.kalimdor_lib.R.id.kalimdor_web);
        // Only the URL passed to the WebView is checked; Robolectric does not fetch it.
        assertEquals(url, shadowOf((WebView) page.getView()).getLastLoadedUrl());
    }

    @Test
    public void debugScreenSwitchesToTheOnlineHost() {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, open(DebugActivity.class)).setup().get();
        activity.findViewById(R.id.release_api).performClick();
        // The default of true makes this fail if the key was never written, so it passes only when
        // the click stored false.
        assertFalse(PreferenceUtils.getBoolean("KEY_FORCE_TEST_API_HOST", true));
        assertTrue(activity.isFinishing());
    }
}
