package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.home.bean.SearchUserBean;

import java.util.List;

/**
 * Search results screen. Projects arrive as lists that are shown or appended, users come as
 * SearchUser lists, and empty and error states are separate.
 */
public interface SearchResultView extends BaseView {


    void showSearchLoading();

    void showSearchPage(int page);

    void showProjects(List<Project> projects);

    void appendProjects(List<Project> projects);

    void hideSearchLoading();

    void showSearchUsers(List<SearchUserBean.SearchUser> users);

    void showSearchEmpty();

    void showSearchError();
}
