package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.FavoriteListBean;
import com.talrato.illustration.home.bean.ProjectBean;

/**
 * Social data for a project. Collect results carry an id and a message, follow state is an int,
 * and favorites arrive as one FavoriteListBean.
 */
public interface ProjectSocialView extends BaseView {

    void showLoading3();

    void showCollectResult(String collectId, String msg);

    void showFollowState(int status);

    void showCommentItem(CommentBean commentItem);

    void showFavorites(FavoriteListBean favoriteInfo);

    void showProjectItem(ProjectBean item);

    void hideLoading3();

    void addProjectItem(ProjectBean item);

    void showEmpty();

    void showRefreshing();

    void notifyDataChanged();
}
