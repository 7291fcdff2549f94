package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.PicSourceBean;

/**
 * Callbacks for a picture source list, a follow status change and a failed load.
 */
public interface PicSourceView extends BaseView {
    void showPicSource(PicSourceBean bean);

    void onFollowStatusChanged(int followStatus);

    void onPicSourceLoadFailed(int errorCode,String msg);
}
