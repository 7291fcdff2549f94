package com.talrato.illustration.network;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.w.a;
import retrofit2.w.d_2;
import retrofit2.w.e_2;
import retrofit2.w.f_2;
import retrofit2.w.k;
import retrofit2.w.n;
import retrofit2.w.p;
import retrofit2.w.t;
import retrofit2.w.w;

/**
 * Every endpoint yields Call<String>, so responses reach callers as raw text and any parsing
 * happens afterwards.
 */
public interface HttpApi {
    // Map 体，Form 表单
    @e_2
    @n
    Call<String> postForm(@w String url,
                                @d_2 Map<String, Object> params);

    // Raw 体
    @n
    Call<String> postBody(@w String url,
                                @a RequestBody body);

    // 上传文件
    @k
    @n
    Call<String> uploadFile(@w String url,
                                  @p MultipartBody.Part file);

    @f_2
    Call<String> get(@w String url, @t Map<String, Object> params);
}
