/*
 * TagPresenter calls showTagInfo after loading a tag and onFollowSuccess after following it.
 */
package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.TagInfo;

public interface TagView extends BaseView {


    void showTagInfo(TagInfo data);

    void onFollowSuccess();

}
