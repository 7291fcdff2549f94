/*
 * Contract the video presenter drives: show or append video data, report failures through
 * noMoreData, and show follow status and comments.
 */
package com.talrato.illustration.photovideolib.mvp.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.ProjectVideoBean;

public interface VideoView2 extends BaseView {
    void showVideos(ProjectVideoBean data);

    void appendVideos(ProjectVideoBean data);
    void noMoreData(int code, String msg);

    void showFollowStatus(int status);

    void showComments(CommentBean data);
}
