package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.FavoriteListBean;
import com.talrato.illustration.home.bean.ProjectBean;

/**
 * Social data for a project. An added comment carries its text and the response, follow state is an int,
 * and favorites arrive as one FavoriteListBean.
 */
public interface ProjectSocialView extends BaseView {

    void onStarToggled();

    void showCommentAdded(String commentMessage, String response);

    void showFollowState(int status);

    void showCommentItem(CommentBean commentItem);

    void showFavorites(FavoriteListBean favoriteInfo);

    void appendRelatedProjects(ProjectBean item);

    void onLikeToggled();

    void showRelatedProjects(ProjectBean item);

    void showReportSuccess();

    void onProjectDeleted();

    void onUserBlacklisted();
}
