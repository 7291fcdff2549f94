package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.MoreCommentBean;

/**
 * Callbacks for loading more comments, including a failure and an end-of-list notice.
 */
public interface MoreCommentView extends BaseView {
    void onMoreLoaded(MoreCommentBean bean);

    void onMoreFailed(int errorCode, String msg);

    void showMoreComments(MoreCommentBean bean);

    void showNoMoreComments();
}
