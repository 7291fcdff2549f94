package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.home.bean.ProjectBean;

/**
 * Favorite and related projects arrive separately, each as an unchecked ProjectBean.
 */
public interface ProjectFavoriteView extends BaseView {

    void showFavoriteProject(ProjectBean info);

    void showRelatedProject(ProjectBean projectInfo);

}
