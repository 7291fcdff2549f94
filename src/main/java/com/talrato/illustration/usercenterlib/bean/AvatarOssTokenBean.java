package com.talrato.illustration.usercenterlib.bean;

import java.util.List;

/**
 * STS credentials and target bucket from /api/oss/getResourceUploadToken, used by OssUploader.init.
 */
public class AvatarOssTokenBean {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String bucketName;
    /**
     * One object key per requested picture (pic_num).
     */
    private List<String> objectKey;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public List<String> getObjectKey() {
        return objectKey;
    }
}
