/*
 * Backs a project-video screen: loading its comments, loading the first and later pages of its
 * videos, deleting a work, following its author and starring it. Every method guards on an
 * attached, non-null view, captures it, builds a request through ModelFactory, and forwards the
 * outcome to that view from an anonymous callback. Comment and video loads run without a tag
 * through CommentListLoader and ProjectVideoRequest. Follow and star run tagged through
 * UserActionLoader with a single id parameter.
 */
package com.talrato.illustration.common.presenter;

import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.ProjectVideoBean;
import com.talrato.illustration.common.request.CommentListLoader;
import com.talrato.illustration.common.request.ProjectVideoRequest;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.callback.ProjectVideoView;
import com.talrato.illustration.common.utils.CommonUtils;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectPresenter2 extends MvpPresenter<ProjectVideoView> {

    public void loadProjectComments(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final ProjectVideoView view = getView();
        if (view == null) return;
        // Uses CommentListLoader rather than the CommentListRequest used by the comment presenter,
        // and its result type is CommentBean.
        RequestBuilder builder = ModelFactory.create(CommentListLoader.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<CommentBean>() {

            @Override
            public void onFailure(int errorCode, String message) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(CommentBean bean) {
                view.showVideoComment(bean);
            }
        });
    }


    public void loadProjectVideo(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final ProjectVideoView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(ProjectVideoRequest.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<ProjectVideoBean>() {
            @Override
            public void onFailure(int errorCode, String message) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(ProjectVideoBean bean) {
                view.showVideos(bean);
            }
        });
    }

    public void loadMoreProjectVideos(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final ProjectVideoView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(ProjectVideoRequest.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<ProjectVideoBean>() {
            @Override
            public void onFailure(int errorCode, String message) {
                // Any failure while paging reaches the view as noMoreData with the code and
                // message, whereas a failed first-page load produces no view call.
                view.noMoreData(errorCode, message);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(ProjectVideoBean bean) {
                // The next page's bean goes to showMoreVideos, while loadProjectVideo sends its
                // bean to showVideos.
                view.showMoreVideos(bean);
            }
        });
    }

    public void deleteOpus(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final ProjectVideoView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(DeleteOpusRequest.class.getName());
        builder.setParams(params);
        // This is a raw ResultCallback, so the success value arrives as an Object and is ignored;
        // only the view notification matters.
        builder.execute(new ResultCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                // A failed delete only shows the server message as a toast, and the view is not
                // told.
                CommonUtils.showToast(message, false);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(Object result) {
                view.onProjectDeleted();
            }
        });
    }

    /**
     * This sends the same follow request that PicSourcePresenter and UserPresenter use, but
     * reports to this screen's view.
     */
    public void changeFollowStatus(String uid, final String tag) {
        if (!isViewAttached()) return;
        final ProjectVideoView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("uid", uid);
        builder.executeWithTag(new ResultCallback<String>() {

            @Override
            public void onFailure(int errorCode, String message) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // optInt falls back to 0 when follow_status is absent or non-numeric.
                    int status = object.optInt("follow_status");
                    view.onFollowStatusChanged(status);
                } catch (JSONException e) {
                    // A response that is not JSON is logged, and the view is left unchanged.
                    e.printStackTrace();
                }
            }
        }, tag);
    }

    public void starProject(String pid, final String tag) {
        if (!isViewAttached()) return;
        final ProjectVideoView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        // Only the project id is sent, and the caller's tag goes to executeWithTag.
        builder.addParam("pid", pid);
        // Because the callback is raw, the response body is never parsed, and any success simply
        // triggers onStarStatusChanged without a new state value.
        builder.executeWithTag(new ResultCallback() {

            @Override
            public void onFailure(int errorCode, String message) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(Object result) {
                view.onStarStatusChanged();
            }
        }, tag);
    }
}
