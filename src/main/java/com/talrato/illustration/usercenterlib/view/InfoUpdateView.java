/*
 * Called by UserInfoPresenter2 when a profile update request succeeds.
 */
package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;

public interface InfoUpdateView extends BaseView {
    void onInfoUpdated();
}
