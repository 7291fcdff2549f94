/*
 * Fetches the user's liked works (UserLikesList) for a ProjectListView, as a first page and as
 * further pages. Both methods return early without a view and run the same request with the
 * caller's parameter map. They differ only in the success callback. Failures of either go to
 * noMoreData, and onError does nothing.
 */
package com.talrato.illustration.usercenterlib.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.UserProjectBean;
import com.talrato.illustration.usercenterlib.api.UserLikesList;
import com.talrato.illustration.usercenterlib.view.ProjectListView;

import java.util.WeakHashMap;

/**
 * 绘画作品包 P层
 */
public class PictureWorksPresenter extends MvpPresenter<ProjectListView> {
    public PictureWorksPresenter() {}

    /**
     * 首次加载绘画包
     */
    public void fetchLikedWorks(WeakHashMap<String, Object> param) {
        if (!isViewAttached()) return;
        final ProjectListView view = getView();
        if (null == view) return;
        RequestBuilder requestBuilder = ModelFactory.create(UserLikesList.class.getName());
        // The map is passed through unchanged, and this presenter adds no keys of its own.
        requestBuilder.setParams(param);
        requestBuilder.execute(new ResultCallback<UserProjectBean>() {

            @Override
            public void onSuccess(UserProjectBean result) {
                // The result arrives typed as UserProjectBean through the callback's type
                // parameter. No JSON is parsed here, unlike ProfilePresenter.
                view.onProjectsLoaded(result);
            }

            @Override
            public void onError() {}

            @Override
            public void onFailure(int code, String errMsg) {
                // Any failure, including one on the first load, goes to noMoreData with the server
                // code and message.
                view.noMoreData(code, errMsg);
            }

        });
    }

    /**
     * 加载更多绘画包
     */
    public void fetchMoreLikedWorks(WeakHashMap<String, Object> param) {
        if (!isViewAttached()) return;
        final ProjectListView view = getView();
        if (null == view) return;
        // This is the same request as fetchLikedWorks. Only the success callback,
        // onMoreProjectsLoaded, differs.
        RequestBuilder requestBuilder = ModelFactory.create(UserLikesList.class.getName());
        requestBuilder.setParams(param);
        requestBuilder.execute(new ResultCallback<UserProjectBean>() {
            @Override
            public void onSuccess(UserProjectBean result) {
                // Further pages use their own callback so the view can tell them apart from the
                // first page.
                view.onMoreProjectsLoaded(result);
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
