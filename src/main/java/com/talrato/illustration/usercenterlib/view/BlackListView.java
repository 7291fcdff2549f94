package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.usercenterlib.bean.BlackUserBean;

/**
 * Receives the blacklist, the removal of one user, and further pages of the blacklist.
 */
public interface BlackListView extends BaseView {
    void onBlackListLoaded(BlackUserBean bean);

    void onBlackUserRemoved();

    void onMoreBlackListLoaded(BlackUserBean bean);
}
