/*
 * Runs the requests behind a project's comment view: each public method checks that a view is
 * attached, captures it, builds a request through ModelFactory, and routes the outcome to the view
 * or to a toast. Three request kinds are used: the project detail request, the comment-list
 * request for first, hot and next pages, and the user-action request for following, replying,
 * commenting, starring and liking. Methods that take a tag run executeWithTag with it, while the
 * comment-list loads use plain execute. No method passes onError to the view; failures go to
 * handleAction, to a result method with the status code, or to a toast.
 */
package com.talrato.illustration.home.presenter;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.request.CommentListLoader;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.home.bean.ProjectDetailBean;
import com.talrato.illustration.home.request.ProjectDetailRequest;
import com.talrato.illustration.home.view.ProjectCommentView;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论页面presenter
 */
public class CommentPresenter extends MvpPresenter<ProjectCommentView> {

    /**
     * Loads one project's detail from caller-built params; success goes to showProjectDetail.
     */
    public void loadProjectDetail(WeakHashMap<String, Object> params, String tag) {
        if (!isViewAttached()) {
            return;
        }
        // The view is read once into a final local, and the callbacks use that reference without
        // checking attachment again, so they call the view that was attached when the request
        // started.
        final ProjectCommentView view = getView();
        if (view == null) {
            return;
        }
        BaseModel request = ModelFactory.create(ProjectDetailRequest.class.getName());
        request.setParams(params);
        request.executeWithTag(new ResultCallback<ProjectDetailBean>() {
            @Override
            public void onSuccess(ProjectDetailBean result) {
                view.showProjectDetail(result);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int statusCode, String failureMessage) {
                // handleAction receives the raw statusCode and failureMessage, so the view decides
                // how to react to each code.
                view.handleAction(statusCode, failureMessage);
            }
        }, tag);
    }

