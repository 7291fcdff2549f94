package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.usercenterlib.bean.BlackUserBean;

/**
 * Receives the blacklist, the removal of one user, and the empty state.
 */
public interface BlackListView extends BaseView {
    void onBlackUserRemoved(BlackUserBean bean);

    void showEmpty();

    void onBlackListLoaded(BlackUserBean bean);
}
