/*
 * Receives the first page of liked tags, later pages separately, and a code and message when no
 * more data comes.
 */
package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.usercenterlib.bean.UserLikeTagBean;

public interface LikeTagView extends BaseView {
    void noMoreData(int code, String msg);

    void onTagsLoaded(UserLikeTagBean bean);

    void onMoreTagsLoaded(UserLikeTagBean bean);
}
