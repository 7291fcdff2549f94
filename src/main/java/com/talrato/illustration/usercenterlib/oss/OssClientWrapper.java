/*
 * Uploads a local file to a fixed OSS bucket through an Alibaba Cloud OSS client and reports the
 * result through UploadCallback. upload first checks that the file exists, then builds a
 * PutObjectRequest with CRC64 checking and starts an asynchronous put. On success the callback
 * gets a URL built from a fixed base address and the object key; on any client or service error it
 * gets onFailure.
 */
package com.talrato.illustration.usercenterlib.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.WeakHashMap;

public class OssClientWrapper {
    public OSS oss;
    private String bucket;
    private WeakHashMap<String, UploadCallback> callbackMap = new WeakHashMap<>();

    public OssClientWrapper(OSS oss, String bucket) {
        this.oss = oss;
        this.bucket = bucket;
    }

    public void upload(String objectKey, String localFile, final UploadCallback callback) {
        // Start time, used only for the elapsed-seconds debug log on success.
        final long upload_start = System.currentTimeMillis();
        OSSLog.logDebug("upload start");

        final File file = new File(localFile);
        // A missing file reports failure through the callback and returns.
        if (!file.exists()) {
            callback.onFailure();
            return;
        }

        OSSLog.logDebug("create PutObjectRequest ");
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localFile);
        // CRC64 checking has the SDK compare checksums of the sent data and fail the request on a
        // mismatch.
        put.setCRC64(OSSRequest.CRC64Config.YES);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        OSSLog.logDebug(" asyncPutObject ");
        // upload returns at once; the outcome arrives later through one of the two methods below.
        this.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("111","UploadSuccess");
                // The elapsed milliseconds are divided by 1000f to give seconds, so 2500 ms logs
                // 2.5.
                OSSLog.logDebug("upload cost: " + (System.currentTimeMillis() - upload_start) / 1000f);

                // The URL is the fixed base plus the object key, with nothing from the result in
                // it.
                String url= "https://avatars.example/" + request.getObjectKey();
                callback.onSuccess(url);
            }

            @Override
            public void onFailure(PutObjectRequest request, final ClientException clientException, ServiceException serviceException) {
                // Request exception
                callback.onFailure();
            }
        });
    }
}
