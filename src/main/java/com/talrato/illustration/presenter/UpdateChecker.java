/*
 * Checks with the server whether an app update exists and passes the answer to an UpdateInfoView.
 * The request comes from ModelFactory as a UserActionLoader with empty params, and the JSON reply
 * is parsed into UpdateAllInfo here, not in the request. Success goes to showUpdateInfo, and HTTP
 * failures go to handleAction with their code and message. Transport errors change nothing in the
 * view.
 */
package com.talrato.illustration.presenter;

import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.splash.UpdateInfoView;
import com.talrato.illustration.usercenterlib.bean.UpdateAllInfo;

import java.util.WeakHashMap;

public class UpdateChecker extends MvpPresenter<UpdateInfoView> {

    public void checkUpdate() {
        if (!isViewAttached()){
            return;
        }
        // The view is checked here, and the callbacks look it up again and check that it is
        // still attached before using it.
        final UpdateInfoView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        requestBuilder.setParams(new WeakHashMap<String, Object>());
        requestBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (response == null || !isViewAttached()) {
                    return;
                }
                // A parse exception is printed and dropped, so a malformed reply reaches the view
                // as nothing at all.
                try {
                    UpdateAllInfo updateAllInfo = JsonUtils.fromJson(response, UpdateAllInfo.class);
                    getView().showUpdateInfo(updateAllInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                if (isViewAttached()) {
                    getView().handleAction(statusCode, msg);
                }
            }

            // Transport errors leave the view untouched, even while it is attached.
            @Override
            public void onError() {

            }
        }, "/api/config/update");
    }
}
