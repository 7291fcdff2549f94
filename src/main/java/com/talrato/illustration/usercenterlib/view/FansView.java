package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.usercenterlib.bean.FansBean;

/**
 * The follow status, the first page of fans and later pages each arrive separately.
 */
public interface FansView extends BaseView {
    void onFollowStatusChanged(int followStatus);

    void onFansLoaded(FansBean bean);

    void onMoreFansLoaded(FansBean bean);
}
