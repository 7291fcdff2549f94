package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.CommentBean;

/**
 * View callbacks for loading, publishing, starring and replying to comments; each failure carries an error
 * code and message.
 */
public interface CommentView extends BaseView {
    void onReplyResult(int errorCode, String msg);

    void onCommentLoaded(CommentBean bean);

    void onCommentsLoadFailed(int errorCode, String msg);

    void onMoreCommentsLoaded(CommentBean bean);

    void onPublishResult(int errorCode, String msg);

    void onStarSuccess();
}
