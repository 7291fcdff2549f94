/*
 * Presenter that runs model requests for the video screen and routes results to the attached
 * VideoView2. Each public method first returns quietly when no view is attached or getView yields
 * null. It then creates a model by class name through ModelFactory, gives it parameters and
 * executes it with a ResultCallback. refreshVideos and loadMoreVideos use the same VideoListModel
 * and differ only in calling showVideos or appendVideos, and both report failures through
 * noMoreData. changeFollow and changeStar go through UserActionLoader with executeWithTag, passing
 * the given path as the tag.
 */
package com.talrato.illustration.photovideolib.mvp.presenter;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.request.CommentListLoader;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.photovideolib.mvp.model.VideoListModel;
import com.talrato.illustration.photovideolib.mvp.view.VideoView2;
import com.talrato.illustration.common.bean.ProjectVideoBean;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPresenter extends MvpPresenter<com.talrato.illustration.photovideolib.mvp.view.VideoView2> {

    /**
     * The caller's map is handed to the model as-is; success replaces the shown data via
     * showVideos, failure goes to noMoreData, errors are ignored.
     */
    public void refreshVideos(WeakHashMap<String, Object> args) {
        if (!isViewAttached()) {
            return;
        }
        // The callbacks use this captured reference and do not recheck attachment when the result
        // arrives.
        final com.talrato.illustration.photovideolib.mvp.view.VideoView2 view = getView();
        if (view == null) {
            return;
        }

        // The raw BaseModel type means the callback's ProjectVideoBean type argument is not
        // checked against what the created model delivers.
        BaseModel builder = ModelFactory.create(VideoListModel.class.getName());
        builder.setParams(args);
        builder.execute(new ResultCallback<ProjectVideoBean>() {
            @Override
            public void onSuccess(ProjectVideoBean data) {
                view.showVideos(data);
            }

            @Override
            public void onFailure(int code, String message) {
                view.noMoreData(code, message);
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Same request as refreshVideos; only the success path differs, handing the data to
     * appendVideos.
     */
    public void loadMoreVideos(WeakHashMap<String, Object> args) {
        if (!isViewAttached()) {
            return;
        }
        final com.talrato.illustration.photovideolib.mvp.view.VideoView2 view = getView();
        if (view == null) {
            return;
        }
        BaseModel builder = ModelFactory.create(VideoListModel.class.getName());
        builder.setParams(args);
        builder.execute(new ResultCallback<ProjectVideoBean>() {
            @Override
            public void onSuccess(ProjectVideoBean data) {
                view.appendVideos(data);
            }

            @Override
            public void onFailure(int code, String message) {
                view.noMoreData(code, message);
            }

            @Override
            public void onError() {
            }
        });
    }
    /**
     * 请求评论列表
     */
    public void fetchComments(WeakHashMap<String, Object> params) {
        // Only success reaches the view through showComments; failures and errors are dropped.
        if (!isViewAttached()) {
            return;
        }
        final VideoView2 view = getView();
        if (view == null) {
            return;
        }
        BaseModel builder = ModelFactory.create(CommentListLoader.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean data) {
                view.showComments(data);
            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Sends uid through executeWithTag, passing path unchanged.
     */
    public void changeFollow(String uid, String path) {
        if (!isViewAttached()) {
            return;
        }
        final VideoView2 view = getView();
        if (view == null) {
            return;
        }
        // uid is the only parameter added, and path travels as the tag argument of executeWithTag.
        BaseModel builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("uid", uid);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject objRe = new JSONObject(data);
                    // optInt yields 0 when follow_status is missing, so {"follow_status":1} shows
                    // 1 but {} shows 0; a body that is not JSON is only printed and the view is
                    // not updated.
                    int followStatus = objRe.optInt("follow_status");
                    view.showFollowStatus(followStatus);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onError() {
            }
        }, path);
    }

    /**
     * Sends pid to path; every outcome is ignored, so the view gets no feedback.
     */
    public void changeStar(String pid, String path) {
        if (!isViewAttached()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        // pid is the only parameter; the raw ResultCallback accepts any result type.
        BaseModel builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("pid", pid);
        builder.executeWithTag(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onError() {
            }
        }, path);
    }
}
