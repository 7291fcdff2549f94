/*
 * Drives the author search screen. Each method first makes sure a SearchAuthorView is attached,
 * then builds a request from a class name through ModelFactory and hands the result back to that
 * view. followUser posts a uid through UserActionLoader and reads follow_status from the JSON
 * reply. loadAuthors and loadMoreAuthors run SearchUserRequest with the caller's params, then show
 * or append the author list. Server failures reach the view as a toast in followUser and as
 * handleAction in the other two, and onError is empty in every callback.
 */
package com.talrato.illustration.home.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.home.bean.SearchNewUserBean;
import com.talrato.illustration.home.request.SearchUserRequest;
import com.talrato.illustration.home.view.SearchAuthorView;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorPresenter extends MvpPresenter<SearchAuthorView> {


    /**
     * Sends follow or unfollow for one user. The tag is sent with the request through
     * executeWithTag.
     */
    public void followUser(String uid, final String tag) {
        // Nothing is sent unless a view is attached and getView returns one, because the callbacks
        // write to the view captured here.
        if (!isViewAttached()) return;
        final SearchAuthorView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("uid", uid);
        // executeWithTag attaches the caller's tag to this request, and the callback below never
        // reads it.
        builder.executeWithTag(
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The reply arrives as raw text. A malformed body throws
                            // JSONException, which is only printed, so the view keeps its old
                            // status.
                            JSONObject jsonObject = new JSONObject(s);
                            // optInt gives 0 when follow_status is missing or not a number, so in
                            // that case the view receives 0.
                            int status = jsonObject.optInt("follow_status");
                            view.setFollowStatus(status);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures reported by the server show their message as a toast instead of
                        // going through handleAction.
                        CommonUtils.showToast(msg, false);
                    }
                }, tag);
    }


    /**
     * This and loadAuthors send the same SearchUserRequest with the caller's params. Only
     * the view method that gets the list differs.
     */
    public void loadMoreAuthors(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final SearchAuthorView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(SearchUserRequest.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<SearchNewUserBean>() {
            @Override
            public void onSuccess(SearchNewUserBean info) {
                if (info == null) return;
                // Only the bean is null-checked, so a null list from getCartoonAuthorVO is still
                // passed to appendAuthors.
                view.appendAuthors(info.getCartoonAuthorVO());

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int code, String msg) {
                // code and msg are forwarded unchanged, leaving the reaction to the view.
                view.handleAction(code, msg);
            }
        });
    }

    public void loadAuthors(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final SearchAuthorView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(SearchUserRequest.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<SearchNewUserBean>() {
            @Override
            public void onSuccess(SearchNewUserBean info) {
                // A null bean is ignored, as in loadMoreAuthors.
                if (info == null) return;
                // The same list as in loadMoreAuthors goes to showAuthors instead of
                // appendAuthors.
                view.showAuthors(info.getCartoonAuthorVO());

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int code, String msg) {
                view.handleAction(code, msg);
            }
        });
    }
}
