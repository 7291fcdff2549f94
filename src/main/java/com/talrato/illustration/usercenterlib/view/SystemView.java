package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.SystemBean;

/**
 * Receives system info, and notice that a head frame was worn or taken off.
 */
public interface SystemView extends BaseView {
    void onSystemInfoLoaded(SystemBean bean);

    void onWearStateChanged();
}
