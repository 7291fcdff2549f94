package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.CommentBean;

/**
 * View callbacks for loading, deleting and replying to comments; each failure carries an error
 * code and message.
 */
public interface CommentView extends BaseView {
    void onLoadFailed(int errorCode, String msg);

    void onCommentLoaded(CommentBean bean);

    void onDeleteFailed(int errorCode, String msg);

    void onCommentDeleted(CommentBean bean);

    void onReplyFailed(int errorCode, String msg);

    void showEmpty();
}
