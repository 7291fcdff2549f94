/*
 * Builds the app's single OkHttp client, Retrofit instance and HttpApi lazily through nested
 * holder classes. Nothing is created until getApi is first called, and the JVM's class
 * initialization makes that happen only once. The client adds an X-Client header, built by
 * getCommonHeader, to every request. getCache hands out one process-wide map in the same lazy way.
 */
package com.talrato.illustration.network;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.talrato.illustration.easeui.AppUtils;
import com.talrato.illustration.easeui.ChatHelper;

public class NetworkHelper {

    public static HttpApi getApi() {
        return ApiHolder.api;
    }

    public static WeakHashMap<String, Object> getCache() {
        return CacheHolder.cache;
    }

    private static final class CacheHolder {
        public static final WeakHashMap<String, Object> cache = new WeakHashMap<>();
    }

    public static String getCommonHeader(){
        String ver = "";
        try {
            // The OS version and device model are URL-encoded as UTF-8, which turns spaces and
            // non-ASCII characters into %-escapes in the header value. If encoding fails, they
            // stay empty.
            ver = URLEncoder.encode(AppUtils.getOsVersion(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String pm = "";
        try {
            pm = URLEncoder.encode(AppUtils.getDeviceModel(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Screen size is written as width*height, for example 1080*1920 for a 1080 by 1920 screen.
        String ss = AppUtils.getScreenWidth() + "*" + AppUtils.getScreenHeight();
        // Fields are name=value pairs, each ended by a semicolon, including the last one.
        String value = "sv=" + ver + ";pm=" + pm + ";ss=" + ss +
                ";imei=" + AppUtils.getImei() + ";imsi=" + AppUtils.getImsi() +
                ";mac=" + AppUtils.getMacAddress2()+ ";dID=" + AppUtils.getAndroidId() +
                ";version=" + ChatHelper.getVersionTag() + ";signVersion=2"
                + ";pkv=" + 2 + ";";
        return value;
    }

    private static final class RetrofitHolder {
        /**
         * The base URL is read only once, when this holder first loads, so later changes in
         * ChatHelper do not reach the Retrofit instance.
         */
        private static final String baseUrl = ChatHelper.getInstance().getBaseUrl();
        /**
         * The scalars converter is what lets the HttpApi methods return the body as a plain
         * String.
         */
        private static final Retrofit retrofit =
                new Retrofit.Builder()
                        .client(OkHttpHolder.client)
                        .baseUrl(baseUrl)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .build();

    }

    private static final class ApiHolder {
        private static final HttpApi api =
                RetrofitHolder.retrofit.create(HttpApi.class);
    }

    private static final class OkHttpHolder {
        private static final OkHttpClient client;
        static {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Only the connect timeout is set here, so the read and write timeouts keep OkHttp's
            // defaults.
            builder.connectTimeout(20, TimeUnit.SECONDS);
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    final Request original = chain.request();
                    final Request.Builder builder = original.newBuilder();
                    // The header is rebuilt for every request, so it reflects device values at the
                    // time of sending. addHeader appends, so a request that already has X-Client
                    // carries both values.
                    builder.addHeader("X-Client", getCommonHeader());
                    // Keeps the original method and body on the rebuilt request.
                    builder.method(original.method(), original.body());
                    return chain.proceed(builder.build());
                }
            });
            client = builder.build();
        }
    }
}
