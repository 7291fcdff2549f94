package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.bean.UserProjectBean;

/**
 * Callbacks for a user's projects: count, details, save or cancel results, notices, user details,
 * errors, updates and favorites.
 */
public interface UserProjectView extends BaseView {
    void setProjectCount(int count);

    void showProjectDetail(UserProjectBean userWorksBean);

    void onSaved();

    void onCancelled();

    void showNotice(String message);

    void showUserDetail(UserInfoBean userBean);

    void showProject(UserProjectBean checkUserWorksBean);

    void showProjectError(int errorCode, String msg);

    void showProjectUpdated(UserProjectBean checkUserWorksBean);

    void showProjectFavorite(UserProjectBean userWorksBean);
}
