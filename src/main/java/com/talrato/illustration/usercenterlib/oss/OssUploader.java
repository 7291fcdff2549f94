/*
 * A process-wide holder for the OSS client. getInstance returns one lazily created instance, init
 * builds a client from the temporary STS credentials, endpoint and bucket in an
 * AvatarOssTokenBean, and upload forwards to that client. An upload made before init is dropped
 * without calling its callback.
 */
package com.talrato.illustration.usercenterlib.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.talrato.illustration.usercenterlib.bean.AvatarOssTokenBean;

public class OssUploader {
    private static OssUploader instance;
    private OssClientWrapper client;

    private OssUploader() {
    }

    public static OssUploader getInstance() {
        if (instance == null) {
            // The second null check, inside the lock, keeps two threads that both saw null from
            // creating two instances.
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader();
                }
            }
        }
        return instance;
    }

    public void init(Context context, AvatarOssTokenBean bean) {
        OSSStsTokenCredentialProvider credential = new OSSStsTokenCredentialProvider(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());
        ClientConfiguration config = new ClientConfiguration();
        // 15-second connect and socket timeouts, at most 5 concurrent requests and 2 retries after
        // an error.
        config.setConnectionTimeout(15 * 1000);
        config.setSocketTimeout(15 * 1000);
        config.setMaxConcurrentRequest(5);
        config.setMaxErrorRetry(2);
        OSSClient oss = new OSSClient(context, "https://" + bean.getEndpoint(), credential, config);
        OSSLog.enableLog();
        // Each init replaces the client, so later uploads use the most recent credentials and
        // bucket.
        this.client = new OssClientWrapper(oss, bean.getBucketName());
        OSSLog.enableLog();
    }

    public void upload(String objectKey, String localFile, UploadCallback callback) {
        if (client == null) {
            return;
        }
        client.upload(objectKey, localFile, callback);
    }
}
