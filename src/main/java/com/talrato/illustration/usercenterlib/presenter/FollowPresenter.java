/*
 * Backs a following list: it pages through the followed accounts and sends a follow change for one
 * uid, reporting to the attached FollowView. Each method bails out unless isViewAttached() is true
 * and getView() is non-null, then builds a RequestBuilder through ModelFactory. loadFollows and
 * loadMoreFollows both send a FollowingList request with the caller's params. They pass the
 * FollowBean to onFollowLoaded or onMoreFollowLoaded, and failures go to handleAction.
 * changeFollowStatus sends the uid through UserActionLoader to the caller's path and extracts
 * follow_status from the JSON text returned.
 */
package com.talrato.illustration.usercenterlib.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.usercenterlib.api.FollowingList;
import com.talrato.illustration.usercenterlib.bean.FollowBean;
import com.talrato.illustration.usercenterlib.view.FollowView;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowPresenter extends MvpPresenter<FollowView> {

    public FollowPresenter() {
    }

    /**
     * Sends only the uid. The apiPath goes straight to executeWithTag.
     */
    public void changeFollowStatus(String uid, String apiPath) {
        if (!isViewAttached()) {
            return;
        }

        // Captured as a final local so the anonymous callback can reach it; the callback does not
        // re-check attachment before calling it.
        final FollowView followView = getView();
        if (followView == null) {
            return;
        }

        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("uid", uid);
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // new JSONObject throws JSONException on a reply that is not a JSON object,
                    // and that exception is only printed. A valid reply such as
                    // {"follow_status":0} passes 0 to the view, but optInt also yields 0 when the
                    // key is absent, so the view sees those two cases alike.
                    JSONObject object = new JSONObject(result);
                    int follow_status = object.optInt("follow_status");
                    followView.onFollowStatusChanged(follow_status);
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
     * 加载关注
     */
    public void loadFollows(WeakHashMap<String, Object> userParams) {
        if (!isViewAttached()) {
            return;
        }

        final FollowView v = getView();
        if (v == null) {
            return;
        }

        // loadMoreFollows sends this identical request and differs only in its success call, so
        // userParams alone selects the page.
        RequestBuilder builder = ModelFactory.create(FollowingList.class.getName());
        builder.setParams(userParams);
        builder.execute(new ResultCallback<FollowBean>() {
            @Override
            public void onSuccess(FollowBean result) {
                v.onFollowLoaded(result);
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
     * 加载更多关注
     */
    public void loadMoreFollows(WeakHashMap<String, Object> userParams) {
        if (!isViewAttached()) {
            return;
        }

        final FollowView v = getView();
        if (v == null) {
            return;
        }

        RequestBuilder builder = ModelFactory.create(FollowingList.class.getName());
        builder.setParams(userParams);
        builder.execute(new ResultCallback<FollowBean>() {
            @Override
            public void onSuccess(FollowBean result) {
                v.onMoreFollowLoaded(result);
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
