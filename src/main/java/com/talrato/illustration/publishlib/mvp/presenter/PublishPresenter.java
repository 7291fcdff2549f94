/*
 * Runs the two network steps of publishing for PublishView. loadOssToken asks the OssTokenModel
 * for upload credentials for a given picture count and hands them to showOssToken, or a message to
 * showError. publish posts the project params straight to the publish endpoint without uploading
 * any image. On success it notifies the view, records PUBLISH_SUCCESS, posts a Filler on the
 * default EventBus and shows a local toast.
 */
package com.talrato.illustration.publishlib.mvp.presenter;

import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.event.Filler;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.NetworkRequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.usercenterlib.bean.AvatarOssTokenBean;
import com.talrato.illustration.publishlib.mvp.model.OssTokenModel;
import com.talrato.illustration.publishlib.mvp.view.PublishView;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class PublishPresenter extends MvpPresenter<PublishView> {
    public void loadOssToken(int picNum) {
        if (!isViewAttached()) return;
        final PublishView view = getView();
        if (view == null) return;

        RequestBuilder builder = ModelFactory.create(OssTokenModel.class.getName());
        // The picture count goes out as a string under pic_num, the only parameter this request
        // sets.
        builder.addParam("pic_num", String.valueOf(picNum));
        builder.execute(new ResultCallback<AvatarOssTokenBean>() {
            @Override
            public void onError() {
                // A transport error gets a fixed network-failure text, while onFailure below
                // passes the server's own message through.
                view.showError("网络连接失败¬_-!");
            }

            @Override
            public void onSuccess(AvatarOssTokenBean data) {
                view.showOssToken(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(msg);
            }
        });
    }

    public void publish(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final PublishView view = getView();
        if (view == null) return;

        NetworkRequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/project/publish");
        builder.setParams(params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The view is told first, then analytics, the EventBus broadcast and the toast
                // follow; the response body is not read.
                view.onPublishSuccess();
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "PUBLISH_SUCCESS");
                EventBus.getDefault().post(new Filler());
                CommonUtils.showLocalToast("上传完成，系统审核完成后自动发布", true);
            }
        });
        builder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int code, String msg) {
                // Both failure and error show the message as a toast, but only a failure records
                // PUBLISH_FAIL, and neither informs the view.
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "PUBLISH_FAIL");
                CommonUtils.showToast(msg, false);
            }
        });
        builder.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int code, String msg) {
                CommonUtils.showToast(msg, false);
            }
        });
        // Nothing is sent until build() makes the request and execute() runs it, so all three
        // listeners must be set before this line.
        builder.build().execute();
    }
}
