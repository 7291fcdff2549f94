package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.home.bean.ProjectBean;

/**
 * Project list screen with separate loading, empty and no-network states. Projects are added one
 * at a time.
 */
public interface ProjectListView extends BaseView {


    void showLoadingIndicator();

    void addProject(ProjectBean project);

    void showCount(int count);

    void hideEmpty();

    void removeProjectAt(int position);

    void showEmptyState();

    void showNoNetwork();

}
