/*
 * Keeps one process-wide OssUploader. init turns the STS credentials, endpoint and bucket of an
 * AvatarOssTokenBean into an OSS client and a new uploader, and upload forwards to that uploader's
 * startUpload. init must run before upload, which otherwise returns without doing anything. A
 * later init replaces the uploader.
 */
package com.talrato.illustration.publishlib.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.usercenterlib.bean.AvatarOssTokenBean;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class OssManager {
    private static OssManager instance;
    private OssUploader uploader;

    private OssManager() {
    }

    /**
     * The outer test skips the lock once the instance exists, and the inner test stops two threads
     * that both saw null from each creating one.
     */
    public static OssManager getInstance() {
        if (instance == null) {
            synchronized (OssManager.class) {
                if (instance == null) {
                    instance = new OssManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     * @param ossToken
     */
    public void init(Context context, AvatarOssTokenBean ossToken) {
        // A null token returns early and leaves any earlier uploader in place.
        if (ossToken == null) return;

        //使用访问凭证
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossToken.getAccessKeyId(),
                ossToken.getAccessKeySecret(), ossToken.getSecurityToken());

        //初始化OSS SDK
        ClientConfiguration conf = new ClientConfiguration();
        // Connect and socket waits are 15 seconds each (15 * 1000 ms), at most 5 requests run at
        // once, and a failed request is retried up to twice.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient oss = new OSSClient(context, "https://" + ossToken.getEndpoint(), credentialProvider, conf);
        OSSLog.enableLog();

        uploader = new OssUploader(oss, ossToken.getBucketName());

        OSSLog.enableLog();
    }

    /**
     * 上传图像
     * @param imgUpdate
     */
    public void upload(Map<Integer, Image> oldImages, Map<Integer, Image> imgUpdate, List<String> fileNames,
                WeakHashMap<String, Object> params) {
        if (uploader == null) return;
        uploader.startUpload(oldImages, imgUpdate, fileNames, params);
    }
}
