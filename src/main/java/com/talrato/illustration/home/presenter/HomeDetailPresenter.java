/*
 * Backs a project detail screen with the network calls for likes, stars, follows, comments,
 * reports, blacklisting, deletion, favorites and related projects, and passes each result to a
 * ProjectSocialView. Each method has the same shape. It checks that a view is attached and
 * non-null, gets a RequestBuilder from ModelFactory by request class name, fills it with the
 * caller's params or single addParam values, and runs it with a callback that calls one view
 * method on success. Action calls go through executeWithTag with the caller's tag, while loads use
 * execute. The class declares no fields, so its methods share no state here and need no call
 * order.
 */
package com.talrato.illustration.home.presenter;

import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.FavoriteListBean;
import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.presenter.DeleteOpusRequest;
import com.talrato.illustration.common.request.CommentListLoader;
import com.talrato.illustration.common.request.FavoriteListLoader;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.home.bean.ProjectBean;
import com.talrato.illustration.home.request.ProjectsByTidsRequest;
import com.talrato.illustration.home.view.ProjectSocialView;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeDetailPresenter extends MvpPresenter<ProjectSocialView> {

    /**
     * Sends only the pid through UserActionLoader, tagged with tag. The response body is ignored,
     * and success only calls onLikeToggled. Failure and error leave the view unchanged.
     */
    public void toggleLike(final String pid, String tag) {
        // The request is only built when a view is attached, and the null check on getView then
        // covers an attached view that still comes back null. Either way nothing is sent.
        if (isViewAttached()) {
            // The view is held in a final local so the anonymous callback can reach it. The
            // callback uses this captured reference and does not check attachment again when the
            // response arrives.
            final ProjectSocialView view = getView();
            if (view == null) {
                return;
            }
            // The request type is chosen by its class name string. Most methods in this class pass
            // this same UserActionLoader name and differ only in their params and success
            // callbacks.
            RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
            builder.addParam("pid", pid);
            // The caller's tag is the second argument to executeWithTag, after the callback.
            builder.executeWithTag(new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    view.onLikeToggled();
                }

                @Override
                public void onFailure(int statusCode, String message) {

                }

                @Override
                public void onError() {

                }
            }, tag);


        }
    }

    /**
     * Runs DeleteOpusRequest with the caller's params unchanged and reacts to success with
     * onProjectDeleted. The returned object is not read.
     */
    public void deleteProject(final WeakHashMap<String, Object> params) {
        // A nested-if guard. The methods from followUser down use early returns with the same
        // effect.
        if (isViewAttached()) {
            final ProjectSocialView view = getView();
            if (view == null) {
                return;
            }
            RequestBuilder builder = ModelFactory.create(DeleteOpusRequest.class.getName());
            // The caller's map is handed over as is, so the caller decides every key sent.
            builder.setParams(params);
            builder.execute(new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    view.onProjectDeleted();
                }

                @Override
                public void onFailure(int statusCode, String message) {
                    // In this class only deleteProject shows a failure to the user, as a toast of
                    // the server message. onError still does nothing.
                    CommonUtils.showToast(message, false);
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * An untagged FavoriteListLoader request. The bean goes to showFavorites with no null check,
     * and failure and error do not reach the view.
     */
    public void loadFavorites(WeakHashMap<String, Object> params) {
        if (isViewAttached()) {
            final ProjectSocialView view = getView();
            if (view == null) {
                return;
            }
            RequestBuilder builder = ModelFactory.create(FavoriteListLoader.class.getName());
            builder.setParams(params);
            builder.execute(new ResultCallback<FavoriteListBean>() {
                @Override
                public void onSuccess(FavoriteListBean data) {
                    view.showFavorites(data);
                }

                @Override
                public void onFailure(int statusCode, String message) {

                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Tagged UserActionLoader call. Success calls showReportSuccess whatever the response text is.
     */
    public void reportProject(WeakHashMap<String, Object> params, String tag) {
        if (isViewAttached()) {
            final ProjectSocialView view = getView();
            if (view == null) {
                return;
            }
            RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
            builder.setParams(params);
            builder.executeWithTag(new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    view.showReportSuccess();
                }

                @Override
                public void onFailure(int statusCode, String message) {

                }

                @Override
                public void onError() {

                }
            }, tag);
        }
    }

    /**
     * An untagged CommentListLoader request. The CommentBean is handed to showCommentItem with no
     * null check, and failures stay silent.
     */
    public void loadComments(WeakHashMap<String, Object> params) {
        if (isViewAttached()) {
            final ProjectSocialView view = getView();
            if (view == null) {
                return;
            }
            RequestBuilder builder = ModelFactory.create(CommentListLoader.class.getName());
            builder.setParams(params);
            builder.execute(new ResultCallback<CommentBean>() {
                @Override
                public void onSuccess(CommentBean data) {
                    view.showCommentItem(data);
                }

                @Override
                public void onFailure(int statusCode, String message) {

                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * loadRelatedProjects and loadMoreRelatedProjects send the same ProjectsByTidsRequest. They differ only in
     * which view method receives the bean, and only loadMoreRelatedProjects forwards failures to
     * handleAction.
     */
    public void loadRelatedProjects(WeakHashMap<String, Object> params) {
        if (isViewAttached()) {
            final ProjectSocialView view = getView();
            if (view == null) {
                return;
            }
            // This sends the same request class as loadMoreRelatedProjects, so any difference
            // between a first load and a later one has to come from the caller's params.
            RequestBuilder builder = ModelFactory.create(ProjectsByTidsRequest.class.getName());
            builder.setParams(params);
            builder.execute(new ResultCallback<ProjectBean>() {
                @Override
                public void onSuccess(ProjectBean data) {
                    view.showRelatedProjects(data);
                }

                @Override
                public void onFailure(int statusCode, String message) {

                }

                @Override
                public void onError() {

                }
            });
        }
    }

    public void loadMoreRelatedProjects(WeakHashMap<String, Object> params) {
        if (isViewAttached()) {
            final ProjectSocialView view = getView();
            if (view == null) {
                return;
            }
            RequestBuilder builder = ModelFactory.create(ProjectsByTidsRequest.class.getName());
            builder.setParams(params);
            builder.execute(new ResultCallback<ProjectBean>() {
                @Override
                public void onSuccess(ProjectBean data) {
                    view.appendRelatedProjects(data);
                }

                @Override
                public void onFailure(int statusCode, String message) {
                    // The status code and message go to handleAction, so the view decides how to
                    // react to a failed load-more.
                    view.handleAction(statusCode, message);
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Same pid-only request as toggleLike, but success calls onStarToggled.
     */
    public void toggleStar(String pid, String tag) {
        if (isViewAttached()) {
            final ProjectSocialView view = getView();
            if (view == null) {
                return;
            }
            RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
            builder.addParam("pid", pid);
            builder.executeWithTag(new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    view.onStarToggled();
                }

                @Override
                public void onFailure(int statusCode, String message) {

                }

                @Override
                public void onError() {

                }
            }, tag);
        }
    }

    /**
     * Sends a uid-only UserActionLoader request and reads follow_status from the JSON reply.
     * onFailure and onError do nothing.
     */
    public void followUser(String uid, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectSocialView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("uid", uid);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // new JSONObject throws JSONException when the body does not parse as a JSON
                    // object. The catch then prints the trace and the view is not told.
                    JSONObject object = new JSONObject(response);
                    // optInt gives 0 when follow_status is missing or cannot be read as a number.
                    // For example, {"follow_status":1} passes 1 to showFollowState, and {} passes
                    // 0.
                    int followStatus = object.optInt("follow_status");
                    view.showFollowState(followStatus);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {

            }

            @Override
            public void onError() {

            }
        }, tag);
    }

    /**
     * value is final so the success callback can pass the exact value that was sent, together with
     * the raw response, to showCommentAdded.
     */
    public void addComment(String pid, final String value, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectSocialView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("pid", pid);
        // value is the only parameter besides pid. The same string is reused in the callback.
        builder.addParam("value", value);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The toast uses a fixed text, not the response, and appears before
                // showCommentAdded runs.
                CommonUtils.showToast("发布成功", false);
                // data is the raw response text, passed on unparsed.
                view.showCommentAdded(value, data);
            }

            @Override
            public void onFailure(int statusCode, String message) {

            }

            @Override
            public void onError() {

            }
        }, tag);
    }

    /**
     * Tagged request whose success only calls onUserBlacklisted.
     */
    public void addToBlacklist(WeakHashMap<String, Object> params, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectSocialView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        // The caller's params alone decide what is sent, since no uid or pid is added here.
        builder.setParams(params);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.onUserBlacklisted();
            }

            @Override
            public void onFailure(int statusCode, String message) {

            }

            @Override
            public void onError() {

            }
        }, tag);
    }

}
