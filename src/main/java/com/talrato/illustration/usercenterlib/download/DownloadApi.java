package com.talrato.illustration.usercenterlib.download;

import okhttp3.f0;

import retrofit2.w.f_2;
import retrofit2.w.v;
import retrofit2.w.w;

public interface DownloadApi {

	@f_2
	@v
	retrofit2.b<f0> downloadFile(@w String fileUrl);

}
