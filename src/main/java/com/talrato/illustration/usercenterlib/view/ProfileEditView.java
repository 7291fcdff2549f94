package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.bean.UserProjectBean;
import com.talrato.illustration.usercenterlib.bean.AvatarOssTokenBean;

/**
 * Callbacks for profile editing: the avatar upload token, first and further pages of video and
 * picture works, loaded user info, the profile update, and errors.
 */
public interface ProfileEditView extends BaseView {

    void onAvatarTokenLoaded(AvatarOssTokenBean bean);

    void onMoreVideoWorksLoaded(UserProjectBean projectBean);

    void onVideoWorksLoaded(UserProjectBean projectBean);

    void onMorePictureWorksLoaded(UserProjectBean projectBean);

    void onPictureWorksLoaded(UserProjectBean projectBean);

    void onUserInfoLoaded(UserInfoBean userInfoBean);

    void onProfileUpdated();

    void showError(int code, String error);
}
