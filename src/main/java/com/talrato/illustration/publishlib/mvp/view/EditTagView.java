/*
 * The contract EditTagPresenter calls to display the list of recommended tags taken from an
 * EditTagBean.
 */
package com.talrato.illustration.publishlib.mvp.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.publishlib.bean.EditTagBean;

import java.util.List;

public interface EditTagView extends BaseView {
    void showEditTags(List<EditTagBean.RecommentTag> editTags);
}
