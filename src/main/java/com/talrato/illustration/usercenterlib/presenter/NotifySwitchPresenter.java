/*
 * Reads and writes push-notification switch settings for a NotifySwitchView. loadNotifySwitch
 * sends the caller's params through PushSwitchCheck and takes the reply as raw JSON text. It
 * converts that text with JsonUtils into a NotifySwitchBean and passes it to onNotifySwitchLoaded.
 * updateNotifySwitch sends params through PushSwitchSync and does not report its outcome to the
 * view. Both methods return early unless a view is attached and getView() is non-null.
 */
package com.talrato.illustration.usercenterlib.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.usercenterlib.api.PushSwitchCheck;
import com.talrato.illustration.usercenterlib.api.PushSwitchSync;
import com.talrato.illustration.usercenterlib.bean.NotifySwitchBean;
import com.talrato.illustration.usercenterlib.view.NotifySwitchView;

import java.util.WeakHashMap;

public class NotifySwitchPresenter extends MvpPresenter<NotifySwitchView> {

    public NotifySwitchPresenter() {
    }

    /**
     * 加载通知开关状态
     */
    public void loadNotifySwitch(WeakHashMap<String, Object> notifyParams) {
        if (!isViewAttached()) {
            return;
        }

        final NotifySwitchView notifyView = getView();
        if (notifyView == null) {
            return;
        }

        RequestBuilder builder = ModelFactory.create(PushSwitchCheck.class.getName());
        builder.setParams(notifyParams);
        builder.execute(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null reply ends the callback before parsing, so the view is not called.
                if (result == null) {
                    return;
                }

                // The catch covers both parsing and the view call: any Exception from either is
                // printed, and the view gets no further update.
                try {
                    NotifySwitchBean notifySwitchBean =
                            JsonUtils.fromJson(result, NotifySwitchBean.class);
                    notifyView.onNotifySwitchLoaded(notifySwitchBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 同步开关状态
     */
    public void updateNotifySwitch(WeakHashMap<String, Object> notifyParams) {
        if (!isViewAttached()) {
            return;
        }

        final NotifySwitchView notifyView = getView();
        if (notifyView == null) {
            return;
        }

        RequestBuilder builder = ModelFactory.create(PushSwitchSync.class.getName());
        builder.setParams(notifyParams);
        // All three callbacks are empty, so the view checked above is never called for this
        // request.
        builder.execute(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailure(int errCode, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }
}
