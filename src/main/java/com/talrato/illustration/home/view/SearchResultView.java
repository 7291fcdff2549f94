package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.home.bean.SearchUserBean;

import java.util.List;

/**
 * Search results screen. Projects arrive as lists that are shown or appended, users come as
 * SearchUser lists, and the error state is separate.
 */
public interface SearchResultView extends BaseView {


    void onStarToggled();

    void showFollowStatus(int status);

    void showProjects(List<Project> projects);

    void appendProjects(List<Project> projects);

    void onLikeToggled();

    void showSearchUsers(List<SearchUserBean.SearchUser> users);

    void showReportSuccess();

    void showSearchError();
}
