/*
 * Loads a project's comment list: execute sends the params inherited from BaseModel to
 * getCommentListByPid and turns the response into a CommentBean with JsonUtils. Callers fill
 * params first, call execute, and get the parsed bean through onSuccess or a code and message
 * through onFailure.
 */
package com.talrato.illustration.common.request;

import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class CommentListLoader extends BaseModel<CommentBean> {
    @Override
    public void execute(final ResultCallback<CommentBean> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/comment/getCommentListByPid");
        // Only the inherited params object is sent and nothing is added here, so it must already
        // hold whatever the endpoint needs before execute is called.
        builder.setParams(this.params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // Parsing happens inside the success listener, so the caller receives a typed
                // CommentBean rather than the raw response string.
                CommentBean commentBean = JsonUtils.fromJson(response, CommentBean.class);
                callback.onSuccess(commentBean);
            }
        });
        builder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
        // Error events are passed to onFailure, so a caller only ever hears back through
        // onSuccess or onFailure.
        builder.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
        // All three listeners are registered before build(), so the built request carries them;
        // this loader uses execute() rather than executeAsync().
        builder.build().execute();
    }
    @Override
    public void executeWithTag(ResultCallback<CommentBean> callback, String tag) {

    }
}
