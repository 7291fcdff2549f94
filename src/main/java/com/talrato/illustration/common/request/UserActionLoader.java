/*
 * Runs one user action chosen by executeWithTag's key, such as starring, liking, commenting,
 * following, tag membership, blacklisting, sharing, reporting or profile and config updates. Each
 * action sends the inherited BaseModel params to one endpoint and passes the raw response string
 * to the callback's onSuccess. The branches share one shape (build the request, forward success,
 * forward or toast failures, map errors) and differ only in URL, which failures show a toast,
 * whether errors become onFailure or onError, and whether execute() or executeAsync() sends the
 * request. A key that matches no branch sends nothing, and the callback is never called.
 */
package com.talrato.illustration.common.request;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.easeui.EaseConstants;

/**
 * Holds no state beyond the inherited params; the no-tag execute does nothing, so every action is
 * reached through executeWithTag.
 */
public class UserActionLoader extends BaseModel<String> {

    @Override
    public void execute(ResultCallback<String> callback) {

    }

    /**
     * The key is compared with equals against each path in turn, so it must be non-null and match
     * exactly, including the leading slash: the follow and unfollow keys have none, while the rest
     * start with one. Each branch repeats its key as a literal URL, so changing one string and not
     * the other makes the branch unreachable or sends the request to a different path.
     */
    @Override
    public void executeWithTag(final ResultCallback<String> callback, String key) {
        // Starring a user's work shows a toast on failure before forwarding it, so a caller that
        // also shows a message on onFailure will display two.
        if (key.equals("/api/users/star")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/users/star");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    // Code 101 shows the fixed star_deny string resource instead of the server
                    // text; any other code shows errMsg as the server sent it. For example, code
                    // 101 shows star_deny and code 500 shows that response's own message.
                    if (errCode == 101) {
                        CommonUtils.showToastById(R.string.star_deny, false);
                    } else {
                        CommonUtils.showToast(errMsg, false);
                    }

                    // The toast comes first, then the caller gets the same code and message
                    // unchanged, so it can still branch on 101.
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    // Errors skip the toast and go straight to onFailure, so a caller cannot tell
                    // them from server failures.
                    callback.onFailure(errCode, errMsg);
                }
            });
            // Sent with executeAsync(), like most branches in this method.
            builder.build().executeAsync();
        } else if (key.equals("/api/users/unstar")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/users/unstar");
            builder.setParams(this.params);
            // Unstar shows no toast. Failures and errors both arrive as onFailure.
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("/api/users/like")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/users/like");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (errCode == 101) {
                        CommonUtils.showToastById(R.string.like_deny, false);
                    } else {
                        CommonUtils.showToast(errMsg, false);
                    }

                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });

            builder.build().executeAsync();
        } else if (key.equals("/api/users/unlike")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/users/unlike");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("/api/comment/addComment")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/comment/addComment");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    // The fixed comment_deny toast appears only when the code is 101 and the
                    // message differs from the literal compared here. Code 101 with exactly that
                    // literal, or any other code, shows the server's own message instead. For
                    // example, code 101 with any other text shows comment_deny, while code 7 shows
                    // its own text.
                    if (errCode != 101 || "请输入和谐语言!".equals(errMsg)) {
                        CommonUtils.showToast(errMsg, false);
                    } else {
                        CommonUtils.showToastById(R.string.comment_deny, false);
                    }
                    // The caller is notified after the toast in both cases, with the original code
                    // and message.
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("/api/tag/joinTagByTid")) {
            AnalyticsHelper.trackEvent(EaseConstants.AppContext, "USER_ACTION_JOIN_TAG");
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/tag/joinTagByTid");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    // Errors reach the caller as onError with no code or message; this branch and
                    // the drop-tag branch are the only ones in this method that do this, so their
                    // callers need handling in onError.
                    callback.onError();
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("/api/tag/dropTagByTid")) {
            AnalyticsHelper.trackEvent(EaseConstants.AppContext, "USER_ACTION_DROP_TAG");
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/tag/dropTagByTid");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onError();
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("api/follow/follow")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("api/follow/follow");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    // Code 101 shows the follow_deny resource; any other code shows the server
                    // message, and the callback follows.
                    if (errCode == 101) {
                        CommonUtils.showToastById(R.string.follow_deny, false);
                    } else {
                        CommonUtils.showToast(errMsg, false);
                    }
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("api/follow/unfollow")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("api/follow/unfollow");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("/api/users/infoHX")) {
            // Failures and errors both arrive as onFailure.
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/users/infoHX");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            // infoHX, getShareInfo, config/update and users/info are the four branches that call
            // execute() instead of executeAsync().
            builder.build().execute();
        } else if (key.equals("/api/users/share")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/users/share");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("/api/users/download")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/users/download");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("/api/project/getShareInfo")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/project/getShareInfo");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().execute();
        } else if (key.equals("/api/users/modifyUserInfo")) {
            // No toast here, so any message about a failed profile change must come from the
            // caller.
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/users/modifyUserInfo");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            // Errors from modifyUserInfo also reach the caller as onFailure.
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("/api/config/update")) {
            // Config update forwards failures without a toast.
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/config/update");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            // Config update uses execute(). Errors reach the caller as onFailure.
            builder.build().execute();
        } else if (key.equals("/api/users/info")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/users/info");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            // Errors also arrive as onFailure here. Failures are forwarded without a toast.
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().execute();
        } else if (key.equals("/api/users/report")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/users/report");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            // From here to the end of the method, errors also arrive as onFailure.
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("/api/users/addBlackList")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/users/addBlackList");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    // Code 102 shows the user_blacklisted resource, and any other code, including
                    // 101, shows errMsg as sent.
                    if (errCode == 102) {
                        CommonUtils.showToastById(R.string.user_blacklisted, false);
                    } else {
                        CommonUtils.showToast(errMsg, false);
                    }
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("/api/users/relieveBlackUser")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/users/relieveBlackUser");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("/api/comment/commentTo")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/comment/commentTo");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("/api/comment/star")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/comment/star");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().executeAsync();
        } else if (key.equals("/api/comment/unstar")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl("/api/comment/unstar");
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }
            });
            builder.setFailureListener(new FailureListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onFailure(errCode, errMsg);
                }
            });
            builder.build().executeAsync();
        }
    }
}
