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

/**
 * Presenter for a project list screen with the same pattern: attachment and null-view checks
 * first, then one request per call, with the view captured for the callback.
 */
public class ProjectPresenter2 extends MvpPresenter<ProjectListView> {

    /**
     * pid-only UserActionLoader request. Success calls hideEmpty and ignores the body.
     */
    public void loadInfo(final String pid, String tag) {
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
                    view.hideEmpty();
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
     * Both failure and error call showNoNetwork here, so a server-side failure looks the same to
     * the user as a transport error.
     */
    public void loadProject(WeakHashMap<String, Object> params) {
        if (isViewAttached()) {
            final ProjectListView view = getView();
            if (view == null) {
                return;
            }
            RequestBuilder builder = ModelFactory.create(ProjectsRequest.class.getName());
            builder.setParams(params);
            builder.execute(new ResultCallback<ProjectBean>() {
                @Override
                public void onSuccess(ProjectBean data) {
                    view.addProject(data);
                }

                @Override
                public void onFailure(int statusCode, String message) {
                    view.showNoNetwork();
                }

                @Override
                public void onError() {
                    view.showNoNetwork();
                }
            });
        }
    }

    /**
     * Same request as loadInfo, with showLoadingIndicator on success.
     */
    public void loadSummary(String pid, String tag) {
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
                    view.showLoadingIndicator();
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
     * follow_status from the JSON body is passed to showCount. It is 0 when absent or not numeric.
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
        builder.addParam("uid", uid);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int followStatus = object.optInt("follow_status");
                    view.showCount(followStatus);
                } catch (JSONException e) {
                    // Reached when the body is not a JSON object, in which case showCount is not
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
     * Sends pid and value. Every outcome is ignored, so neither the caller nor the view learns
     * whether it succeeded.
     */
    public void publishValue(String pid, final String value, String tag) {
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
     * Runs UserOperationRequest with plain execute, so tag does not go with this request. No
     * outcome reaches the view.
     */
    public void submitProject(WeakHashMap<String, Object> params, String tag) {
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
     * Success calls showEmptyState whatever the response is.
     */
    public void removeProject(WeakHashMap<String, Object> params, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectListView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.setParams(params);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.showEmptyState();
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
     * to removeProjectAt.
     */
    public void loadFollowStatus(String uid, String tag) {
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
                    JSONObject jsonObject = new JSONObject(response);
                    int followStatus = jsonObject.optInt("follow_status");
                    view.removeProjectAt(followStatus);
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
     * EvaluateRequest runs without the tag, and every outcome is ignored.
     */
    public void addComment(WeakHashMap<String, Object> params, String tag) {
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
