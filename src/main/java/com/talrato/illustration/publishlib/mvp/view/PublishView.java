/*
 * The callbacks PublishPresenter uses: upload credentials from the token request, an error
 * message, and a successful publish.
 */
package com.talrato.illustration.publishlib.mvp.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.usercenterlib.bean.AvatarOssTokenBean;

public interface PublishView extends BaseView {
    void showOssToken(AvatarOssTokenBean bean);

    void showError(String msg);

    void onPublishSuccess();
}
