/*
 * Receives three notification lists, comments, follows and likes, each with separate callbacks for
 * the first page and for later pages. It also receives a code and message when no more data comes,
 * and a changed follow status.
 */
package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.usercenterlib.bean.NotCommentBean;
import com.talrato.illustration.usercenterlib.bean.NotFollowBean;
import com.talrato.illustration.usercenterlib.bean.NotLikeBean;

public interface NotifyView extends BaseView {
    void noMoreData(int code, String msg);

    void onCommentsLoaded(NotCommentBean bean);

    void onFollowNotifyLoaded(NotFollowBean bean);

    void onLikeNotifyLoaded(NotLikeBean bean);

    void onMoreCommentsLoaded(NotCommentBean bean);

    void onMoreFollowNotifyLoaded(NotFollowBean bean);

    void onMoreLikeNotifyLoaded(NotLikeBean bean);

    void onFollowStatusChanged(int followStatus);

}
