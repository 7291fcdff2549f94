/*
 * Tests that a chat peer's profile name is cached. call() queries the server directly and unwraps
 * its "data" object, waitFor() polls while idling the main looper, and cachedName() reads only the
 * cache. The single test creates a peer through third-party login and sets its nickname on the
 * server. It then checks three stages in order: a cold cache returns null and fills in later, a
 * fresh entry hides a server-side change, and an expired entry is returned stale while a refetch
 * replaces it.
 */
package com.talrato.illustration.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrato.illustration.testsupport.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** A chat peer's name is fetched once, served from the cache while fresh, and fetched again when expired. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCacheManagerTest {
    private static ApiServer server;

    private static JsonObject call(String pathAndQuery) throws Exception {
        // The URL is the server's base plus a path and query, for example
        // "api/users/infoHX?access_token=…"; the JSON body's "data" member is returned.
        try (InputStream in = new URL(server.baseUrl() + pathAndQuery).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * Each try checks the condition, runs posted main-thread work, then sleeps 25 ms. So 200 tries
     * wait about five seconds and 40 tries about one. The final check after the loop counts the
     * last idle.
     */
    private static boolean waitFor(BooleanSupplier done, int tries) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }

    /**
     * Returns null while no cache row exists for the user, which lets the polls tell "not fetched
     * yet" apart from a stored name.
     */
    private static String cachedName(String userId) {
        UserCacheInfo info = UserCacheManager.getFromCache(userId);
        return info == null ? null : info.getNickName();
    }

    @Test
    public void peerIsFetchedOnceThenServedFromCacheUntilExpired() throws Exception {
        // The cache's database helper gets its context before any cache or DAO call below.
        SqliteHelper.setmContext(RuntimeEnvironment.getApplication());
        server = ApiStandIn.pointAppAtServer();
        String viewerToken = ApiStandIn.loginAsTestUser();
        String peerToken = call("api/users/thirdLogin?type=0&code=cache-peer").get("access_token").getAsString();
        String peerChatName = call("api/users/infoHX?access_token=" + peerToken).get("hx_username").getAsString();
        call("api/users/modifyUserInfo?nickname=first&access_token=" + peerToken);

        // On an empty cache, get() returns null at once; the name appears in the cache only after
        // a background fetch that the following poll waits for.
        assertNull(UserCacheManager.get(peerChatName, viewerToken));
        assertTrue(waitFor(() -> "first".equals(cachedName(peerChatName)), 200));

        call("api/users/modifyUserInfo?nickname=second&access_token=" + peerToken);
        // The server now holds "second", but the fresh cache entry still answers "first". The
        // negative poll of about one second shows that no refetch was started while the entry was
        // fresh.
        assertEquals("first", UserCacheManager.get(peerChatName, viewerToken).getNickName());
        assertFalse(waitFor(() -> "second".equals(cachedName(peerChatName)), 40));

        UserCacheInfo info = UserCacheManager.getFromCache(peerChatName);
        // The expiry is set 1 ms in the past and written back through the user DAO, so the next
        // get() finds an expired row.
        info.setExpiredDate(System.currentTimeMillis() - 1);
        SqliteHelper.getInstance().getUserDao().update(info);
        // An expired entry is still returned as it is. The fetch it triggers then replaces the
        // name with "second".
        assertEquals("first", UserCacheManager.get(peerChatName, viewerToken).getNickName());
        assertTrue(waitFor(() -> "second".equals(cachedName(peerChatName)), 200));
    }
}
