/*
 * HotTagPresenter passes the HotTagRequest result here without a null check.
 */
package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.home.bean.HotTagProjectsBean;

public interface HotTagView extends BaseView {

    void showHotTagProjects(HotTagProjectsBean info);

}
