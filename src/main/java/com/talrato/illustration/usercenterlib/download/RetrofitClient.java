package com.talrato.illustration.usercenterlib.download;

import java.util.concurrent.TimeUnit;

import okhttp3.a0;

import retrofit2.q;

/**
 * 自定义 Httpclient 加入自定义参数
 */
public class RetrofitClient {

	private a0 okHttpClient;
	private q retrofit;
	private static RetrofitClient instance;

	private RetrofitClient() {
		this(15, 15, 15);
	}

	public RetrofitClient(int connectTimeout, int writeTimeout, int readTimeout) {
		a0.a httpClientBuilder = new a0.a();
		httpClientBuilder.a(connectTimeout, TimeUnit.SECONDS);
		httpClientBuilder.b(writeTimeout,TimeUnit.SECONDS);
		httpClientBuilder.c(readTimeout,TimeUnit.SECONDS);
		okHttpClient = httpClientBuilder.a();
	}

	public static RetrofitClient getInstance() {
		if (instance == null) {
			instance = new RetrofitClient();
		}
		return instance;
	}

	public RetrofitClient baseUrl(String baseUrl) {
		q.b builder = new q.b();
		builder.a(baseUrl);
                builder.a(okHttpClient);
		retrofit = builder.a();
		return this;
	}

	public <T> T create(final Class<T> service) {
		return retrofit.a(service);
	}
}
