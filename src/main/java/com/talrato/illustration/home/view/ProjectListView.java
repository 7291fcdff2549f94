package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.home.bean.ProjectBean;

/**
 * Project list screen. Projects are added a page at a time, a failed load has its own callback,
 * and star, like, follow and report results are applied.
 */
public interface ProjectListView extends BaseView {


    void onStarToggled();

    void addProject(ProjectBean project);

    void showFollowStatus(int status);

    void onLikeToggled();

    void showRecommendUserFollowStatus(int status);

    void showReportSuccess();

    void onLoadFailed();

}
