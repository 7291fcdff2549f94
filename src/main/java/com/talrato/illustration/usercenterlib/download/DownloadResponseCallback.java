/*
 * Retrofit callback used by downloadOrUseCache: a transport failure goes straight to onFailure,
 * while any response is handed to a new ResponseWriterThread that writes it to the temp file and
 * renames it.
 */
package com.talrato.illustration.usercenterlib.download;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Response;

class DownloadResponseCallback implements retrofit2.Callback<ResponseBody> {
	final File file;
	final FileDownloader fileDownloader;
	final DownloadCallback callback;

	DownloadResponseCallback(FileDownloader downloader, File file,
                             DownloadCallback callback) {
		fileDownloader = downloader;
		this.file = file;
		this.callback = callback;
	}

	@Override
	public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t)
	{
		callback.onFailure();
	}

	@Override
	public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response)
	{
		// Stored on the downloader before it starts so the field holds the live writer; non-2xx
		// responses carry a null body, which the writer turns into onFailure.
		fileDownloader.downloadThread = new ResponseWriterThread(this, response);
		fileDownloader.downloadThread.start();
	}
}
