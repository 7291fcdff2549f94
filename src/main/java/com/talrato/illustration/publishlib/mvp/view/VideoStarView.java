/*
 * The callbacks VideoStarPresenter uses: one result method for each load method, plus noMoreData
 * for failures with a code and a message.
 */
package com.talrato.illustration.publishlib.mvp.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.SendVideoStarBean;

public interface VideoStarView extends BaseView {
    void showMoreLikeProjects(SendVideoStarBean bean);

    void showUserLikesProjects(SendVideoStarBean bean);

    void noMoreData(int code, String msg);
}
