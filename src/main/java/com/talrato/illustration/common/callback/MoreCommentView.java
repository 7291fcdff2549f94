package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.MoreCommentBean;

/**
 * Callbacks for loading the first and later pages of comments, publishing a reply and starring a comment.
 */
public interface MoreCommentView extends BaseView {
    void onCommentsLoaded(MoreCommentBean bean);

    void onPublishResult(int errorCode, String msg);

    void showMoreComments(MoreCommentBean bean);

    void onStarSuccess();
}
