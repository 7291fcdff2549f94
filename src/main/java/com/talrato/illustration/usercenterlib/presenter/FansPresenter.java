/*
 * Drives a followers list: it loads followers page by page and sends a follow change for one user,
 * passing results to the attached FansView. Every method returns early unless the view is attached
 * and getView() is non-null, then builds a request through ModelFactory for a model class.
 * loadFans and loadMoreFans send the same FansList request with caller-supplied params and hand
 * the FansBean to different view methods, routing failures to handleAction. changeFollowStatus
 * posts a uid through UserActionLoader to the given path and reads follow_status out of the JSON
 * reply.
 */
package com.talrato.illustration.usercenterlib.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.usercenterlib.api.FansList;
import com.talrato.illustration.usercenterlib.bean.FansBean;
import com.talrato.illustration.usercenterlib.view.FansView;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FansPresenter extends MvpPresenter<FansView> {

    public FansPresenter() {
    }

    /**
     * Sends only the uid. The apiPath goes straight to executeWithTag.
     */
    public void changeFollowStatus(String uid, String apiPath) {
        if (!isViewAttached()) {
            return;
        }

        final FansView fansView = getView();
        if (fansView == null) {
            return;
        }

        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("uid", uid);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply is parsed here rather than typed. For {"follow_status":1} the view
                // gets 1, a reply without that key gives 0, and text that is not a JSON object
                // throws JSONException, which is printed so the view receives nothing.
                try {
                    JSONObject object = new JSONObject(result);
                    int follow_status = object.optInt("follow_status");
                    fansView.onFollowStatusChanged(follow_status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
     * 加载粉丝
     */
    public void loadFans(WeakHashMap<String, Object> userParams) {
        if (!isViewAttached()) {
            return;
        }

        final FansView v = getView();
        if (v == null) {
            return;
        }

        // loadMoreFans repeats this request and differs only in calling onMoreFansLoaded, so the
        // page to fetch must be set in userParams.
        RequestBuilder builder = ModelFactory.create(FansList.class.getName());
        builder.setParams(userParams);
        builder.execute(new ResultCallback<FansBean>() {
            @Override
            public void onSuccess(FansBean result) {
                v.onFansLoaded(result);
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
     * 加载更多粉丝
     */
    public void loadMoreFans(WeakHashMap<String, Object> userParams) {
        if (!isViewAttached()) {
            return;
        }

        final FansView v = getView();
        if (v == null) {
            return;
        }

        RequestBuilder builder = ModelFactory.create(FansList.class.getName());
        builder.setParams(userParams);
        builder.execute(new ResultCallback<FansBean>() {
            @Override
            public void onSuccess(FansBean result) {
                v.onMoreFansLoaded(result);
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
