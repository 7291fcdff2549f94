/*
 * Loads the user's liked-tag list for a LikeTagView, as a first page and as further pages, and
 * submits a chosen set of tags. Each public method first returns unless a view is attached and
 * getView gives a non-null one. It then builds a request with ModelFactory from a loader class
 * name and runs it. The callback reports to the view captured at call time. The two list loads
 * send the same request type and differ only in which view method gets the result; both send
 * failures to noMoreData.
 */
package com.talrato.illustration.usercenterlib.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.usercenterlib.api.UserLikeTagList;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.usercenterlib.bean.UserLikeTagBean;
import com.talrato.illustration.usercenterlib.view.LikeTagView;

import java.util.WeakHashMap;

/**
 * 我喜欢的标签页
 */
public class LikeTagPresenter extends MvpPresenter<LikeTagView> {
    public LikeTagPresenter() {
    }

    /**
     * 提交选中的标签
     */
    public void submitTagAction(String tags, String submitApiAction) {
        if (!isViewAttached()) return;
        // The view is read once and held in a final local so the anonymous callback can reach it
        // later.
        final LikeTagView view = getView();
        if (null == view) return;
        RequestBuilder requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        // The tags go as one string under the "tid" key. The endpoint is the submitApiAction path
        // given to executeWithTag.
        requestBuilder.addParam("tid", tags);
        // All three outcomes are left empty, so the view receives no call after a submission,
        // whether it works or not.
        requestBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String resultInfo) { }

            @Override
            public void onError() {}

            @Override
            public void onFailure(int code, String errMsg) {}

        }, submitApiAction);
    }

    /**
     * 请求用户标签列表
     */
    public void fetchLikeTags(WeakHashMap<String, Object> param) {
        if (!isViewAttached()) return;
        final LikeTagView view = getView();
        if (null == view) return;
        RequestBuilder requestBuilder = ModelFactory.create(UserLikeTagList.class.getName());
        // The caller's map becomes the whole parameter set, so any keys the list needs must
        // already be in it.
        requestBuilder.setParams(param);
        requestBuilder.execute(new ResultCallback<UserLikeTagBean>() {
            @Override
            public void onSuccess(UserLikeTagBean result) {
                view.onTagsLoaded(result);
            }

            @Override
            public void onError() {}

            @Override
            public void onFailure(int code, String errMsg) {
                // A failure on the first load is also reported through noMoreData, with the server
                // code and message passed through.
                view.noMoreData(code, errMsg);
            }

        });
    }

    /**
     * 请求更多用户标签列表
     */
    public void fetchMoreLikeTags(WeakHashMap<String, Object> param) {
        if (!isViewAttached()) return;
        final LikeTagView view = getView();
        if (null == view) return;
        RequestBuilder requestBuilder = ModelFactory.create(UserLikeTagList.class.getName());
        requestBuilder.setParams(param);
        requestBuilder.execute(new ResultCallback<UserLikeTagBean>() {
            @Override
            public void onSuccess(UserLikeTagBean result) {
                // Further pages go to onMoreTagsLoaded, so the view can tell them apart from the
                // first load.
                view.onMoreTagsLoaded(result);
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
