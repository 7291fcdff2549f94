/*
 * A screen that receives a single ProjectBean through showProject.
 */
package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.home.bean.ProjectBean;

public interface ProjectView extends BaseView {

    void showProject(ProjectBean projectBean);

}
