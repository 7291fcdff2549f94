package com.talrato.illustration.usercenterlib.download;

import java.io.File;

import okhttp3.f0;

import retrofit2.p;

class DownloadResponseCallback implements retrofit2.d_2<f0> {
	final File file;
	final FileDownloader fileDownloader;
	final DownloadCallback callback;

	DownloadResponseCallback(FileDownloader downloader, File tmpfile,
                             DownloadCallback callback2) {
		fileDownloader = downloader;
		file = tmpfile;
		callback = callback2;
	}

	@Override
	public void a(retrofit2.b<f0> call, Throwable t)
	{
		callback.onFailure();
	}

	@Override
	public void a(retrofit2.b<f0> call, p<f0> response)
	{
		FileDownloader downloader = fileDownloader;
		ResponseWriterThread writerThread = new ResponseWriterThread(this, response);
		downloader.downloadThread = writerThread;
		downloader.downloadThread.start();
	}
}
