/*
 * Sends phone-code requests and password logins through executeWithTag, which picks a branch by
 * comparing the tag with two endpoint strings and uses the tag itself as the URL. When a login
 * response carries an access token, the token is saved in preferences and fetchHxAccount asks
 * infoHX for chat credentials, saves them and logs in through ChatHelper. A successful chat login
 * posts a ProgressMarker on the default EventBus. The login callback's success does not depend on
 * that chat step, whose failures and errors reach no ResultCallback.
 */
package com.talrato.illustration.common.request;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.event.ProgressMarker;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.easeui.ChatHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginLoader extends BaseModel<String> {
    /**
     * Shared by every chat login this loader starts; on success it only posts a ProgressMarker for
     * EventBus subscribers, and nothing is passed back to a ResultCallback.
     */
    private ChatHelper.LoginCallback hxCallback = new ChatHelper.LoginCallback() {
        @Override
        public void onError(String errorMsg) {
        }

        @Override
        public void onSuccess() {
            EventBus.getDefault().post(new ProgressMarker());
        }
    };

    /**
     * Requests the chat account for the given token with reset sent as the string "0", and on
     * success stores hx_username and hx_password under the keys hx_name and hx_password before
     * logging into ChatHelper with them.
     */
    private void fetchHxAccount(String accessToken) {
        com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
        builder.setUrl("/api/users/infoHX");
        builder.addParam("access_token", accessToken);
        builder.addParam("reset", String.valueOf(0));
        builder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // optString returns an empty string for a missing key, so a response without
                    // these fields stores empty values and attempts a chat login with them.
                    String hxName = json.optString("hx_username");
                    String hxPassword = json.optString("hx_password");
                    PreferenceUtils.putString("hx_name", hxName);
                    PreferenceUtils.putString("hx_password", hxPassword);
                    ChatHelper.getInstance().login(hxName, hxPassword, hxCallback);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Neither a failure nor an error of this request reaches the login ResultCallback.
        builder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
        builder.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int errCode, String errMsg) {
            }
        });
        builder.build().execute();
    }

    @Override
    public void execute(ResultCallback<String> callback) {
    }

    /**
     * The tag must be non-null because equals is called on it, and a tag matching neither string
     * sends nothing and never calls the callback. The phone-code tag has no leading slash while
     * the login tag does, and each is used verbatim as the URL.
     */
    @Override
    public void executeWithTag(final ResultCallback<String> callback, String tag) {
        if (tag.equals("api/users/requestPhoneCode")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl(tag);
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    // The raw response string goes to the caller unparsed.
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
                    // Errors reach the caller as onError, without the code or message that
                    // failures carry.
                    callback.onError();
                }
            });
            // The phone-code request uses execute(), while the login branch below uses
            // executeAsync().
            builder.build().execute();
        } else if (tag.equals("/api/users/login")) {
            com.talrato.illustration.common.network.RequestBuilder builder = NetworkClient.newRequest();
            builder.setUrl(tag);
            builder.setParams(this.params);
            builder.setSuccessListener(new SuccessListener() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject json = new JSONObject(response);
                        String accessToken = json.optString("access_token");
                        // An absent or empty access_token skips storing and the chat step, but the
                        // response is still reported as a success below.
                        if (!accessToken.isEmpty()) {
                            PreferenceUtils.putString("access_token",
                                    accessToken);
                            // The token is saved before fetchHxAccount runs, so it is already
                            // stored when the chat request is sent.
                            fetchHxAccount(accessToken);
                        }
                        // The caller gets the full raw response, not just the extracted token.
                        callback.onSuccess(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that is not JSON still reaches the caller, as onError, so the
                        // login screen is not left waiting.
                        callback.onError();
                    }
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
            // Login is sent with executeAsync(), unlike the phone-code request above.
            builder.build().executeAsync();
        }
    }
}
