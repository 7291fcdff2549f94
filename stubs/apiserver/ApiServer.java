// Stand-in for the app's API server: answers the app's endpoints on 127.0.0.1 in the {errCode, errMessage, data} envelope and serves its own images.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Start with {@link #start(int)} (0 picks a free port) or from the command line:
 * {@code java -cp <classes>:<gson.jar> apiserver.ApiServer [port]} (default 8089).
 * The seed is stubs/apiserver/seed.json under the working directory, or the file named by the
 * system property "apiserver.seed"; the images are in files/ beside it.
 * The app's OSS client uploads over https: with a PKCS12 key store named by the system property
 * "apiserver.keystore" (password "stand-in"; the build makes one in target/tls) the server also
 * listens for TLS on a second port, and the upload token names that port.
 */
public final class ApiServer {

    static final String BUCKET = "stand-in-bucket";

    private final HttpServer http;
    private final HttpsServer https;
    private final File filesDir;
    private final File seedFile;
    private volatile Api api;
    private final Map<String, int[]> sizes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private ApiServer(int port, File seedFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        filesDir = new File(seedFile.getParentFile(), "files");
        this.seedFile = seedFile;
        https = tls(System.getProperty("apiserver.keystore"));
        reset();
        http.createContext("/", this::serve);
        if (https != null) https.createContext("/", this::serve);
    }

    private static HttpsServer tls(String keyStore) throws IOException {
        if (keyStore == null || !new File(keyStore).isFile()) return null;
        char[] password = "stand-in".toCharArray();
        try (InputStream in = Files.newInputStream(new File(keyStore).toPath())) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(context));
            return server;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Puts the seed's data back: users, works and follows as written, no tokens, codes or uploads. */
    public void reset() {
        try {
            Store.Seed seed = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(Files.readString(seedFile.toPath()), Store.Seed.class);
            api = new Api(new Store(seed, new Store.Host() {
                @Override
                public String base() {
                    return baseUrl();
                }

                @Override
                public int[] size(String file) {
                    return sizes.computeIfAbsent(file, f -> pngSize(new File(filesDir, f)));
                }

                @Override
                public String uploadHost() {
                    // the OSS client takes no IP with https, and puts to a host that is not its own
                    // service's as to a custom domain: PUT /<object key>, with no bucket in the path
                    return https != null ? "localhost:" + https.getAddress().getPort() : "127.0.0.1:" + http.getAddress().getPort();
                }
            }));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static ApiServer start(int port) {
        String seed = System.getProperty("apiserver.seed", "stubs/apiserver/seed.json");
        try {
            ApiServer server = new ApiServer(port, new File(seed).getAbsoluteFile());
            server.http.start();
            if (server.https != null) server.https.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Ends in "/": the app joins paths like "/api/users/info" and "api/follow/follow" to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        if (https != null) https.stop(0);
    }

    /** The phone code last sent to a number (the stand-in's SMS outbox), or null. */
    public String sentCode(String phone) {
        synchronized (api) {
            return api.sentCodes.get(phone);
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[apiserver] listening on " + server.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            // Any PUT is stored as an upload with no check of its Authorization signature or
            // Content-MD5 header, where OSS verifies both for a bucket that does not allow
            // anonymous writes.
            if ("PUT".equals(ex.getRequestMethod())) {
                byte[] bytes = ex.getRequestBody().readAllBytes();
                String key = path.startsWith("/" + BUCKET + "/") ? path.substring(BUCKET.length() + 2) : path.substring(1);
                synchronized (api) {
                    api.uploads.put(key, bytes);
                }
                // OSS gives a simple upload's ETag as the uppercase hex MD5 of the body; this stub
                // gives the lowercase hex of Arrays.hashCode of the bytes instead.
                ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"");
                // Every upload gets this same fixed request id, where OSS returns a distinct id
                // for each request.
                ex.getResponseHeaders().add("x-oss-request-id", "stand-in");
                send(ex, 200, "application/xml", new byte[0]);
            } else if (path.startsWith("/files/")) {
                serveFile(ex, URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8));
            } else if (path.startsWith("/share/")) {
                serveSharePage(ex, path.substring(7));
            } else {
                serveApi(ex, path.substring(1));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveApi(HttpExchange ex, String path) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = "";
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8), params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9), params);
        } else {
            body = new String(raw, StandardCharsets.UTF_8);
            if (body.trim().startsWith("{")) {
                try {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                } catch (RuntimeException notJson) {
                    // a text body that only looks like JSON stays text
                }
            }
        }
        String client = ex.getRequestHeaders().getFirst("X-Client");
        Api.Req req = new Api.Req(path, params, body, client == null ? "" : client, token(ex, params));
        Map<String, Object> envelope = new LinkedHashMap<>();
        Object data;
        synchronized (api) {
            try {
                data = api.handle(req);
                if (data == null) {
                    send(ex, 404, "text/plain", ("no such endpoint: /" + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                envelope.put("errCode", 0);
                envelope.put("errMessage", "");
            } catch (Api.Fail f) {
                data = null;
                envelope.put("errCode", f.code);
                envelope.put("errMessage", f.getMessage());
            }
            envelope.put("data", data);
            byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json;charset=UTF-8", out);
        }
    }

    /** The access token: the access_token parameter, else the session cookie (sessionid=...). */
    private static String token(HttpExchange ex, Map<String, String> params) {
        String token = params.get("access_token");
        if (token != null && !token.isEmpty()) return token;
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                part = part.trim();
                if (part.startsWith("sessionid=") && part.length() > 10) return part.substring(10);
            }
        }
        return null;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become parameters; a file part is kept as an upload under its file name. */
    private void parseMultipart(byte[] raw, String boundary, Map<String, String> into) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                synchronized (api) {
                    api.uploads.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
                }
                into.put(name, fileName);
            } else if (name != null) {
                into.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) at = head.indexOf(";" + key + "=\"");
        if (at < 0) return null;
        int start = at + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        if (name.startsWith("oss/")) {
            synchronized (api) {
                bytes = api.uploads.get(name.substring(4));
            }
        } else {
            File file = new File(filesDir, name);
            boolean inside = file.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator);
            bytes = inside && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", bytes);
        }
    }

    /** The page a share link opens: the project's title and first image. */
    private void serveSharePage(HttpExchange ex, String pid) throws IOException {
        Map<String, Object> info;
        synchronized (api) {
            try {
                Api.Req req = new Api.Req("api/project/getShareInfo", Map.of("pid", pid), "", "", null);
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) api.handle(req);
                info = m;
            } catch (Api.Fail f) {
                send(ex, 404, "text/plain", f.getMessage().getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + escape(info.get("title")) + "</title></head><body><h1>"
                + escape(info.get("title")) + "</h1><p>" + escape(info.get("desc")) + "</p><img src=\""
                + escape(info.get("image_url")) + "\"></body></html>";
        send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Width and height from a PNG's IHDR chunk; 240x320 for anything else. */
    static int[] pngSize(File file) {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            byte[] head = in.readNBytes(24);
            if (head.length == 24 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
                java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(head);
                return new int[]{b.getInt(16), b.getInt(20)};
            }
        } catch (IOException missing) {
            // not one of ours: the default size below
        }
        return new int[]{240, 320};
    }
}
