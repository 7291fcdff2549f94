package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.ProjectImageBean;

/**
 * Project detail callbacks covering follow status, comments, images, deletion and the results of
 * star, like and download requests.
 */
public interface ProjectDetailView extends BaseView {
    void onFollowStatusChanged(int followStatus);
    void showComment(CommentBean data);
    void showProjectImage(ProjectImageBean bean);

    void onProjectDeleted();
    void onStarStatusChanged();

    void onDownloadRecorded();

    void onLikeStatusChanged();
}
