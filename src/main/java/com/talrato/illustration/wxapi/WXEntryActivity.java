/*
 * Receives WeChat callbacks. Each incoming or re-delivered intent goes to the WeChat SDK, which
 * calls onReq or onResp on the handler below. A successful sign-in hands the returned code to
 * ThirdPartyLogin, whose callback finishes this screen and forwards success to the static
 * ThirdPartyLogin.activeCallback. Other outcomes show a toast for auth replies and close at once.
 */
package com.talrato.illustration.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrato.illustration.common.social.ThirdPartyLogin;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.CommonUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity {

    /**
     * Created in onCreate; onNewIntent relies on it when the activity is reused.
     */
    private IWXAPI wxApi;

    private IWXAPIEventHandler wxEventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq baseReq) {
            finish();
        }

        @Override
        public void onResp(BaseResp baseResp) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    if (baseResp instanceof SendAuth.Resp) {
                        CommonUtils.showToast("授权失败", false);
                    }//用户拒绝授权
                    break;

                case BaseResp.ErrCode.ERR_OK:
                    if (baseResp instanceof SendAuth.Resp) {
                        // The auth code from WeChat is passed to bindWithToken as the token, with
                        // entrance 0.
                        String token = ((SendAuth.Resp) baseResp).code;
                        ThirdPartyLogin loginBiz = new ThirdPartyLogin(WXEntryActivity.this, new ThirdPartyLogin.LoginCallback() {
                            @Override
                            public void onCancel() {
                                finish();
                                ThirdPartyLogin.activeCallback = null;
                            }

                            @Override
                            public void onLoginSuccess(int loginEntrance) {
                                finish();
                                // The shared callback is used once and then cleared, so a later
                                // login cannot reach an old caller; onCancel clears it too.
                                if (ThirdPartyLogin.activeCallback != null) {
                                    ThirdPartyLogin.activeCallback.onLoginSuccess(0);
                                    ThirdPartyLogin.activeCallback = null;
                                }

                            }
                        });
                        loginBiz.bindWithToken(WXEntryActivity.this, 0, token);
                        CommonUtils.showToast("授权成功", false);
                        // Returning skips the finish below; the screen stays open until the login
                        // callback finishes it.
                        return;
                    }//用户同意授权;
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if (baseResp instanceof SendAuth.Resp) {
                        CommonUtils.showToast("授权取消", false);
                    }//用户取消授权
                    break;
                default:
                    // Unlisted error codes close the screen without a toast.
                    break;
            }
            // Reached by every path except a successful auth reply, including an OK reply that is
            // not a SendAuth response.
            finish();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWechatAppId());
        wxApi.handleIntent(getIntent(), wxEventHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        wxApi.handleIntent(intent, wxEventHandler);
    }
}
