/*
 * One callback that hands a loaded MessageBean to the implementing view.
 */
package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.MessageBean;

public interface MessageView extends BaseView {
    void onMessageLoaded(MessageBean bean);
}
