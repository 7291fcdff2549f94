/*
 * Thread that, when run, has the parent callback's downloader write its stored response into the
 * parent's temp file via writeToFileWithRename, reporting to the parent's callback.
 */
package com.talrato.illustration.usercenterlib.download;

import retrofit2.Response;

import okhttp3.ResponseBody;

class ResponseWriterThread extends Thread {
	final DownloadResponseCallback parent;
	final Response<ResponseBody> response;

	ResponseWriterThread(DownloadResponseCallback responseCallback, Response<ResponseBody> response) {
		parent = responseCallback;
		this.response = response;
	}

	@Override
	public void run() {
		super.run();
		parent.fileDownloader.writeToFileWithRename(response, parent.file, parent.callback);
	}
}
