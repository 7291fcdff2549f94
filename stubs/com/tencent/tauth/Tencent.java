// Stand-in for the QQ open SDK (com.tencent.tauth): sign-in completes at once with an openid and token made from the request (the same user gets the same token at each sign-in); shares complete at once.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {

    private final String appId;
    private final Context context;
    private String accessToken;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public boolean isSessionValid() {
        return accessToken != null;
    }

    /**
     * The openid stands for this app's user on this device; the token, handed out again at each
     * sign-in while it lasts (expires_in), for that user and scope: the app sends the token to its
     * server, which knows the user by it.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        String openid = UUID.nameUUIDFromBytes((appId + "|" + context.getPackageName()).getBytes()).toString().replace("-", "").toUpperCase();
        accessToken = UUID.nameUUIDFromBytes((openid + "|" + scope).getBytes()).toString().replace("-", "").toUpperCase();
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", openid);
            response.put("access_token", accessToken);
            response.put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onComplete(response);
        return 0;
    }

    /** Results were already handed to the listener when the call was made. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        completeShare(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        completeShare(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        completeShare(listener);
    }

    private void completeShare(IUiListener listener) {
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onComplete(response);
    }
}
