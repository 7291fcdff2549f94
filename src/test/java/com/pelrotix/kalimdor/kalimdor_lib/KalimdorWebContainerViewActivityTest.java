/*
 * Robolectric tests for KalimdorWebContainerViewActivity, run against a fixed HTML page that a JDK
 * HttpServer serves from a free loopback port. The server starts once for the class and stops
 * after it. Each test calls open(), which launches the activity with the page URL in the "url"
 * extra and keeps the activity and its inner WebView in fields for later checks. The first test
 * drives the page callbacks by hand and checks the title and the ready call. The second checks
 * that two URL forms are intercepted and turned into EventBus events.
 */
package com.pelrotix.kalimdor.kalimdor_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelrotix.kalimdor.kalimdor_lib.events.LoginEvent;
import com.pelrotix.kalimdor.kalimdor_lib.events.StarPainterEvent;
import com.pelrotix.kalimdor.kalimdor_lib.widget.KalidorBaseWebView;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The H5 container over a page served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KalimdorWebContainerViewActivityTest {

    private static HttpServer server;
    private static String page;

    @BeforeClass
    public static void servePage() throws Exception {
        // Port 0 lets the system choose a free port; page is built from the port actually bound,
        // so the URL always matches the running server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            byte[] html = "<html><body>page</body></html>".getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 encoding, which the stream then
            // writes in full.
            exchange.sendResponseHeaders(200, html.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(html);
            }
        });
        server.start();
        page = "http://127.0.0.1:" + server.getAddress().getPort() + "/page";
    }

    @AfterClass
    public static void stopServer() {
        // stop(0) shuts the server down without waiting for open exchanges to finish.
        server.stop(0);
    }

    private KalimdorWebContainerViewActivity activity;
    private android.webkit.WebView view;

    /**
     * setup() takes the activity through create, start and resume. The inner WebView is reached
     * through the container widget's getView() and cast so its shadow can be read. Each call
     * overwrites the activity and view fields.
     */
    private ShadowWebView open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KalimdorWebContainerViewActivity.class)
                .putExtra("url", url);
        activity = Robolectric.buildActivity(KalimdorWebContainerViewActivity.class, intent).setup().get();
        view = (android.webkit.WebView) ((KalidorBaseWebView) activity.findViewById(R.id.kalimdor_web)).getView();
        return shadowOf(view);
    }

    @Test
    public void loadsTheUrlSetsTheTitleAndAnswersTheReadyCall() {
        String url = page + "?lwby_title=Hello";
        ShadowWebView web = open(url);
        assertEquals(url, web.getLastLoadedUrl());

        // Robolectric's WebView fetches nothing and calls no client hooks, so the started and
        // finished callbacks are invoked here by hand. Idling the main looper runs the work they
        // post before the title is read. The expected "Hello" comes from the lwby_title query
        // parameter.
        web.getWebViewClient().onPageStarted(view, url, null);
        web.getWebViewClient().onPageFinished(view, url);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // The container injects kalimdor.js; once it has run, the page's ready call is made.
        assertTrue(web.getLastEvaluatedJavascript().contains("window.kalimdor"));
        // Completing the evaluation callback with null marks the injected script as done. After
        // the looper idles, the container's ready call must be the latest script evaluated.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("window.KalimdorContainerOnReady()", web.getLastEvaluatedJavascript());
    }

    public static class Events {
        final List<Object> heard = new ArrayList<>();

        @Subscribe
        public void onLogin(LoginEvent event) {
            heard.add(event);
        }

        @Subscribe
        public void onStarPainter(StarPainterEvent event) {
            heard.add(event);
        }
    }

    @Test
    public void loginAndStarPainterUrlsPostTheirEvents() {
        ShadowWebView web = open(page);
        Events events = new Events();
        // The subscriber is removed in finally, so a failing assertion cannot leave it on the
        // shared default bus for later tests.
        EventBus.getDefault().register(events);
        try {
            // Returning true means the WebView does not load the URL itself. The check at the end
            // confirms this: the last loaded URL is still the page opened first.
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, page + "/tumengCommunity/member/login"));
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "activity://becomeStarPainter"));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // The counts are checked after unregistering. They still hold because EventBus's default
        // posting mode delivers each event inside the shouldOverrideUrlLoading call that posts it,
        // in call order.
        assertEquals(2, events.heard.size());
        assertTrue(events.heard.get(0) instanceof LoginEvent);
        assertTrue(events.heard.get(1) instanceof StarPainterEvent);
        assertEquals(page, web.getLastLoadedUrl());
    }
}
