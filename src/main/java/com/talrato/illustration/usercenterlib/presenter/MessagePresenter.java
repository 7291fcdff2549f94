/*
 * Loads message data for a MessageView. After confirming an attached, non-null view, it sends the
 * caller's params through the UserInfoByName model and passes the MessageBean on success to
 * onMessageLoaded. Server failures go to handleAction with their code and message.
 */
package com.talrato.illustration.usercenterlib.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.MessageBean;
import com.talrato.illustration.usercenterlib.api.UserInfoByName;
import com.talrato.illustration.usercenterlib.view.MessageView;

import java.util.WeakHashMap;

public class MessagePresenter extends MvpPresenter<MessageView> {

    public MessagePresenter() {
    }

    /**
     * 加载消息
     */
    public void loadMessages(WeakHashMap<String, Object> userParams) {
        if (!isViewAttached()) {
            return;
        }

        final MessageView v = getView();
        if (v == null) {
            return;
        }

        // ModelFactory builds the request from this class name, and the typed callback expects the
        // reply already as a MessageBean.
        RequestBuilder builder = ModelFactory.create(UserInfoByName.class.getName());
        builder.setParams(userParams);
        builder.execute(new ResultCallback<MessageBean>() {
            @Override
            public void onSuccess(MessageBean result) {
                v.onMessageLoaded(result);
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
