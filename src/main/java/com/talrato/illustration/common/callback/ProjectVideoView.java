package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.ProjectVideoBean;

/**
 * Video project callbacks: comments, the first and later pages of videos, follow status, deletion
 * and star results, and a no-more-data notice with a code and message.
 */
public interface ProjectVideoView extends BaseView {
    void showVideoComment(CommentBean data);
    void showMoreVideos(ProjectVideoBean bean);
    void onFollowStatusChanged(int followStatus);
    void onProjectDeleted();
    void onStarStatusChanged();

    void showVideos(ProjectVideoBean bean);

    void noMoreData(int errorCode, String msg);
}
