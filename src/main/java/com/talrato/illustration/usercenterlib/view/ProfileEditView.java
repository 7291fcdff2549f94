package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.bean.UserProjectBean;
import com.talrato.illustration.usercenterlib.bean.AvatarOssTokenBean;

/**
 * Callbacks for profile editing: the avatar upload token, project load, add, update, delete and
 * refresh, saved user info, and errors.
 */
public interface ProfileEditView extends BaseView {

    void onAvatarTokenLoaded(AvatarOssTokenBean bean);

    void onProjectLoaded(UserProjectBean projectBean);

    void onProjectDeleted(UserProjectBean projectBean);

    void onProjectUpdated(UserProjectBean projectBean);

    void onProjectAdded(UserProjectBean projectBean);

    void onUserInfoSaved(UserInfoBean userInfoBean);

    void onProjectsRefreshed();

    void showError(int code, String error);
}
