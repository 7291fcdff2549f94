/*
 * One streaming GET whose full URL comes from the caller via @Url, returning the raw body.
 */
package com.talrato.illustration.usercenterlib.download;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

	@GET
	@Streaming
	retrofit2.Call<ResponseBody> downloadFile(@Url String fileUrl);

}
