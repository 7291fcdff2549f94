/*
 * Serves a project detail screen: it loads comments and images, changes follow status, deletes the
 * work, and records downloads, stars and likes. Every method checks that a ProjectDetailView is
 * attached and non-null, creates a request model by class name and calls one view method on
 * success. The list and delete calls pass the caller's params map to execute. The follow,
 * download, star and like calls add a single id and send it with executeWithTag, so the caller's
 * url picks the endpoint. Of all these methods, deleteOpus alone reacts to failure, by showing the
 * server message as a toast.
 */
package com.talrato.illustration.common.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.ProjectImageBean;
import com.talrato.illustration.common.callback.ProjectDetailView;
import com.talrato.illustration.common.request.CommentListLoader;
import com.talrato.illustration.common.request.ProjectImageRequest;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.utils.CommonUtils;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectPresenter extends MvpPresenter<ProjectDetailView> {
    public void loadComment(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final ProjectDetailView view = getView();
        if (view  == null) {
            return;
        }
        BaseModel requestBuilder = ModelFactory.create(CommentListLoader.class.getName());
        requestBuilder.setParams(params);
        // This sends the same CommentListLoader request that CommentPresenter uses, but the result
        // goes to showComment.
        requestBuilder.execute(new ResultCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean commentBean) {
               view.showComment(commentBean);
            }
            @Override
            public void onFailure(int i, String s) {}
            @Override
            public void onError() {
            }
        });
    }
    public void loadProjectImages(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final ProjectDetailView view = getView();
        if (view  == null) {
            return;
        }
        // ProjectImageRequest sets its own fixed endpoint, so execute needs no url and the params
        // map alone shapes the query.
        BaseModel requestBuilder = ModelFactory.create(ProjectImageRequest.class.getName());
        requestBuilder.setParams(params);
        requestBuilder.execute(new ResultCallback<ProjectImageBean>() {
            @Override
            public void onSuccess(ProjectImageBean projectImageBean) {
               view.showProjectImage(projectImageBean);
            }
            @Override
            public void onFailure(int i, String s) {}
            @Override
            public void onError() {
            }
        });
    }
    public void changeFollowStatus(String uid , String url) {
        if (!isViewAttached()) return;
        final ProjectDetailView view = getView();
        if (view  == null) {
            return;
        }
        BaseModel requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        // Only uid is sent; the url given by the caller selects the endpoint that acts on it.
        requestBuilder.addParam("uid", uid);
        requestBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt yields 0 when follow_status is missing or not numeric: a body of
                    // {"follow_status":1} reports 1, and {} reports 0. A body that is not valid
                    // JSON throws before the view is called, so the view gets nothing.
                    int status = jsonObject.optInt("follow_status");
                    view.onFollowStatusChanged(status);
                } catch (JSONException e) {
                }
            }
            @Override
            public void onFailure(int code, String msg) {

            }
            @Override
            public void onError() {

            }
        }, url);
    }
    public void deleteOpus(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final ProjectDetailView view = getView();
        if (view == null) {
            return;
        }
        BaseModel requestBuilder = ModelFactory.create(DeleteOpusRequest.class.getName());
        requestBuilder.setParams(params);
        // DeleteOpusRequest posts params to the owner-delete endpoint; this raw callback ignores
        // the response body and only signals onProjectDeleted.
        requestBuilder.execute(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onProjectDeleted();
            }
            @Override
            public void onError() {
            }
            @Override
            public void onFailure(int i, String s) {
                // A failed delete shows the server message as a toast and does not call the view.
                CommonUtils.showToast(s, false);
            }
        });
    }
    /**
     * recordDownload, starProject and likeProject each send only pid, so the url alone selects the
     * action; success triggers one view call.
     */
    public void recordDownload(String pid , String url) {
        if (!isViewAttached()) return;
        final ProjectDetailView view = getView();
        if (view  == null) {
            return;
        }
        BaseModel requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        requestBuilder.addParam("pid", pid);
        requestBuilder.executeWithTag(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onDownloadRecorded();
            }
            @Override
            public void onFailure(int code, String msg) {
            }
            @Override
            public void onError() {
            }
        }, url);
    }
    public void starProject(String pid , String url) {
        if (!isViewAttached()) return;
        final ProjectDetailView view = getView();
        if (view  == null) {
            return;
        }
        BaseModel requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        requestBuilder.addParam("pid", pid);
        requestBuilder.executeWithTag(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // onStarStatusChanged takes no argument, so the response body is discarded and the
                // view gets no new star state from it.
                view.onStarStatusChanged();
            }
            @Override
            public void onFailure(int code, String msg) {
            }
            @Override
            public void onError() {
            }
        }, url);
    }
    public void likeProject(String pid, String url) {
        if (!isViewAttached()) return;
        final ProjectDetailView view = getView();
        if (view  == null) {
            return;
        }
        BaseModel requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        requestBuilder.addParam("pid", pid);
        requestBuilder.executeWithTag(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // As with starring, the like response body is not read; the view is only told that
                // the call succeeded.
                view.onLikeStatusChanged();
            }
            @Override
            public void onFailure(int code, String msg) {
            }
            @Override
            public void onError() {
            }
        }, url);
    }
}
