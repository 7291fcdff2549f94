package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.usercenterlib.bean.FollowBean;

/**
 * The follow status, the first page and later pages each arrive separately.
 */
public interface FollowView extends BaseView {
    void onFollowStatusChanged(int followStatus);

    void onFollowLoaded(FollowBean bean);

    void onMoreFollowLoaded(FollowBean bean);
}
