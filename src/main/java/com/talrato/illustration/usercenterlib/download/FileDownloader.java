/*
 * Downloads a URL into a file under a fixed storage directory and reports to a DownloadCallback.
 * download writes straight to the final path, while downloadOrUseCache returns an already valid
 * file at once or else downloads to a temp path and renames it onto the final path when the last
 * byte arrives. Both enqueue a Retrofit call and give the response to a new thread, kept in
 * downloadThread, that streams the body to disk and sends progress and completion from there.
 * filePath, tempFilePath, file and call are instance state that each request overwrites.
 */
package com.talrato.illustration.usercenterlib.download;

import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.usercenterlib.manager.AppUpdater;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FileDownloader {

	/**
	 * Evaluated once at class load; the trailing slash lets file names be appended directly.
	 */
	private static final String DOWNLOAD_DIR = CommonUtils.getStorageDir() + "/illustration/";
	private String filePath;//文件路径
	private File file;
	private String tempFilePath;
	
	protected DownloadApi api;
	private retrofit2.Call<ResponseBody> call;
	Thread downloadThread;

	public FileDownloader() {
		if (api == null) {
			// An absolute URL passed through @Url replaces this base; calling baseUrl also
			// rebuilds the shared singleton's Retrofit.
			api = RetrofitClient.getInstance().baseUrl("https://sapi.example/").create(DownloadApi.class);
		}
	}

	//下载文件
	private void writeToFile(Response<ResponseBody> response, File file, DownloadCallback callback) {

		// onStart fires before the response is checked, so a missing body yields onStart followed
		// by onFailure.
		if (callback != null) {
			callback.onStart();
		}
		InputStream is = null;
		FileOutputStream fos = null;
		if (response != null && response.body() != null) {
			
			is = response.body().byteStream();
			long totalBytes = response.body().contentLength();
			
			try {
				byte[] buffer = new byte[1024];
				int length = -1;
				long currentBytes = 0;
				
				fos = new FileOutputStream(file);
				while ((length = is.read(buffer)) != -1) {
					fos.write(buffer, 0, length);
					currentBytes += length;
					long result = currentBytes * 100 / totalBytes;

					NumberFormat numberFormat = NumberFormat.getInstance();
					numberFormat.setMaximumFractionDigits(0);
					// Percent rounded to a whole number, e.g. 1024 of 3072 bytes gives 33.33,
					// formatted as 33 and parsed back to an int for onProgress.
					String fileSizeDownload = numberFormat.format((float) currentBytes / (float) totalBytes * 100);//保留到个位
					
					if(callback != null){
						callback.onProgress(Integer.parseInt(fileSizeDownload));

						// Completion is judged by the byte count reaching the content length;
						// onSuccess then gets filePath before the finally block closes the
						// streams.
						if (currentBytes == totalBytes) {//下载 完成
							callback.onSuccess(this.filePath);
						}

					}
				}
				
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				if (callback != null) {
					callback.onFailure();
				}
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else if (callback != null) {
			callback.onFailure();
		}
	}

	/**
	 * Same streaming as writeToFile but with a 4096-byte buffer, writing into the temp file passed
	 * in and moving it onto filePath at completion; ResponseWriterThread calls it.
	 */
	final void writeToFileWithRename(Response<ResponseBody> response, File file,
                                     DownloadCallback callback) {

		if (callback != null) {
			callback.onStart();
		}
		InputStream is = null;
		FileOutputStream fos = null;
		if (response != null && response.body() != null) {

			is = response.body().byteStream();
			long totalBytes = response.body().contentLength();

			try {
				byte[] buffer = new byte[4096];
				int length = -1;
				long currentBytes = 0;

				fos = new FileOutputStream(file);
				while ((length = is.read(buffer)) != -1) {
					fos.write(buffer, 0, length);
					currentBytes += length;
					long result = currentBytes * 100 / totalBytes;

					NumberFormat numberFormat = NumberFormat.getInstance();
					numberFormat.setMaximumFractionDigits(0);
					String fileSizeDownload = numberFormat.format((float) currentBytes / (float) totalBytes * 100);//保留到个位

					if(callback != null){

						callback.onProgress(Integer.parseInt(fileSizeDownload));

						if (currentBytes == totalBytes) {//下载 完成

							// filePath still holds the final path set by downloadOrUseCache, so
							// the temp file is renamed onto it.
							File oldFile = new File(filePath);

							if (file != null && file.exists()) {
								file.renameTo(oldFile);

							}
							callback.onSuccess(filePath);
						}
					}
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				if (callback != null) {
					callback.onFailure();
				}
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else if (callback != null) {
			callback.onFailure();
		}
	}


	public void download(String url, final DownloadCallback callback) {
		if(StorageUtils.isDirAvailable(DOWNLOAD_DIR)){
			String fileName = CommonUtils.getFileName(url);
			filePath = DOWNLOAD_DIR + fileName;
		}

		// On a new instance filePath is still null when the directory is unavailable, so the
		// request ends with onFailure and no call is made.
		if (filePath == null) {
			callback.onFailure();
			return;
		}
		file = new File(filePath);

		call = api.downloadFile(url);
		call.enqueue(new retrofit2.Callback<ResponseBody>() {

			@Override
			public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
				callback.onFailure();
			}

			@Override
			public void onResponse(retrofit2.Call<ResponseBody> call,
                           final Response<ResponseBody> response) {
				downloadThread = new Thread() {
					@Override
					public void run() {
						super.run();
						writeToFile(response, file, callback);
					}
				};
				downloadThread.start();
				
			}
		});
	}

	public void downloadOrUseCache(String url, final DownloadCallback callback) {
		if(StorageUtils.isDirAvailable(DOWNLOAD_DIR)){
			String fileName = CommonUtils.getFileKey(url);
			filePath = DOWNLOAD_DIR + fileName;
			String tmpFileName = CommonUtils.getTempFileName(url);
			tempFilePath = DOWNLOAD_DIR + tmpFileName;
		}

		if (tempFilePath == null) {
			callback.onFailure();
			return;
		}
		final File tmpfile =  new File(tempFilePath);

		boolean isShouldDownload = false;

		// A file already at filePath that AppUpdater.isApkValid accepts skips the network;
		// onSuccess then fires at once on the calling thread, with no onStart or onProgress.
		if(AppUpdater.isApkValid(filePath)){
			isShouldDownload = false;
		} else {
			isShouldDownload = true;
		}

		if(isShouldDownload){
			call = api.downloadFile(url);
			// The temp file is the write target; DownloadResponseCallback has it renamed onto
			// filePath only after all bytes are written.
			call.enqueue(new DownloadResponseCallback(this, tmpfile, callback));
		} else{
			callback.onSuccess(filePath);
		}
	}

}
