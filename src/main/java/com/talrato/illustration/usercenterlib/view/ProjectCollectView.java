/*
 * Receives the first page of collected projects, later pages separately, and a code and message
 * when no more data comes.
 */
package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.UserProjectBean;

public interface ProjectCollectView extends BaseView {
    void noMoreData(int code, String msg);

    void onCollectsLoaded(UserProjectBean bean);

    void onMoreCollectsLoaded(UserProjectBean bean);
}
