/*
 * Callbacks that deliver the first page of favorites, later pages, or a failure code and message.
 */
package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.common.bean.FavoriteListBean;

public interface FavoriteListView extends BaseView {
    void onFavoritesLoaded(FavoriteListBean bean);

    void onFavoritesFailed(int errorCode, String msg);

    void showMoreFavorites(FavoriteListBean bean);
}
