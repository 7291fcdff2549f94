package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.home.bean.ProjectDetailBean;

/**
 * Project comment screen. Comments can be added, appended, updated, deleted or cleared. Request
 * errors and comment errors have separate callbacks carrying code and message.
 */
public interface ProjectCommentView extends BaseView {


    void showProjectDetail(ProjectDetailBean data);


    void showRequestError(int code, String error);

    void addComment(CommentBean commentBean);

    void showFollowStatus(int status);

    void clearComments();

    void deleteComment(CommentBean commentBean);

    void updateComment(CommentBean commentBean);

    void showCommentError(int code, String msg);

    void appendComment(CommentBean commentBean);

    void onRefreshDone();

    void showLoginPrompt();

}
