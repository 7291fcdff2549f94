/*
 * Lets the user permanently cancel their account. Ticking the agreement checkbox turns the cancel
 * button on and restyles it. Tapping the button opens a confirmation dialog. Confirming sends a
 * request to "/api/users/logout". On a parseable reply it shows the server's message, signs out
 * locally, posts a visibility event, calls exit() and routes home. Any network failure, error or
 * unparseable reply only shows a toast and leaves the user signed in.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.dialog.CustomTextViewDialog;
import com.talrato.illustration.common.event.VisibilityHolder;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.usercenterlib.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CancellationActivity extends BKBaseFragmentActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Looked up by hand in initView, so they are null until that method has run.
     */
    ImageView     backButton;
    TextView      titleView;
    CheckBox      agreeCheckBox;
    Button        cancelButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        backButton = (ImageView) findViewById(R.id.common_back);
        titleView = (TextView) findViewById(R.id.common_title);
        agreeCheckBox = (CheckBox) findViewById(R.id.ck_cancellation);
        cancelButton = (Button) findViewById(R.id.btn_cancellation);
        // The back and cancel buttons share one listener, which tells them apart by view id.
        backButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        // The activity itself handles the agreement checkbox through onCheckedChanged below.
        agreeCheckBox.setOnCheckedChangeListener(this);
        titleView.setText("账号注销");
    }

    /**
     * Handles both back and the cancel button; the cancel button only goes on to the dialog and
     * request.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.common_back) {
                finish();
            } else if (id == R.id.btn_cancellation) {
                // A new dialog is built on every tap; tapping outside it dismisses it without
                // sending anything.
                CustomTextViewDialog dialog = new CustomTextViewDialog(CancellationActivity.this, false);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContent("注销操作不可恢复,该账号的资料、权益等均一并清空,是否继续操作?");
                // The "think again" button closes the dialog and also finishes the activity, so
                // the user leaves this screen instead of coming back to it.
                dialog.setLeftButtonText("再想想", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.setRightButtonText("确定删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the request starts, so it is not left
                        // open while the network call runs.
                        dialog.dismiss();
                        RequestBuilder builder = NetworkClient.newBuilder();
                        builder.url("/api/users/logout");
                        builder.success(new SuccessListener() {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    // Only the "message" field is read and no status in the body
                                    // is checked. optString gives "" when the field is absent, so
                                    // the toast can be blank while sign-out still goes ahead.
                                    JSONObject json = new JSONObject(response);
                                    String msg = json.optString("message");
                                    Toast.makeText(CancellationActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    // Local sign-out runs before the event is posted and before
                                    // navigation, so anything reacting to them already sees no
                                    // user.
                                    UserManager.logout();
                                    VisibilityHolder holder = new VisibilityHolder();
                                    holder.setVisible(true);
                                    org.greenrobot.eventbus.EventBus.getDefault().post(holder);
                                    exit();
                                    RouteNavigator.toHome();
                                } catch (JSONException e) {
                                    Toast.makeText(CancellationActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                        });
                        builder.failure(new FailureListener() {
                            @Override
                            public void onFailure(int state, String msg) {
                                // The state code and message are ignored; the user only sees the
                                // generic network toast.
                                Toast.makeText(CancellationActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                            }
                        });
                        builder.error(new ErrorListener() {
                            @Override
                            public void onError(int state, String msg) {
                                Toast.makeText(CancellationActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // Nothing happens on the network until the built request is executed here.
                        builder.build().execute();
                    }
                });
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out check changes that were not made by a touch, such as setChecked
        // calls, so only the user's own tap changes the button.
        if(!buttonView.isPressed()) {
            return;
        }
        if(buttonView.getId() == R.id.ck_cancellation) { // 注销条款同意复选框
            // Checked enables the cancel button with the active background; unchecked disables it
            // and restores the inactive one.
            if(isChecked) {
                cancelButton.setEnabled(true);
                cancelButton.setBackgroundResource(R.drawable.userinfo_save_shape);
            } else {
                cancelButton.setEnabled(false);
                cancelButton.setBackgroundResource(R.drawable.usercenter_cancellation_shape);
            }
        }
    }

}
