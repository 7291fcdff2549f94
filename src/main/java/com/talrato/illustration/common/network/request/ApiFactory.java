/*
 * Builds, on first use, the Retrofit service for the report host through the same holder chain as
 * ApiConfig: ServiceHolder, then RetrofitHolder, then OkHttpHolder, once each. Its client logs
 * each request line and response status, then stamps every request with an X-Client device header
 * and a session Cookie. sessionCookie() is also what ApiConfig's client sends, so both hosts carry
 * the same login state, read from preferences on each request.
 */
package com.talrato.illustration.common.network.request;

import android.text.TextUtils;

import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.network.HttpApi;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * API 请求WRAP 类
 */
public class ApiFactory {

    /**
     * 利用inner type实现延迟初始化的单例模式，延迟加载Retrofit
     */
    private static final class ServiceHolder {
        /**
         * Creating this proxy is what triggers RetrofitHolder and then OkHttpHolder
         * initialization.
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
         * The base URL comes from AppConfig.getReportBaseUrl(), not getBaseUrl() as in ApiConfig, so the
         * two services can target different hosts.
         */
        private static final String baseUrl = AppConfig.getReportBaseUrl();
        /**
         * A base URL whose path lacks a trailing '/' is rejected by Retrofit, failing this holder
         * at the first apiService() call.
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
         * Interceptors run in the order they were added, so the logger sees the request before the
         * headers below are added. At BASIC level headers are not logged anyway. Only the connect
         * timeout is set; read and write timeouts use OkHttp's defaults.
         */
        private static final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor())
                .addInterceptor(new Interceptor() {  // 修改请求参数 如加入请求头
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // 使用Interceptor可以在每次被回调时添加请求头部
                        Request request = chain.request();
                        // Headers are rebuilt for every call, so a new token or screen size takes
                        // effect on the next request.
                        Request.Builder requestBuilder = request.newBuilder();
                        requestBuilder.addHeader("X-Client", commonHeader());
                        requestBuilder.addHeader("Cookie", sessionCookie());
                        requestBuilder.method(request.method(), request.body());
                        return chain.proceed(requestBuilder.build());
                    }
                })
                .build();
    }

    /**
     * access_token 保持用户是登陆状态
     * @return token value
     */
    public static String sessionCookie() {
        // TextUtils.isEmpty treats a null token and an empty one alike. Example: token abc123
        // gives vId=;sessionid=abc123, and no token gives vId=;sessionid=.
        String sessionCookie = PreferenceUtils.getString("access_token", null);
        if (!TextUtils.isEmpty(sessionCookie)) {
            sessionCookie = "vId=;sessionid=" + sessionCookie;
        } else {
            sessionCookie = "vId=;sessionid=";
        }
        return sessionCookie;
    }

    /**
     * 日志拦截器
     */
    private static HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.BASIC); // 只记录请求行与响应状态
        return logger;
    }

    /**
     * 公共请求头
     *
     * @return header
     */
    public static String commonHeader() {
        // Starts empty, so if encoding fails the header still carries sv= with no value.
        String sv = "";
        try {
            // URL-encoding turns ';' into %3B and '=' into %3D, so the OS string cannot break the
            // key=value; layout. UTF-8 is always supported, so the catch is not expected to run.
            sv = URLEncoder.encode(CommonUtils.getOsVersion(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String pm = "";
        try {
            // Example: a model named Model X 2 becomes Model+X+2, because URLEncoder turns spaces
            // into '+'.
            pm = URLEncoder.encode(CommonUtils.getDeviceModel(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String screen = CommonUtils.getScreenWidth() + "*" + CommonUtils.getScreenHeight();
        // Only sv and pm are encoded; the other values go in as returned. The result reads like
        // sv=13;pm=Model+X+2;ss=1080*2340;...;os=0;pkv=2;
        return "sv=" + sv + ";" +
                "pm=" + pm + ";" +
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
