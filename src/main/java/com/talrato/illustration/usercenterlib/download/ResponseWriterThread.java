package com.talrato.illustration.usercenterlib.download;

import retrofit2.p;

import okhttp3.f0;

class ResponseWriterThread extends Thread {
	final DownloadResponseCallback parent;
	final p<f0> response;

	ResponseWriterThread(DownloadResponseCallback responseCallback, p<f0> response2) {
		parent = responseCallback;
		response = response2;
	}

	@Override
	public void run() {
		super.run();
		parent.fileDownloader.writeToFileWithRename(response, parent.file, parent.callback);
	}
}
