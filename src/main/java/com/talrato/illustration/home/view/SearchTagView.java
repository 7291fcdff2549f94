/*
 * Search tag results arrive as SearchTag lists, either replacing the shown list or added to it.
 */
package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.home.bean.SearchTagBean;

import java.util.List;

public interface SearchTagView extends BaseView {


    void showSearchTags(List<SearchTagBean.SearchTag> tags);

    void appendSearchTags(List<SearchTagBean.SearchTag> tags);

}
