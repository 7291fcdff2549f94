/*
 * Handles a SystemView's head-frame actions and its system-notification list. Each method returns
 * early without a view, builds the request type for its action with ModelFactory, sets the
 * caller's map as its parameters and runs it with execute. Wearing and cancelling a frame both
 * call onWearStateChanged on success and report nothing on error or failure. The notification list
 * passes its typed SystemBean to onSystemInfoLoaded and sends failures to handleAction.
 */
package com.talrato.illustration.usercenterlib.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.SystemBean;
import com.talrato.illustration.usercenterlib.api.CancelWearFrame;
import com.talrato.illustration.usercenterlib.api.SystemNotificationList;
import com.talrato.illustration.usercenterlib.api.WearHeadFrame;
import com.talrato.illustration.usercenterlib.view.SystemView;

import java.util.WeakHashMap;

/**
 * 用户设置页
 */

public class UserSettingsPresenter extends MvpPresenter<SystemView> {
    /**
     * 取消佩戴头像框
     *
     * @param param 参数
     */
    public void cancelWearFrame(WeakHashMap<String, Object> param) {
        if (!isViewAttached()) return;
        final SystemView view = getView();
        if (null == view) return;
        RequestBuilder requestBuilder = ModelFactory.create(CancelWearFrame.class.getName());
        // Every parameter comes from the caller's map, and this method adds nothing.
        requestBuilder.setParams(param);
        requestBuilder.execute(new ResultCallback<String>() {

            @Override
            public void onSuccess(String resultInfo) {
                // Success calls onWearStateChanged, the same callback wearHeadFrame uses. The
                // response body is not read.
                view.onWearStateChanged();
            }

            @Override
            public void onError() {}

            // A failed cancel is not reported, so the view receives no call at all.
            @Override
            public void onFailure(int code, String errMsg) {}

        });
    }

    /**
     * 佩戴头像框
     *
     * @param param 参数
     */
    public void wearHeadFrame(WeakHashMap<String, Object> param) {
        if (!isViewAttached()) return;
        final SystemView view = getView();
        if (null == view) return;
        RequestBuilder requestBuilder = ModelFactory.create(WearHeadFrame.class.getName());
        // As with cancelWearFrame, all parameters come from the caller's map unchanged.
        requestBuilder.setParams(param);
        requestBuilder.execute(new ResultCallback<String>() {

            @Override
            public void onSuccess(String resultInfo) {
                // This is the same success callback as cancelWearFrame, so the callback alone does
                // not tell the view which action finished.
                view.onWearStateChanged();
            }

            @Override
            public void onError() {}

            // Failure and error leave the view uncalled, as in cancelWearFrame.
            @Override
            public void onFailure(int code, String errMsg) {}

        });
    }

    /**
     * 请求系统通知列表
     *
     * @param param 参数
     */
    public void fetchSystemInfo(WeakHashMap<String, Object> param) {
        if (!isViewAttached()) return;
        final SystemView view = getView();
        if (null == view) return;
        RequestBuilder requestBuilder = ModelFactory.create(SystemNotificationList.class.getName());
        requestBuilder.setParams(param);
        requestBuilder.execute(new ResultCallback<SystemBean>() {
            @Override
            public void onSuccess(SystemBean result) {
                // The list arrives typed as SystemBean, so no parsing happens here.
                view.onSystemInfoLoaded(result);
            }

            @Override
            public void onError() {}

            @Override
            public void onFailure(int code, String errMsg) {
                // Only the list request reports failures, through handleAction with the server
                // code and message.
                view.handleAction(code, errMsg);
            }

        });
    }

}
