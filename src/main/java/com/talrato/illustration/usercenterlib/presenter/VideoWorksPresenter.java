/*
 * Pages through the user's favourites list (FavoriteList) for a ProjectCollectView. fetchFavorites
 * and fetchMoreFavorites each return early without a view, send the caller's parameter map as it
 * is and receive a typed UserProjectBean. The first sends its result to onCollectsLoaded and the
 * second to onMoreCollectsLoaded. Failures of both go to noMoreData, and onError does nothing.
 */
package com.talrato.illustration.usercenterlib.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.UserProjectBean;
import com.talrato.illustration.usercenterlib.api.FavoriteList;
import com.talrato.illustration.usercenterlib.view.ProjectCollectView;

import java.util.WeakHashMap;

/**
 * 动画作品包 P层
 */
public class VideoWorksPresenter extends MvpPresenter<ProjectCollectView> {
    public VideoWorksPresenter() {}

    /**
     * 首次加载动画包
     */
    public void fetchFavorites(WeakHashMap<String, Object> param) {
        if (!isViewAttached()) return;
        final ProjectCollectView view = getView();
        if (null == view) return;
        RequestBuilder requestBuilder = ModelFactory.create(FavoriteList.class.getName());
        // The map is passed through unchanged, and this presenter adds no keys.
        requestBuilder.setParams(param);
        requestBuilder.execute(new ResultCallback<UserProjectBean>() {

            @Override
            public void onSuccess(UserProjectBean result) {
                // The result comes typed through the callback, so no JSON handling happens here.
                view.onCollectsLoaded(result);
            }

            @Override
            public void onError() {}

            @Override
            public void onFailure(int code, String errMsg) {
                // Even a first-load failure is reported through noMoreData, with the server code
                // and message.
                view.noMoreData(code, errMsg);
            }

        });
    }

    /**
     * 加载更多动画包
     */
    public void fetchMoreFavorites(WeakHashMap<String, Object> param) {
        if (!isViewAttached()) return;
        final ProjectCollectView view = getView();
        if (null == view) return;
        // This is the same request as fetchFavorites. Only the success callback,
        // onMoreCollectsLoaded, differs.
        RequestBuilder requestBuilder = ModelFactory.create(FavoriteList.class.getName());
        requestBuilder.setParams(param);
        requestBuilder.execute(new ResultCallback<UserProjectBean>() {
            @Override
            public void onSuccess(UserProjectBean result) {
                // Further pages use their own callback so the view can tell them apart from the
                // first load.
                view.onMoreCollectsLoaded(result);
            }

            @Override
            public void onError() {}

            @Override
            public void onFailure(int code, String errMsg) {
                view.noMoreData(code, errMsg);
            }

        });
    }

}
