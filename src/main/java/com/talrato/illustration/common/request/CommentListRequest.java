/*
 * Request model that fetches a comment list and returns it as a MoreCommentBean. execute points a
 * NetworkClient builder at the fixed endpoint and passes the inherited params. It parses a
 * non-empty success body with JsonUtils and sends both failure and error results to
 * callback.onFailure with their code and message.
 */
package com.talrato.illustration.common.request;

import android.text.TextUtils;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.MoreCommentBean;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class CommentListRequest extends BaseModel<MoreCommentBean> {
    @Override
    public void execute(final ResultCallback<MoreCommentBean> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.builder();
        builder.url("/api/comment/getCommentListByCid");
        builder.setParams(params);
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // A null or empty body carries no comment list, so the callback gets a null
                // result for it.
                if (TextUtils.isEmpty(response)) {
                    callback.onSuccess(null);
                    return;
                }
                // Only a non-empty body reaches the parser, so a bean is built only when the
                // server returned some text.
                MoreCommentBean dataBean = JsonUtils.fromJson(response, MoreCommentBean.class);
                callback.onSuccess(dataBean);
            }
        });
        builder.failure(new FailureListener() {
            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
        builder.error(new ErrorListener() {
            @Override
            public void onError(int code, String msg) {
                // Errors are merged into onFailure with their code and message, so this request
                // never reaches a caller's onError.
                callback.onFailure(code, msg);
            }
        });
        builder.build().request();
    }

    @Override
    public void executeWithTag(ResultCallback<MoreCommentBean> callback, String tag) {

    }
}
