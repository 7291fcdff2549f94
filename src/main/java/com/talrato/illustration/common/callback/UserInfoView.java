/*
 * A single callback that hands a loaded user's info bean to the view.
 */
package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.UserInfoBean;

public interface UserInfoView extends BaseView {
    void showUserInfo(UserInfoBean userInfoBean);
}
