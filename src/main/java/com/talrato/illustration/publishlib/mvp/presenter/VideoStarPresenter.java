/*
 * Loads the projects a user liked into VideoStarView, and both methods send the same
 * VideoStarModel request with the caller's params. loadUserLikesProjects passes its result to
 * showUserLikesProjects, and loadMoreLikeProjects passes its result to showMoreLikeProjects. In
 * both methods a server failure reaches noMoreData with its code and message.
 */
package com.talrato.illustration.publishlib.mvp.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.SendVideoStarBean;
import com.talrato.illustration.publishlib.mvp.model.VideoStarModel;
import com.talrato.illustration.publishlib.mvp.view.VideoStarView;

import java.util.WeakHashMap;

public class VideoStarPresenter extends MvpPresenter<VideoStarView> {
    public void loadUserLikesProjects(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final VideoStarView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(VideoStarModel.class.getName());

        builder.setParams(params);
        builder.execute(new ResultCallback<SendVideoStarBean>() {
            @Override
            public void onError() {
                // A transport error here is reported through noMoreData with the fixed code 212
                // and an empty message, so the view handles it like a server failure.
                view.noMoreData(212, "");
            }

            @Override
            public void onSuccess(SendVideoStarBean data) {
                view.showUserLikesProjects(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.noMoreData(code, msg);
            }
        });

    }

    public void loadMoreLikeProjects(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final VideoStarView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(VideoStarModel.class.getName());

        builder.setParams(params);
        builder.execute(new ResultCallback<SendVideoStarBean>() {
            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(SendVideoStarBean data) {
                view.showMoreLikeProjects(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.noMoreData(code, msg);
            }
        });
    }
}
