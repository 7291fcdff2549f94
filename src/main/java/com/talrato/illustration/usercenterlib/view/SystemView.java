package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.SystemBean;

/**
 * Receives system info, and notice that the version check has finished.
 */
public interface SystemView extends BaseView {
    void onSystemInfoLoaded(SystemBean bean);

    void onVersionChecked();
}
