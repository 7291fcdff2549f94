/*
 * Runs searches for projects and users, plus the like, star, follow and report actions on their
 * results, and passes each outcome to a SearchResultView. Each method returns early unless a view
 * is attached and non-null. It then gets a RequestBuilder from ModelFactory by request class name,
 * sets params, and runs it with a callback. The search callbacks drop a null bean before they
 * touch the view. The view is captured once per call and reused by that call's callback. The class
 * declares no fields, so the methods share no state here and may be called in any order.
 */
package com.talrato.illustration.home.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.home.bean.SearchCommonBean;
import com.talrato.illustration.home.bean.SearchUserBean;
import com.talrato.illustration.home.request.SearchProjectRequest;
import com.talrato.illustration.home.request.SearchUserRequest2;
import com.talrato.illustration.home.view.SearchResultView;

import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for search results. Projects and users go through their own request classes, and
 * tagged UserActionLoader calls handle the rest. Project and user searches forward failures to
 * handleAction, while toggleLike, followUser and toggleStar show them as a toast.
 */
public class SearchPresenter extends MvpPresenter<SearchResultView>{

    /**
     * An untagged SearchProjectRequest whose non-null result is added to the current list.
     */
    public void searchMoreProjects(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        final SearchResultView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(SearchProjectRequest.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<SearchCommonBean>() {
            @Override
            public void onSuccess(SearchCommonBean data) {
                // A null bean returns before getList is called. Whatever getList returns,
                // including an empty or null list, goes on unchecked.
                if (data == null) {
                    return;
                }
                // searchMoreProjects and searchProjects send the same request. On success this method
                // calls appendProjects, while searchProjects calls showProjects.
                view.appendProjects(data.getList());
            }

            @Override
            public void onFailure(int statusCode, String message) {
                // Failure passes the code and message to handleAction, so the view chooses the
                // reaction. onError does nothing here.
                view.handleAction(statusCode, message);
            }


            @Override
            public void onError() {

            }
        });
    }

    /**
     * Same null handling as searchMoreProjects, with the list passed to showSearchUsers.
     */
    public void searchUser(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        final SearchResultView view = getView();
        if (view == null) {
            return;
        }
        // The user search uses SearchUserRequest2 and returns a SearchUserBean whose items are
        // SearchUser.
        RequestBuilder builder = ModelFactory.create(SearchUserRequest2.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<SearchUserBean>() {
            @Override
            public void onSuccess(SearchUserBean data) {
                if (data == null) {
                    return;
                }
                // The list is passed as is, with no check for null or empty.
                List<SearchUserBean.SearchUser> list = data.getList();
                view.showSearchUsers(list);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                view.handleAction(statusCode, message);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Success calls showReportSuccess whatever the response is. Failures are silent here, unlike in
     * toggleLike and toggleStar.
     */
    public void reportProject(WeakHashMap<String, Object> params, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final SearchResultView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        // The caller's map decides every key sent.
        builder.setParams(params);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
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
     * pid-only request. Success calls onLikeToggled, and failure shows the server
     * message as a toast.
     */
    public void toggleLike(final String pid, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final SearchResultView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        // pid is the only parameter set. toggleStar sends the identical request.
        builder.addParam("pid", pid);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                view.onLikeToggled();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                CommonUtils.showToast(message, false);
            }

            @Override
            public void onError() {

            }
        }, tag);
    }

    /**
     * Sends a uid-only request. follow_status from the reply goes to showFollowStatus, and a
     * failure shows the server message as a toast.
     */
    public void followUser(String uid, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final SearchResultView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("uid", uid);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // A body that does not parse as a JSON object lands in the catch. Then
                // showFollowStatus is not called and no toast appears.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // 0 when follow_status is missing or not numeric. That int goes to
                    // showFollowStatus.
                    int followStatus = jsonObject.optInt("follow_status");
                    view.showFollowStatus(followStatus);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
                // The toast shows the server message. onError shows nothing.
                CommonUtils.showToast(message, false);
            }

            @Override
            public void onError() {

            }
        }, tag);
    }

    /**
     * Same request as searchMoreProjects, but this path also reports onError through showSearchError,
     * which searchMoreProjects does not.
     */
    public void searchProjects(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        final SearchResultView view = getView();
        if (view == null) {
            return;
        }
        // This is the same request class as searchMoreProjects. Only the callbacks differ.
        RequestBuilder builder = ModelFactory.create(SearchProjectRequest.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<SearchCommonBean>() {
            @Override
            public void onSuccess(SearchCommonBean data) {
                if (data == null) {
                    return;
                }
                // showProjects gets the list with no null or empty check, while a null bean has
                // already returned above.
                view.showProjects(data.getList());
            }

            @Override
            public void onFailure(int statusCode, String message) {
                view.handleAction(statusCode, message);
            }


            @Override
            public void onError() {
                // This is the only method here that passes onError to the view.
                view.showSearchError();
            }
        });
    }

    /**
     * Same request as toggleLike, with onStarToggled on success.
     */
    public void toggleStar(String pid, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final SearchResultView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("pid", pid);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                view.onStarToggled();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                // Star failures show the server message as a toast, as likes do.
                CommonUtils.showToast(message, false);
            }

            @Override
            public void onError() {

            }
        }, tag);
    }
}
