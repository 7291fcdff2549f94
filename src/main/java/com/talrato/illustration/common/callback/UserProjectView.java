package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.bean.UserProjectBean;

/**
 * Callbacks for a user's projects: follow status, chat login results, report or block results,
 * user details, the first and later pages of pictures and videos, and video load failures.
 */
public interface UserProjectView extends BaseView {
    void onFollowStatusChanged(int followStatus);

    void showMorePictures(UserProjectBean userWorksBean);

    void onHxLoginFailed();

    void onHxLoginSucceeded();

    void onReportOrBlockDone(String apiPath);

    void showUserDetail(UserInfoBean userBean);

    void showMoreVideos(UserProjectBean checkUserWorksBean);

    void onVideosLoadFailed(int errorCode, String msg);

    void showPictures(UserProjectBean checkUserWorksBean);

    void showVideos(UserProjectBean userWorksBean);
}
