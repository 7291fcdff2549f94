/*
 * Implemented by the category screen, which receives one CategoryBean through showCategory.
 */
package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.home.bean.CategoryBean;

public interface CategoryView extends BaseView {

    /**
     * 展示分类信息
     *
     * @param data CategoryBean
     */
    void showCategory(CategoryBean data);

}
