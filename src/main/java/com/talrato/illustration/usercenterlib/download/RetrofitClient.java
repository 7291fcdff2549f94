/*
 * Lazily created singleton holding one OkHttpClient with 15-second connect, write and read
 * timeouts. baseUrl builds a new Retrofit on that client and replaces the previous one, and create
 * makes services from whichever Retrofit was built last, so baseUrl must run before create.
 */
package com.talrato.illustration.usercenterlib.download;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 自定义 Httpclient 加入自定义参数
 */
public class RetrofitClient {

	private OkHttpClient okHttpClient;
	private Retrofit retrofit;
	private static RetrofitClient instance;

	private RetrofitClient() {
		this(15, 15, 15);
	}

	/**
	 * Public, so callers can also build separate clients with other timeouts; those never become
	 * the shared instance.
	 */
	public RetrofitClient(int connectTimeout, int writeTimeout, int readTimeout) {
		OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
		httpClientBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
		httpClientBuilder.writeTimeout(writeTimeout,TimeUnit.SECONDS);
		httpClientBuilder.readTimeout(readTimeout,TimeUnit.SECONDS);
		okHttpClient = httpClientBuilder.build();
	}

	public static RetrofitClient getInstance() {
		if (instance == null) {
			instance = new RetrofitClient();
		}
		return instance;
	}

	public RetrofitClient baseUrl(String baseUrl) {
		Retrofit.Builder builder = new Retrofit.Builder();
		builder.baseUrl(baseUrl);
                builder.client(okHttpClient);
		retrofit = builder.build();
		return this;
	}

	public <T> T create(final Class<T> service) {
		return retrofit.create(service);
	}
}
