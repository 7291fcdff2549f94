/*
 * AuthorPresenter sends follow_status ints here, along with first and later author pages as
 * SearchNewUser lists.
 */
package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.home.bean.SearchNewUser;

import java.util.List;

public interface SearchAuthorView extends BaseView {

    void setFollowStatus(int status);

    void appendAuthors(List<SearchNewUser> data);

    void showAuthors(List<SearchNewUser> data);
}
