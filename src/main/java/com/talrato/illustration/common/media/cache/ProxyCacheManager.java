/*
 * Routes video URLs through the shared cache proxy and warms the cache for nearby videos. Each
 * preload is a task on one background thread that reads up to 512 KiB of the proxied URL and
 * discards the bytes, so the proxy stores them. Tasks are keyed by the original URL, and
 * removePreloadTask cancels one by interrupting it.
 */
package com.talrato.illustration.common.media.cache;

import android.content.Context;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Play URLs through the cache proxy, and preloading of the videos next to the one playing: a
 * preload reads the start of the video through the proxy so that the proxy caches it.
 */
public class ProxyCacheManager {

    /**
     * 512 × 1024 = 524288 bytes, which is 64 full reads of the 8192-byte buffer.
     */
    private static final int PRELOAD_BYTES = 512 * 1024;
    private static ProxyCacheManager instance;

    /**
     * A single thread, so preloads run one at a time in the order they were added.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Future<?>> preloadTasks = new HashMap<>();

    public static synchronized ProxyCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyCacheManager();
        }
        return instance;
    }

    public String getProxyUrl(String url) {
        return VideoCacheProvider.getProxy().getProxyUrl(url);
    }

    public synchronized void addPreloadTask(final String url, int position) {
        // A URL already in the map is skipped even if its task has finished, because entries leave
        // the map only through removePreloadTask.
        if (url == null || preloadTasks.containsKey(url)) {
            return;
        }
        final String proxyUrl = getProxyUrl(url);
        preloadTasks.put(url, executor.submit(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(proxyUrl).openConnection();
                    InputStream in = connection.getInputStream();
                    byte[] buffer = new byte[8192];
                    int total = 0;
                    int read;
                    // Reads may be partial, so total can pass the limit by up to 8191 bytes before
                    // the loop stops. The interrupt check lets cancel(true) end the loop between
                    // reads.
                    while (total < PRELOAD_BYTES && !Thread.currentThread().isInterrupted()
                            && (read = in.read(buffer)) != -1) {
                        total += read;
                    }
                    in.close();
                } catch (Exception ignored) {
                    // a failed preload leaves the video to load when it plays
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }));
    }

    public synchronized void removePreloadTask(String url) {
        // Removing the entry lets the same URL be preloaded again later.
        Future<?> task = preloadTasks.remove(url);
        if (task != null) {
            task.cancel(true);
        }
    }
}
