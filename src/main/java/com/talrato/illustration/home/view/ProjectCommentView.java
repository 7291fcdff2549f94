package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.home.bean.ProjectDetailBean;

/**
 * Project comment screen. Comment pages are shown or appended, and star and like results are
 * applied. Reply and comment results have separate callbacks carrying code and message.
 */
public interface ProjectCommentView extends BaseView {


    void showProjectDetail(ProjectDetailBean data);


    void onReplyDone(int code, String msg);

    void appendComments(CommentBean commentBean);

    void showFollowStatus(int status);

    void onLikeToggled();

    void showComments(CommentBean commentBean);

    void showCommentsFullRefresh(CommentBean commentBean);

    void showCommentResult(int code, String msg);

    void showCommentsPartialRefresh(CommentBean commentBean);

    void onStarToggled();

    void onCommentStarred();

}
