/*
 * Retrofit endpoints that take the full path on each call through @Url and return the raw response
 * body as a String. HttpRequest chooses among them by method.
 */
package com.talrato.illustration.network;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpApi {
    // Map 体，Form 表单
    @FormUrlEncoded
    @POST
    Call<String> postForm(@Url String url,
                                @FieldMap Map<String, Object> params);

    // Raw 体
    @POST
    Call<String> postBody(@Url String url,
                                @Body RequestBody body);

    // 上传文件
    @Multipart
    @POST
    Call<String> uploadFile(@Url String url,
                                  @Part MultipartBody.Part file);

    /**
     * The params map becomes the query string, with one key=value pair for each entry.
     */
    @GET
    Call<String> get(@Url String url, @QueryMap Map<String, Object> params);
}
