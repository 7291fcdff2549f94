package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.PicSourceBean;

/**
 * Callbacks for a picture source list, its total count and a no-more-data notice.
 */
public interface PicSourceView extends BaseView {
    void showPicSource(PicSourceBean bean);

    void setTotalCount(int count);

    void noMoreData(int errorCode,String msg);
}
