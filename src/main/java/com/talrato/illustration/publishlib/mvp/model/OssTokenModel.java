package com.talrato.illustration.publishlib.mvp.model;

import com.talrato.illustration.usercenterlib.api.AvatarOssToken;

/**
 * The publish screens' name for the upload-token request: the OSS credentials and one object key
 * per picture (pic_num) from /api/oss/getResourceUploadToken, as the avatar change asks for them.
 */
public class OssTokenModel extends AvatarOssToken {
}
