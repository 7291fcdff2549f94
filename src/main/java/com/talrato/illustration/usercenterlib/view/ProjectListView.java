/*
 * Receives the first page of projects and later pages separately, plus a code and message when no
 * more data comes.
 */
package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.UserProjectBean;

public interface ProjectListView extends BaseView {
    void noMoreData(int code, String msg);

    void onProjectsLoaded(UserProjectBean bean);

    void onMoreProjectsLoaded(UserProjectBean bean);
}
