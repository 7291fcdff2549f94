/*
 * Fetches the list of users who starred a project: execute sends the inherited params to
 * getStarUserListByPid and passes the response, parsed into a FavoriteListBean by JsonUtils, to
 * the callback. It follows the same pattern as the comment list loader.
 */
package com.talrato.illustration.common.request;

import com.talrato.illustration.common.bean.FavoriteListBean;
import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;

public class FavoriteListLoader extends BaseModel<FavoriteListBean> {
    @Override
    public void execute(final ResultCallback<FavoriteListBean> callback) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/project/getStarUserListByPid");
        // The request body is exactly the inherited params, so callers set them before execute.
        builder.setParams(this.params);
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                // The local is named commentBean but holds the FavoriteListBean parsed from the
                // response string.
                FavoriteListBean commentBean = JsonUtils.fromJson(response, FavoriteListBean.class);
                callback.onSuccess(commentBean);
            }
        });
        builder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
        // An error is turned into onFailure with the same code and message, so callers see only
        // success or failure from this loader.
        builder.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);

            }
        });
        // The request is built and sent only after every listener is attached, using execute()
        // rather than executeAsync().
        builder.build().execute();
    }
    @Override
    public void executeWithTag(ResultCallback<FavoriteListBean> callback, String tag) {

    }
}
