/*
 * One callback that hands a loaded NotifySwitchBean to the implementing view, beyond BaseView.
 */
package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.usercenterlib.bean.NotifySwitchBean;

public interface NotifySwitchView extends BaseView {
    void onNotifySwitchLoaded(NotifySwitchBean bean);
}
