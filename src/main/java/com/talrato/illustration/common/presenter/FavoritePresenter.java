/*
 * Loads a favorites list for a FavoriteListView, either as a first page or as a further page. Each
 * call checks the view is attached and non-null, creates a FavoriteListLoader model by class name,
 * hands it the caller's params map and runs execute. The callback is bound to the view read before
 * the request.
 */
package com.talrato.illustration.common.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.FavoriteListBean;
import com.talrato.illustration.common.callback.FavoriteListView;
import com.talrato.illustration.common.request.FavoriteListLoader;

import java.util.WeakHashMap;

/**
 * loadFavorites and loadMoreFavorites send the same FavoriteListLoader request; they differ only in
 * which view methods receive the outcome.
 */
public class FavoritePresenter extends MvpPresenter<FavoriteListView> {
    public void loadFavorites(WeakHashMap<String, Object> params) {
        // If the view is detached or null, the method returns before any model is made, so no
        // callback can fire.
        if (!isViewAttached()) return;
        final FavoriteListView view = getView();
        if (view  == null) {
            return;
        }
        BaseModel requestBuilder = ModelFactory.create(FavoriteListLoader.class.getName());
        // The caller's map goes to the model unchanged; paging values must already be in it, since
        // nothing is added here.
        requestBuilder.setParams(params);
        requestBuilder.execute(new ResultCallback<FavoriteListBean>() {
            @Override
            public void onSuccess(FavoriteListBean model) {
                view.onFavoritesLoaded(model);
            }
            @Override
            public void onFailure(int code, String msg) {
                // First-page failures reach onFavoritesFailed with the server code and message.
                view.onFavoritesFailed(code, msg);
            }
            @Override
            public void onError() {
            }
        });
    }
    /**
     * A next-page load hands results to showMoreFavorites and failures to handleAction, with the server code
     * and message unchanged.
     */
    public void loadMoreFavorites(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final FavoriteListView view = getView();
        if (view  == null) {
            return;
        }
        BaseModel requestBuilder = ModelFactory.create(FavoriteListLoader.class.getName());
        requestBuilder.setParams(params);
        requestBuilder.execute(new ResultCallback<FavoriteListBean>() {
            @Override
            public void onSuccess(FavoriteListBean model) {
                view.showMoreFavorites(model);
            }
            @Override
            public void onFailure(int code, String msg) {
                view.handleAction(code, msg);
            }
            @Override
            public void onError() {
            }
        });
    }
}
