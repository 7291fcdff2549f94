package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.home.bean.ProjectBean;

/**
 * The first page and later pages of projects arrive separately, each as an unchecked ProjectBean.
 */
public interface ProjectFavoriteView extends BaseView {

    void showProjects(ProjectBean info);

    void appendProjects(ProjectBean projectInfo);

}
