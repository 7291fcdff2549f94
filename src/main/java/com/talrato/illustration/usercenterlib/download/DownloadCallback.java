/*
 * FileDownloader reports start, whole-percent progress, final path, or failure through these
 * methods.
 */
package com.talrato.illustration.usercenterlib.download;

public interface DownloadCallback {
	void onStart();

	void onProgress(int currentLength);

	void onSuccess(String filePath);

	void onFailure();
}