    /**
     * Sends follow or unfollow for one user. The result arrives as a raw string and is parsed here.
     */
    public void followUser(String uid, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectCommentView view = getView();
        if (view == null) {
            return;
        }
        // A fresh map holding only uid is built here, so the caller cannot add other params to the
        // follow request.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("uid", uid);
        BaseModel request = ModelFactory.create(UserActionLoader.class.getName());
        request.setParams(params);
        request.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The constructor throws JSONException when the result is not a JSON object;
                    // the catch then prints the trace and showFollowStatus is not called.
                    JSONObject jsonObj = new JSONObject(result);
                    // optInt yields 0 when follow_status is missing or not numeric, so such a
                    // response still reaches the view as status 0; for example a body of {} gives
                    // 0.
                    int status = jsonObj.optInt("follow_status");
                    view.showFollowStatus(status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int statusCode, String failureMessage) {
                // Follow failures go to handleAction, not to a toast as for the star and like
                // calls.
                view.handleAction(statusCode, failureMessage);
            }
        }, tag);
    }

    public void loadComments(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectCommentView view = getView();
        if (view == null) {
            return;
        }
        // Loads the comment list with the given params. The result is handed to the view's
        // showComments.
        BaseModel request = ModelFactory.create(CommentListLoader.class.getName());
        request.setParams(params);
        request.execute(new ResultCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean result) {
                view.showComments(result);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int statusCode, String failureMessage) {
                view.handleAction(statusCode, failureMessage);
            }
        });
    }

    /**
     * Unlike followUser, the raw result string is handed on unparsed, and a failure's statusCode
     * and message reach the same onReplyDone method.
     */
    public void replyToComment(WeakHashMap<String, Object> params, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectCommentView view = getView();
        if (view == null) {
            return;
        }
        // The same user-action request class serves follow, reply, comment, both star calls and
        // like; in this presenter only the params and the view method called on return differ
        // between them.
        BaseModel request = ModelFactory.create(UserActionLoader.class.getName());
        request.setParams(params);
        request.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Success reuses onReplyDone with the fixed code 100 and the raw result, so
                // the view tells the two outcomes apart by code.
                view.onReplyDone(100, result);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int statusCode, String failureMessage) {
                view.onReplyDone(statusCode, failureMessage);
            }
        }, tag);
    }

    /**
     * Builds its params with addParam instead of setParams, so the caller supplies pid, content
     * and tag rather than a map.
     */
    public void addComment(String pid, String content, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectCommentView view = getView();
        if (view == null) {
            return;
        }
        BaseModel request = ModelFactory.create(UserActionLoader.class.getName());
        // pid and value are added one by one, with content sent as value.
        request.addParam("pid", pid);
        request.addParam("value", content);
        request.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Same pattern as replyToComment: success calls showCommentResult with code 100, and
                // failure calls it with statusCode.
                view.showCommentResult(100, result);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int statusCode, String failureMessage) {
                view.showCommentResult(statusCode, failureMessage);
            }
        }, tag);
    }

    /**
     * Only pid is sent, with no value, unlike addComment.
     */
    public void toggleStar(String pid, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectCommentView view = getView();
        if (view == null) {
            return;
        }
        BaseModel request = ModelFactory.create(UserActionLoader.class.getName());
        request.addParam("pid", pid);
        request.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Success calls onStarToggled without the result, so the view gets no data from
                // the server's reply through this call.
                view.onStarToggled();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int statusCode, String failureMessage) {
                // Failures show failureMessage as a toast through CommonUtils instead of reaching
                // the view, and the status code is dropped.
                CommonUtils.showToast(failureMessage, false);
            }
        }, tag);
    }

    /**
     * Mirrors toggleStar with the same request and a pid-only param; success calls onLikeToggled
     * instead, and failures also become a toast.
     */
    public void toggleLike(String pid, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectCommentView view = getView();
        if (view == null) {
            return;
        }
        BaseModel request = ModelFactory.create(UserActionLoader.class.getName());
        request.addParam("pid", pid);
        request.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.onLikeToggled();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int statusCode, String failureMessage) {
                CommonUtils.showToast(failureMessage, false);
            }
        }, tag);
    }

    /**
     * fullRefresh 决定结果交给 showCommentsFullRefresh 还是 showCommentsPartialRefresh
     */
    public void loadHotComments(WeakHashMap<String, Object> params, final boolean fullRefresh) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectCommentView view = getView();
        if (view == null) {
            return;
        }
        // Uses the same comment-list request as loadComments and loadMoreComments. Only the view
        // method called on success differs.
        BaseModel request = ModelFactory.create(CommentListLoader.class.getName());
        request.setParams(params);
        request.execute(new ResultCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean result) {
                if (fullRefresh) {
                    view.showCommentsFullRefresh(result);
                } else {
                    view.showCommentsPartialRefresh(result);
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int statusCode, String failureMessage) {
                // Failures from hot loads go to handleAction whatever the value of fullRefresh.
                view.handleAction(statusCode, failureMessage);
            }
        });
    }

    /**
     * Nothing here adds paging values, so which page comes back is set entirely by the params the
     * caller builds.
     */
    public void loadMoreComments(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectCommentView view = getView();
        if (view == null) {
            return;
        }
        BaseModel request = ModelFactory.create(CommentListLoader.class.getName());
        request.setParams(params);
        request.execute(new ResultCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean result) {
                // The next page reuses the comment-list request, and the result goes to appendComments.
                view.appendComments(result);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int statusCode, String failureMessage) {
                view.handleAction(statusCode, failureMessage);
            }
        });
    }

    /**
     * Unlike toggleStar, the target comment is identified by a caller-built params map rather than
     * a pid argument; success calls onCommentStarred without the result.
     */
    public void starComment(WeakHashMap<String, Object> params, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectCommentView view = getView();
        if (view == null) {
            return;
        }
        // The star goes through the user-action request with the tag, and failures surface as a
        // toast.
        BaseModel request = ModelFactory.create(UserActionLoader.class.getName());
        request.setParams(params);
        request.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.onCommentStarred();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int statusCode, String failureMessage) {
                CommonUtils.showToast(failureMessage, false);
            }
        }, tag);
    }
}
