/*
 * Sends reports and share actions for a work to the server and relays the results to a
 * string-result view. All three methods go through UserActionLoader with a caller tag after
 * checking that a view is attached and non-null. Reporting only shows a toast on success, and
 * recording a share only notifies the view. Loading a share link parses the link out of the JSON
 * response before passing it on.
 */
package com.talrato.illustration.common.presenter;

import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.callback.ResultStringView;
import com.talrato.illustration.common.utils.CommonUtils;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareReportPresenter extends MvpPresenter<ResultStringView> {

    public void reportIllustration(WeakHashMap<String, Object> params, final String tag) {

        if (!isViewAttached()) return;
        // The view is checked but not kept, because success here needs only a toast.
        if (getView() == null) return;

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
                // Shows a fixed success toast, and the view receives no call.
                CommonUtils.showToast("举报成功", false);
            }
        }, tag);
    }

    public void recordShare(String pid, final String tag) {
        if (!isViewAttached()) return;
        final ResultStringView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("pid", pid);
        builder.executeWithTag(new ResultCallback() {

            @Override
            public void onFailure(int errorCode, String message) {

            }

            @Override
            public void onError() {

            }

            // Because the callback is raw, the response body is ignored and any success triggers
            // onShareRecorded.
            @Override
            public void onSuccess(Object result) {
                view.onShareRecorded();
            }
        }, tag);
    }

    public void loadShareUrl(String pid, final String tag) {
        if (!isViewAttached()) return;
        final ResultStringView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("pid", pid);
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
                    // optString returns an empty string when shareUrl is missing, and that empty
                    // value still reaches the view.
                    String desc = object.optString("shareUrl");
                    view.onShareUrlLoaded(desc);
                } catch (JSONException e) {
                    // A response that is not JSON is only logged, and onShareUrlLoaded is not
                    // called.
                    e.printStackTrace();
                }
            }
        }, tag);
    }
}
