package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.ProjectImageBean;

/**
 * Project detail callbacks covering praise count, comments, images, a second loading indicator and
 * follow state changes.
 */
public interface ProjectDetailView extends BaseView {
    void setPraiseCount(int count);
    void showComment(CommentBean data);
    void showProjectImage(ProjectImageBean bean);

    void onProjectDeleted();
    void onStarStatusChanged();

    void onFollowed();

    void onUnfollowed();
}
