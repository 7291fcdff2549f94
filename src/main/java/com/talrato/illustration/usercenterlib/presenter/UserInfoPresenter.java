/*
 * Binds a presenter to UserView without adding any members beyond what MvpPresenter provides.
 */
package com.talrato.illustration.usercenterlib.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.usercenterlib.view.UserView;

public class UserInfoPresenter extends MvpPresenter<UserView> {
}
