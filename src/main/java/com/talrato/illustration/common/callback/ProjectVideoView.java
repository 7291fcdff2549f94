package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.ProjectVideoBean;

/**
 * Video project callbacks: comments, video data, count, a separate loading indicator and a
 * no-more-data notice with a code and message.
 */
public interface ProjectVideoView extends BaseView {
    void showVideoComment(CommentBean data);
    void showVideo(ProjectVideoBean bean);
    void setVideoCount(int count);
    void showVideoLoading();
    void hideVideoLoading();

    void showVideoDetail(ProjectVideoBean bean);

    void noMoreData(int errorCode, String msg);
}
