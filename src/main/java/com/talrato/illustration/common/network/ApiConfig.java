/*
 * Builds, on first use, one Retrofit service for the main API host. apiService() initializes
 * ServiceHolder, which initializes RetrofitHolder, which initializes OkHttpHolder, each once under
 * the JVM's class-initialization lock. Every request through that client gets an X-Client device
 * header and the session Cookie from ApiFactory.sessionCookie(), both rebuilt for each request.
 * The class also owns the process-wide parameter map that RequestBuilder hands to every
 * ApiRequest.
 */
package com.talrato.illustration.common.network;

import com.talrato.illustration.common.network.request.ApiFactory;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.CommonUtils;

import java.io.IOException;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.talrato.illustration.network.HttpApi;

public class ApiConfig {

    // 超时时间（秒）
    private static final int TIME_OUT = 20;

    /**
     * 全局缓存数据
     * WeakHashMap: 键值可以被回收，值不可以被回收  弱引用
     */
    private static final class CacheHolder {
        /**
         * Entries can vanish once their String key is no longer strongly referenced elsewhere;
         * until then the values are held strongly.
         */
        public static final WeakHashMap<String, Object> cache = new WeakHashMap<>();
    }

    /**
     * Returns the same map on every call. RequestBuilder uses it as its default params, so
     * whatever one caller puts here is also seen by the next request.
     */
    public static WeakHashMap<String, Object> cache() {
        return CacheHolder.cache;
    }

    /**
     * 利用inner type实现延迟初始化的单例模式，延迟加载Retrofit
     */
    private static final class ServiceHolder {
        /**
         * Retrofit turns the HttpApi interface into a proxy here. Touching RetrofitHolder.retrofit
         * starts that holder's initialization, so nothing network-related is created before the
         * first apiService() call.
         */
        private static final HttpApi apiService =
                RetrofitHolder.retrofit.create(HttpApi.class);
    }

    public static HttpApi apiService() {
        return ServiceHolder.apiService;
    }

    /**
     * RetrofitHolder
     */
    private static final class RetrofitHolder {
        /**
         * Read once, at the first apiService() call, so a later change in AppConfig never reaches
         * this service. Retrofit rejects a base URL whose path lacks a trailing '/', and that
         * would surface on that first call as an ExceptionInInitializerError.
         */
        private static final String baseUrl = AppConfig.getBaseUrl();  // Retrofit 实例化需要baseUrl
        /**
         * The scalars converter lets calls yield the raw String body, which ResponseCallback then
         * parses itself.
         */
        private static final Retrofit retrofit = new Retrofit.Builder()
                .client(OkHttpHolder.client)
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    /**
     * OkHttpHolder
     */
    private static final class OkHttpHolder {
        /**
         * Only the connect timeout is set; read and write timeouts keep OkHttp's defaults. Unlike
         * ApiFactory's client, this one has no logging interceptor.
         */
        private static final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {  // 修改请求参数 如加入请求头
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // 使用Interceptor可以在每次被回调时添加请求头部
                        Request request = chain.request();
                        // newBuilder copies the URL, method, headers and body. addHeader appends
                        // rather than replaces, so an existing X-Client or Cookie header stays
                        // beside the new one.
                        Request.Builder requestBuilder = request.newBuilder();
                        requestBuilder.addHeader("X-Client", commonHeader());
                        requestBuilder.addHeader("Cookie", ApiFactory.sessionCookie());
                        requestBuilder.method(request.method(), request.body());
                        return chain.proceed(requestBuilder.build());
                    }
                })
                .build();
    }

    /**
     * 公共请求头
     * @return header
     */
    public static String commonHeader() {
        // Example: a 1080 by 2340 screen gives ss=1080*2340.
        String screen = CommonUtils.getScreenWidth() + "*" + CommonUtils.getScreenHeight();
        // sv and pm stay empty here, while ApiFactory.commonHeader fills them with URL-encoded
        // values. The remaining fields match that method and end with ';', e.g.
        // ...;signVersion=2;os=0;pkv=2;
        return "sv=;" +
                "pm=" + ";" +
                "ss=" + screen + ";" +
                "imei=" + CommonUtils.getImei() + ";" +
                "imsi=" + CommonUtils.getImsi() + ";" +
                "mac=" + CommonUtils.getMacAddress2() + ";" +
                "dID=" + CommonUtils.getAndroidId() + ";" +
                "oaid=" + AppConfig.getOaid() + ";" +
                "version=" + AppConfig.buildTag() + ";" +
                "signVersion=2" + ";" +
                "os=0" + ";" +
                "pkv=" + String.valueOf(2) + ";";
    }

}
