/*
 * Contract for a view that is handed an UpdateAllInfo to display.
 */
package com.talrato.illustration.splash;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.usercenterlib.bean.UpdateAllInfo;

public interface UpdateInfoView extends BaseView {
    void showUpdateInfo(UpdateAllInfo updateAllInfo);
}
