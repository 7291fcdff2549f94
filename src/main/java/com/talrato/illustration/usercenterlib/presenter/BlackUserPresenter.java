/*
 * Turns actions on a blocked-users list into requests and reports the results to the attached
 * BlackListView. Each public method first requires an attached, non-null view. It then builds a
 * RequestBuilder from ModelFactory for one model class, gives it the caller's parameters and runs
 * it with an anonymous ResultCallback. removeBlackUser goes through UserActionLoader to a
 * caller-chosen path. loadBlackUsers and loadMoreBlackUsers send the same BlackUserList request
 * and differ only in which view method receives the BlackUserBean. Failures of the list loads go
 * to handleAction with the server's code and message.
 */
package com.talrato.illustration.usercenterlib.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.usercenterlib.api.BlackUserList;
import com.talrato.illustration.usercenterlib.bean.BlackUserBean;
import com.talrato.illustration.usercenterlib.view.BlackListView;

import java.util.WeakHashMap;

public class BlackUserPresenter extends MvpPresenter<BlackListView> {

    public BlackUserPresenter() {
    }

    /**
     * Sends only the uid. The apiPath goes straight to executeWithTag.
     */
    public void removeBlackUser(String uid, String apiPath) {
        // Returning here, before any builder exists, means a call made while no view is attached
        // sends nothing and reports nothing.
        if (!isViewAttached()) {
            return;
        }
        // The view is read once and captured by the callback, which uses that reference without
        // checking attachment again when the result arrives.
        final BlackListView blackListView = getView();
        if (blackListView == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("uid", uid);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response body is ignored, so every success counts as a removal.
                blackListView.onBlackUserRemoved();
            }

            @Override
            public void onFailure(int errCode, String msg) {

            }

            @Override
            public void onError() {

            }
        }, apiPath);
    }

    /**
     * 加载黑名单用户
     */
    public void loadBlackUsers(WeakHashMap<String, Object> userParams) {
        if (!isViewAttached()) {
            return;
        }

        final BlackListView v = getView();
        if (v == null) {
            return;
        }

        // This is the same model and params handling as loadMoreBlackUsers, with only the success
        // callback differing, so the page that is fetched depends entirely on userParams.
        RequestBuilder builder = ModelFactory.create(BlackUserList.class.getName());
        builder.setParams(userParams);
        builder.execute(new ResultCallback<BlackUserBean>() {
            @Override
            public void onSuccess(BlackUserBean result) {
                v.onBlackListLoaded(result);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                v.handleAction(errCode, msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 加载更多黑名单用户
     */
    public void loadMoreBlackUsers(WeakHashMap<String, Object> userParams) {
        if (!isViewAttached()) {
            return;
        }

        final BlackListView v = getView();
        if (v == null) {
            return;
        }

        RequestBuilder builder = ModelFactory.create(BlackUserList.class.getName());
        builder.setParams(userParams);
        builder.execute(new ResultCallback<BlackUserBean>() {
            @Override
            public void onSuccess(BlackUserBean result) {
                v.onMoreBlackListLoaded(result);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                v.handleAction(errCode, msg);
            }

            @Override
            public void onError() {

            }
        });
    }
}
