/*
 * Serves an image-source screen with two requests: changing the follow status for a user and
 * loading the source details. Both first check that the view is attached and non-null, then build
 * a request through ModelFactory and report to the captured view. The follow request is tagged by
 * the caller and parses the returned JSON itself. The load request has no tag and receives a ready
 * PicSourceBean.
 */
package com.talrato.illustration.common.presenter;

import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.PicSourceBean;
import com.talrato.illustration.common.request.PicSourceRequest;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.callback.PicSourceView;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PicSourcePresenter extends MvpPresenter<PicSourceView> {

    public void changeFollowStatus(String uid, final String tag) {
        if (!isViewAttached()) return;
        final PicSourceView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        // Only the uid is sent here, unlike loadPicSource, which passes a whole parameter map.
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
                    // optInt returns 0 when follow_status is missing or not numeric, so a response
                    // of {} reports status 0.
                    int status = object.optInt("follow_status");
                    view.onFollowStatusChanged(status);
                } catch (JSONException e) {
                    // A response that is not JSON is only logged, and onFollowStatusChanged is not
                    // called.
                    e.printStackTrace();
                }
            }
        }, tag);
    }

    public void loadPicSource(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final PicSourceView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(PicSourceRequest.class.getName());

        builder.setParams(params);
        builder.execute(new ResultCallback<PicSourceBean>() {

            @Override
            public void onFailure(int errorCode, String message) {
                view.onPicSourceLoadFailed(errorCode, message);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(PicSourceBean bean) {
                view.showPicSource(bean);
            }
        });
    }
}
