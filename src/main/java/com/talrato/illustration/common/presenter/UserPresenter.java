/*
 * Loads a user's profile and video and picture lists, follows, reports or blocks the user, and
 * obtains a chat account. Each method checks for an attached, non-null view, captures it and
 * reports results to it. The profile and list requests go through UrlRequest, pass an API path as
 * the second argument of executeWithTag, and parse the returned JSON string themselves with
 * JsonUtils. requestHxAccount instead uses NetworkClient directly and hands its response to
 * HxCredentialsCallback. The login outcome from that callback comes back through the static
 * handler defined here.
 */
package com.talrato.illustration.common.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.bean.UserProjectBean;
import com.talrato.illustration.common.request.UrlRequest;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.callback.UserProjectView;
import com.talrato.illustration.common.network.HttpRequestBuilder;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.utils.PreferenceUtils;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPresenter extends MvpPresenter<UserProjectView> {

    /**
     * The handler is created when the class initializes, so it is bound to the Looper of the
     * thread that first loads UserPresenter. HxLoginCallback posts login outcomes here so that the
     * view is called on that thread rather than wherever ChatHelper delivers its callback.
     */
    static Handler handler = new Handler();

    public void requestVideos(WeakHashMap<String, Object> params) {

        if (!isViewAttached()) return;

        final UserProjectView view = getView();
        if (view == null) return;

        RequestBuilder builder = ModelFactory.create(UrlRequest.class.getName());
        builder.setParams(params);
        // The second argument is the endpoint path, not a caller tag, and requestMoreVideos sends
        // the same path.
        builder.executeWithTag(new ResultCallback<String>() {


            @Override
            public void onFailure(int errorCode, String message) {
                // Both the first and later video pages report failures through onVideosLoadFailed,
                // while the picture lists use handleAction.
                view.onVideosLoadFailed(errorCode, message);
            }

            @Override
            public void onError() {


            }

            @Override
            public void onSuccess(String response) {
                // The response arrives as a raw string and is converted into UserProjectBean here
                // before it is shown.
                UserProjectBean bean = JsonUtils.fromJson(response, UserProjectBean.class);
                view.showVideos(bean);
            }
        }, "/api/users/videoWorks");

    }

    public void requestFollow(String uid, final String tag) {
        if (!isViewAttached()) return;
        final UserProjectView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("uid", uid);
        builder.executeWithTag(new ResultCallback<String>() {

            @Override
            public void onFailure(int errorCode, String message) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // optInt gives 0 when follow_status is absent or not a number.
                    int status = object.optInt("follow_status");
                    view.onFollowStatusChanged(status);
                } catch (JSONException e) {
                    // Malformed JSON is logged, and the view is not updated.
                    e.printStackTrace();
                }
            }
        }, tag);
    }

    public void reportOrBlockUser(WeakHashMap<String, Object> params, final String tag) {
        if (!isViewAttached()) return;
        final UserProjectView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.setParams(params);
        builder.executeWithTag(new ResultCallback<String>() {

            @Override
            public void onFailure(int errorCode, String message) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(String result) {
                // The request tag is passed back so that the view can tell which of its tagged
                // requests finished.
                view.onReportOrBlockDone(tag);
            }
        }, tag);
    }

    /**
     * 登陆环信
     */
    public void requestHxAccount(int reset) {

        if (!isViewAttached()) return;
        final UserProjectView view = getView();
        if (view == null) return;
        // A missing token reads as null, and both null and empty values fail the isEmpty check, so
        // no chat-account request is sent without a stored access token.
        String access_token = PreferenceUtils.getString("access_token", null);
        if (!TextUtils.isEmpty(access_token)) {
            HttpRequestBuilder builder = NetworkClient.builder();
            builder.url("/api/users/infoHX");
            builder.param("access_token", access_token);
            // The int is sent as its decimal text, so 0 goes out as "0".
            builder.param("reset", String.valueOf(reset));
            // On success the response JSON goes to HxCredentialsCallback, which saves the chat
            // credentials and starts the login, while view names the screen to notify.
            builder.success(new HxCredentialsCallback(this, view));
            builder.failure(new FailureListener() {
                @Override
                public void onFailure(int errorCode, String message) {
                }
            });

            builder.error(new ErrorListener() {

                @Override
                public void onError(int resultCode, String resultMsg) {
                }
            });
            builder.build().execute();
        }
    }

    public void requestUserInfo(String uid) {

        if (!isViewAttached()) return;
        final UserProjectView view = getView();
        if (view == null) return;
        // Fetches a single user's profile by uid from /api/users/info and parses the string into
        // UserInfoBean.
        RequestBuilder builder = ModelFactory.create(UrlRequest.class.getName());
        builder.addParam("uid", uid);
        builder.executeWithTag(new ResultCallback<String>() {

            @Override
            public void onFailure(int errorCode, String message) {
                view.handleAction(errorCode, message);
            }

            @Override
            public void onError() {


            }

            @Override
            public void onSuccess(String response) {
                UserInfoBean bean = JsonUtils.fromJson(response, UserInfoBean.class);
                view.showUserDetail(bean);
            }
        }, "/api/users/info");

    }

    public void requestPictures(WeakHashMap<String, Object> params) {

        if (!isViewAttached()) return;
        final UserProjectView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UrlRequest.class.getName());
        builder.setParams(params);
        builder.executeWithTag(new ResultCallback<String>() {

            @Override
            public void onFailure(int errorCode, String message) {
                view.handleAction(errorCode, message);
            }

            @Override
            public void onError() {


            }

            @Override
            public void onSuccess(String response) {
                // Parsed into UserProjectBean, the same type used for the video lists.
                UserProjectBean bean = JsonUtils.fromJson(response, UserProjectBean.class);
                view.showPictures(bean);
            }
        }, "/api/users/pictureWorks");

    }

    public void requestMoreVideos(WeakHashMap<String, Object> params) {

        if (!isViewAttached()) return;
        final UserProjectView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UrlRequest.class.getName());
        builder.setParams(params);
        builder.executeWithTag(new ResultCallback<String>() {


            @Override
            public void onFailure(int errorCode, String message) {

                view.onVideosLoadFailed(errorCode, message);
            }

            @Override
            public void onError() {


            }

            @Override
            public void onSuccess(String response) {
                UserProjectBean bean = JsonUtils.fromJson(response, UserProjectBean.class);
                // Later video pages go to showMoreVideos, while the first page goes to showVideos
                // with the same parsed bean type.
                view.showMoreVideos(bean);
            }
        }, "/api/users/videoWorks");
    }

    public void requestMorePictures(WeakHashMap<String, Object> params) {

        if (!isViewAttached()) return;
        final UserProjectView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UrlRequest.class.getName());
        builder.setParams(params);
        builder.executeWithTag(new ResultCallback<String>() {


            @Override
            public void onFailure(int errorCode, String message) {

                // Failures on later picture pages go through handleAction, the same as on the
                // first page.
                view.handleAction(errorCode, message);
            }

            @Override
            public void onError() {


            }

            @Override
            public void onSuccess(String response) {
                UserProjectBean bean = JsonUtils.fromJson(response, UserProjectBean.class);
                view.showMorePictures(bean);
            }
        }, "/api/users/pictureWorks");

    }
}
