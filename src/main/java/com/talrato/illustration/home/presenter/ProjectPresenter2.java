/*
 * Serves a project list screen. It loads pages of projects and runs per-item actions such as like,
 * star, follow, comment, report, evaluation and operation records, passing results to a
 * ProjectListView. Each method checks that a view is attached and non-null, gets a RequestBuilder
 * from ModelFactory by request class name, sets params and runs it, with the action calls going
 * through executeWithTag. loadProject is the only method here that tells the view about a failure.
 * Follow replies are parsed as JSON for follow_status. The class declares no fields, so calls
 * share no state here and need no order.
 */
package com.talrato.illustration.home.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.home.bean.ProjectBean;
import com.talrato.illustration.home.request.EvaluateRequest;
import com.talrato.illustration.home.request.ProjectsRequest;
import com.talrato.illustration.home.request.UserOperationRequest;
import com.talrato.illustration.home.view.ProjectListView;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectPresenter2 extends MvpPresenter<ProjectListView> {

    /**
     * pid-only UserActionLoader request. Success calls onLikeToggled and ignores the body.
     */
    public void toggleLike(final String pid, String tag) {
        // The request is built only when a view is attached and getView is non-null. Otherwise the
        // method returns and nothing is sent.
        if (isViewAttached()) {
            // The final local lets the callback reach the view. The callback uses this captured
            // reference and does not check attachment again.
            final ProjectListView view = getView();
            if (view == null) {
                return;
            }
            // The request type is picked by class name string. toggleStar passes the same name and
            // the same single pid.
            RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
            builder.addParam("pid", pid);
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
     * Both failure and error call onLoadFailed here, so a server-side failure looks the same to
     * the user as a transport error.
     */
    public void loadProject(WeakHashMap<String, Object> params) {
        if (isViewAttached()) {
            final ProjectListView view = getView();
            if (view == null) {
                return;
            }
            // ProjectsRequest runs untagged through execute, unlike the action calls in this
            // class.
            RequestBuilder builder = ModelFactory.create(ProjectsRequest.class.getName());
            builder.setParams(params);
            builder.execute(new ResultCallback<ProjectBean>() {
                @Override
                public void onSuccess(ProjectBean data) {
                    // addProject receives the bean with no null check.
                    view.addProject(data);
                }

                @Override
                public void onFailure(int statusCode, String message) {
                    view.onLoadFailed();
                }

                @Override
                public void onError() {
                    view.onLoadFailed();
                }
            });
        }
    }

    /**
     * Same request as toggleLike, with onStarToggled on success.
     */
    public void toggleStar(String pid, String tag) {
        if (isViewAttached()) {
            final ProjectListView view = getView();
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
     * follow_status from the JSON body is passed to showFollowStatus. It is 0 when absent or not numeric.
     */
    public void followUser(String uid, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectListView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        // uid is the only parameter sent. The reply body is read for follow_status.
        builder.addParam("uid", uid);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int followStatus = object.optInt("follow_status");
                    view.showFollowStatus(followStatus);
                } catch (JSONException e) {
                    // Reached when the body is not a JSON object, in which case showFollowStatus is not
                    // called.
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
     * Sends pid and value with the caller's tag. Neither success nor failure is passed to the
     * view.
     */
    public void addComment(String pid, final String value, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectListView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("pid", pid);
        builder.addParam("value", value);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {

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
     * An untagged UserOperationRequest built from the caller's params. All three callbacks are
     * empty, so the view never hears the result.
     */
    public void recordUserOperation(WeakHashMap<String, Object> params, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectListView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(UserOperationRequest.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailure(int statusCode, String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Success calls showReportSuccess whatever the response is.
     */
    public void reportProject(WeakHashMap<String, Object> params, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectListView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        // The caller's map is sent as is, with no pid or uid added here.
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

    /**
     * follow_status is parsed as in followUser, giving 0 when absent, and the resulting int goes
     * to showRecommendUserFollowStatus.
     */
    public void followRecommendUser(String uid, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectListView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("uid", uid);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // This parse matches followUser. A body that does not parse as JSON skips
                    // showRecommendUserFollowStatus and only prints the trace.
                    JSONObject jsonObject = new JSONObject(response);
                    // For example, {"follow_status":1} passes 1 and {} passes 0.
                    int followStatus = jsonObject.optInt("follow_status");
                    view.showRecommendUserFollowStatus(followStatus);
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
     * An untagged EvaluateRequest with the caller's params. None of its callbacks reach the view.
     */
    public void sendEvaluate(WeakHashMap<String, Object> params, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectListView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(EvaluateRequest.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {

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
