/*
 * Receives a loaded UserInfoBean, and an UpdateAllInfo result once all info has been updated.
 */
package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.usercenterlib.bean.UpdateAllInfo;

public interface UserInfoView extends BaseView {
    void onAllInfoUpdated(UpdateAllInfo bean);

    void onUserInfoLoaded(UserInfoBean userInfoBean);
}
