/*
 * Starts a JDK HttpServer on a free port once for the class. It records each request it receives
 * in seen and replies with the envelope from answers for that path. send builds a request through
 * NetworkClient.newRequest with the given params plus reset=1, issues it with get() or execute(),
 * and returns a queue that the success or failure listener fills. The tests read that queue with
 * ApiStandIn.poll and split the recorded line to check the method, query, body and X-Client
 * header, and how each errCode becomes a callback.
 */
package com.talrato.illustration.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.testsupport.ApiStandIn;
import com.talrato.illustration.easeui.EaseConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The request builder that every request class uses, against a server on 127.0.0.1. The app reads
 * its API host once per class loader, so this class asks for a sandbox of its own (the extra
 * instrumented package) rather than share the API stand-in's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.talrato.illustration.common.network")
public class RequestBuilderTest {

    /** What the server saw: "METHOD path?query|body|X-Client header", by path. */
    private static final Map<String, String> seen = new ConcurrentHashMap<>();
    /** The envelope the server answers with, by path. */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Set once by startServer and used as the base URL for every request.
     */
    private static String baseUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 picks a free port; a backlog of 0 leaves the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler serves all paths: it reads the whole body, records the request, then
        // answers.
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            String path = exchange.getRequestURI().getPath();
            seen.put(path, exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery()
                    + "|" + body.toString("UTF-8") + "|" + exchange.getRequestHeaders().getFirst("X-Client"));
            // Paths with no prepared answer get errCode 0 with an empty data object, which the GET
            // test expects to arrive as success:{}.
            byte[] out = answers.getOrDefault(path, "{\"errCode\":0,\"data\":{}}").getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent as the content length, so the whole array is written
            // below before the stream closes.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Result of one request: "success:<data>" or "failure:<code>:<message>". */
    private static BlockingQueue<String> send(String url, boolean get, WeakHashMap<String, Object> params) {
        // Both run on every call, so each request is built after this server's address has been
        // set.
        EaseConstants.getInstance().init((Application) RuntimeEnvironment.getApplication());
        AppConfig.setBaseUrl(baseUrl);
        // Room for two results, one from each listener; add throws if a third arrives.
        final BlockingQueue<String> result = new ArrayBlockingQueue<>(2);
        RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl(url);
        builder.setParams(params);
        // Added after setParams, so every request carries reset=1 alongside the caller's params;
        // the tests check that both are sent.
        builder.addParam("reset", "1");
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                result.add("success:" + response);
            }
        });
        builder.failure(new FailureListener() {
            @Override
            public void onFailure(int code, String msg) {
                result.add("failure:" + code + ":" + msg);
            }
        });
        // get() sends the params as the query string and execute() posts them as a form body, as
        // the first two tests show.
        if (get) {
            builder.build().get();
        } else {
            builder.build().execute();
        }
        return result;
    }

    private static WeakHashMap<String, Object> params(String key, String value) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put(key, value);
        return params;
    }

    @Test
    public void postsTheFormToTheApiHostAndHandsOverTheData() throws Exception {
        // errCode 100 with data: the listener receives only the data object, not the whole
        // envelope.
        answers.put("/api/users/infoHX", "{\"errCode\":100,\"errMessage\":\"\",\"data\":{\"hx_username\":\"u1\"}}");
        BlockingQueue<String> result = send("/api/users/infoHX", false, params("access_token", "tok"));

        assertEquals("success:{\"hx_username\":\"u1\"}", ApiStandIn.poll(result));
        String[] request = seen.get("/api/users/infoHX").split("\\|");
        // POST with a null raw query: nothing is in the URL, so the params must be in the body.
        assertEquals("POST null", request[0]);
        assertTrue(request[1], request[1].contains("access_token=tok") && request[1].contains("reset=1"));
        // The X-Client header starts with empty sv and pm fields and carries os=0 and pkv=2.
        assertTrue(request[2], request[2].startsWith("sv=;pm=;ss=") && request[2].contains(";os=0;pkv=2;"));
    }

    @Test
    public void getSendsTheParamsAsTheQuery() throws Exception {
        BlockingQueue<String> result = send("/api/appHomePage/getAppHomePage", true, params("uid", "7"));

        assertEquals("success:{}", ApiStandIn.poll(result));
        String request = seen.get("/api/appHomePage/getAppHomePage");
        assertTrue(request, request.startsWith("GET ") && request.contains("uid=7") && request.contains("reset=1"));
    }

    @Test
    public void otherCodesAreFailuresWithTheServerMessage() throws Exception {
        // errCode 183 reaches onFailure as the code and errMessage, giving failure:183:no.
        answers.put("/api/project/publish", "{\"errCode\":183,\"errMessage\":\"no\",\"data\":null}");
        assertEquals("failure:183:no",
                ApiStandIn.poll(send("/api/project/publish", false, params("pid", "1"))));
    }

    @Test
    public void anExpiredSessionGoesToLoginExceptForTheUserInfoCall() throws Exception {
        answers.put("/api/users/info", "{\"errCode\":306,\"errMessage\":\"expired\"}");
        answers.put("/api/users/follow", "{\"errCode\":152,\"errMessage\":\"expired\"}");
        // Sent first and left pending while the users/info request is checked.
        BlockingQueue<String> follow = send("/api/users/follow", false, params("uid", "2"));

        assertEquals("failure:306:expired",
                ApiStandIn.poll(send("/api/users/info", false, params("uid", "2"))));
        // errCode 152 on users/follow brings no callback within the poll, while 306 on users/info
        // still reaches onFailure.
        assertNull(ApiStandIn.poll(follow));
        // The missing result is not a lost request, because the server did receive it.
        assertTrue(seen.containsKey("/api/users/follow"));
    }
}
