/*
 * ProjectDetailPresenter calls showProject on load, showError on any load failure, and
 * onActionDone after a star.
 */
package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.home.bean.ProjectBean;

public interface ProjectDetailView extends BaseView {

    void showProject(ProjectBean projectBean);

    void showError();

    void onActionDone();

}
