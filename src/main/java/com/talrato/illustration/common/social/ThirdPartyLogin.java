/*
 * Links a WeChat or QQ account to the signed-in user. A flow starts with SDK authorization through
 * loginWithWeChat or loginWithQQ, each of which records pendingLoginType. A QQ token comes back
 * through onActivityResult and qqListener. loginWithWeChat only sends the request and stores the
 * listener in the static activeCallback, and bindWithToken is the public entry that binds a token.
 * bindThirdAccount posts the token to the server. On success it saves the returned access token
 * and updates the cached bind state; on failure BindFailureCallback takes over, and its dialogs
 * can retry with forceBind set.
 */
package com.talrato.illustration.common.social;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.dialog.CustomTextViewDialog;
import com.talrato.illustration.common.event.Reserved;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyLogin {

    // 等待中的登录平台，1-QQ，0-微信，-1表示无等待操作
    private int pendingLoginType = -1;
    /**
     * Package-private so BindFailureCallback and its dialog listeners can call onCancel. It may be
     * null, and those paths check for that.
     */
    LoginCallback listener;

    private IWXAPI wxApi;
    private Tencent tencentApi;
    private WeakReference<Activity> activityRef;
    /**
     * Static, so it holds the listener from the latest loginWithWeChat call on any instance. It is
     * set even when WeChat is not installed.
     */
    public static LoginCallback activeCallback;

    public ThirdPartyLogin(Activity activity, LoginCallback listener) {
        this.listener = listener;
        this.activityRef = new WeakReference<>(activity);
        init(activity);
    }

    /**
     * Gives the display name used in the conflict dialogs. Types 0, 1 and 2 have names, and any
     * other value returns an empty string.
     */
    String platformName(int accountType) {
        switch (accountType) {
            case 0:
                return "微信";

            case 1:
                return "QQ";

            case 2:
                return "微博";

            default:
                return "";
        }
    }

    /**
     * Refreshes the cached user record after a bind or unbind and posts a Reserved event on
     * EventBus. Nothing happens when no user is cached. Only types 0 and 1 change a flag, but any
     * type still saves and posts.
     */
    private void updateBindState(int type, boolean status) {
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }

        if (type == 0) {
            userInfo.setBindWechat(status);
        } else if (type == 1) {
            userInfo.setBindQQ(status);
        }
        UserManager.getInstance().saveUserInfo(userInfo);
        EventBus.getDefault().post(new Reserved());
    }

    /**
     * The second confirmation, reached from BindConfirmListener. Confirm retries the bind with
     * force set, so another code 181 ends in onCancel rather than a third dialog. Cancel reports
     * onCancel. Both buttons dismiss the dialog, which cannot be closed any other way.
     */
    void showBindConflictDialog(final Activity activity, final int type, String result, final String token) {
        final CustomTextViewDialog dialog = new CustomTextViewDialog(activity);
        dialog.setContent(activity.getString(R.string.phone_already_binded_msg2,platformName(type), result));
        dialog.setCancelable(false);
        dialog.setLeftButtonText("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindThirdAccount(activity, type, token, true);
                dialog.dismiss();
            }
        });
        dialog.setRightButtonText("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The params map is a WeakHashMap, but its keys are string literals, which stay strongly
     * reachable, so no entry is dropped before the request reads it.
     */
    private void bindThirdAccount(final Activity activity, final int type, final String accessToken, boolean force) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("code", accessToken);
        // forceBind is sent as "1" or "0", and type as its decimal string.
        params.put("forceBind", force ? "1" : "0");
        params.put("type", String.valueOf(type));
        // QQ (type 1) sends the QQ app id and every other type sends the WeChat app id. These
        // are the same app ids that init passes to each SDK.
        params.put("appId", type == 1 ? AppConfig.getQqAppId() : AppConfig.getWechatAppId());

        RequestBuilder builder = NetworkClient.builder();
        builder.url("/api/users/thirdLogin");
        builder.params(params);
        // On success, stores the access_token field of the JSON body in preferences. An empty body
        // or bad JSON skips only that step, and a missing field stores an empty string. It then
        // reports success and marks the type as bound.
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject obj = new JSONObject(result);
                        PreferenceUtils.putString("access_token", obj.optString("access_token"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onLoginSuccess(type);
                updateBindState(type, true);
            }
        });
        // Keeps this request's arguments so the failure dialogs can retry the same token.
        builder.failure(new BindFailureCallback(this, force, activity, type, accessToken));
        // Errors from ErrorListener end the login with onCancel and show no message.
        builder.error(new ErrorListener() {
            @Override
            public void onError(int errorCode, String message) {
                listener.onCancel();
            }
        });
        builder.build().execute();
    }

    /**
     * Sends the WeChat authorization request only. Nothing in this class receives the reply or
     * calls bindWithToken for WeChat.
     */
    public void loginWithWeChat() {
        activeCallback = listener;

        pendingLoginType = 0;
        if (!wxApi.isWXAppInstalled()) {
            //提醒用户没有安装微信
            CommonUtils.showToast("请先安装微信客户端", false);
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // The state is a fixed string that WeChat returns with its reply.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_breader_login";
        wxApi.sendReq(req);
    }

    /**
     * Handles the QQ login result. On completion it reads access_token from the JSON object and
     * binds it as type 1 without force, or returns if the activity has been collected. Errors and
     * cancellation are ignored, so LoginCallback hears nothing in those cases.
     */
    private IUiListener qqListener = new IUiListener() {

        @Override
        public void onComplete(Object object) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            JSONObject json = (JSONObject) object;
            String accessToken = json.optString("access_token");
            bindWithToken(activity, 1, accessToken);
        }

        @Override
        public void onError(UiError uiError) {
            // 授权失败时不做处理
        }

        @Override
        public void onCancel() {
            // 授权取消时不做处理
        }
    };

    /**
     * The hosting activity has to forward its results here for the QQ flow to reach qqListener.
     * Results pass through only while pendingLoginType is 1, which stays set until loginWithWeChat
     * changes it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (pendingLoginType == 1) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
    }

    /**
     * Called by the constructor. It creates and registers the WeChat handle, then creates the QQ
     * handle. Calling it again replaces both handles.
     */
    public void init(Activity activity) {
        String wxAppId = AppConfig.getWechatAppId();
        wxApi = WXAPIFactory.createWXAPI(activity, wxAppId, true);
        wxApi.registerApp(wxAppId);

        tencentApi = Tencent.createInstance(AppConfig.getQqAppId(), activity);
    }

    /**
     * Asks the server to unlink the type. Success clears the cached flag. Failure code 183 shows
     * the message and calls RouteNavigator.toLogin, while other failures and all errors stay
     * silent.
     */
    public void unbindAccount(final Activity activity, final int type) {
        RequestBuilder builder = NetworkClient.builder();
        builder.url("/api/users/unbindThirdLogin");
        builder.param("type", String.valueOf(type));
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String result) {
                updateBindState(type, false);
            }
        });
        builder.failure(new FailureListener() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCode == 183) {
                    CommonUtils.showToast(message, false);
                    RouteNavigator.toLogin();
                }
            }
        });
        builder.error(new ErrorListener() {
            @Override
            public void onError(int statusCode, String url) {

            }
        });
        builder.build().execute();
    }

    /**
     * Binds without force, so a code 181 failure opens the conflict dialogs.
     */
    public void bindWithToken(Activity activity, int type, String token) {
        bindThirdAccount(activity, type, token, false);
    }

    /**
     * onCancel covers server failures, errors and dialog cancels; QQ authorization errors reach
     * neither method.
     */
    public interface LoginCallback {
        void onLoginSuccess(int type);

        void onCancel();
    }

    /**
     * With a valid QQ session nothing is requested, and neither qqListener nor LoginCallback is
     * called. Otherwise login asks for the "all" scope, and the result returns through
     * onActivityResult.
     */
    public void loginWithQQ(Activity activity) {
        pendingLoginType = 1;
        if (!tencentApi.isSessionValid()) {
            tencentApi.login(activity, "all", qqListener);
        }
    }
}
