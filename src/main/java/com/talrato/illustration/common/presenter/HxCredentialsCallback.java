/*
 * Handles a successful chat-account response by reading the account name and password from the
 * JSON and saving both to preferences. It then starts a chat login whose outcome HxLoginCallback
 * relays back to the view held here.
 */
package com.talrato.illustration.common.presenter;

import com.talrato.illustration.common.callback.UserProjectView;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.easeui.ChatHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the chat account returned by the server and logs in with it.
 */
class HxCredentialsCallback implements SuccessListener {
    final UserProjectView view;

    HxCredentialsCallback(UserPresenter userPresenter, UserProjectView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String name = json.optString("hx_username");
            String password = json.optString("hx_password");
            PreferenceUtils.putString("hx_name", name);
            PreferenceUtils.putString("hx_password", password);
            ChatHelper.getInstance().login(name, password, new HxLoginCallback(this));
        } catch (JSONException e) {
            // Malformed JSON stops the flow here: nothing is stored, no login starts, and the view
            // is not notified.
            e.printStackTrace();
        }
    }
}
