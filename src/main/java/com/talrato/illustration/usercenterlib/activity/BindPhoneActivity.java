/*
 * Lets the user enter a phone number and request an auth code to bind it. Typing updates
 * phoneNumber and enables the send button only for a number CommonUtils accepts. A tap sends the
 * number through PhoneCodePresenter, which answers through onPhoneCodeSent or showError. On
 * success the auth-code screen opens for a result, and a RESULT_OK from it closes this screen too.
 * An error with code 181 starts a two-dialog confirmation whose last button repeats the request
 * with forceBind set.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.dialog.CustomTextViewDialog;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.presenter.PhoneCodePresenter;
import com.talrato.illustration.usercenterlib.view.SettingsView;

import java.util.WeakHashMap;

@Route(path = "/usercenter/bind")
public class BindPhoneActivity extends BKBaseFragmentActivity implements SettingsView {

    /**
     * Request code used when opening the auth-code screen and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE = 180;

    ImageView mBack;
    TextView  mTitle;
    EditText  mPhoneEt;
    ImageView mDeleteInput;
    TextView  mSendAuthCode;

    private PhoneCodePresenter presenter;

    private boolean requesting;

    /**
     * Set only by the text watcher, so it stays null until the first edit.
     */
    private String phoneNumber;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.common_back) {
                finish();
            } else if (id == R.id.bind_phone_send_auth_code) {
                // The number is checked again here even though the button is disabled for invalid
                // input. This first request always goes out with forceBind false.
                if (CommonUtils.isPhoneNumber(phoneNumber)) {
                    requestAuthCode(phoneNumber, false);
                }
            } else if (id == R.id.bind_phone_delete_input) {
                // Clearing the text fires the watcher below, which disables the send button and
                // hides this delete icon.
                mPhoneEt.setText("");
            }
        }
    };

    private void bindListeners() {
        mBack.setOnClickListener(clickListener);
        mSendAuthCode.setOnClickListener(clickListener);
        mDeleteInput.setOnClickListener(clickListener);
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText calls, so phoneNumber, the send
                // button's state and the delete icon follow the current text.
                phoneNumber = mPhoneEt.getText().toString();
                if (CommonUtils.isPhoneNumber(phoneNumber)) {//校验手机号在客户端做
                    mSendAuthCode.setEnabled(true);
                } else {
                    mSendAuthCode.setEnabled(false);
                }
                // For example, clearing the field to an empty string hides the icon, and typing
                // one digit shows it again.
                mDeleteInput.setVisibility(phoneNumber.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * requesting blocks a second request until onPhoneCodeSent or showError resets it, so repeated
     * taps send one request.
     */
    private void requestAuthCode(String phoneNumber, boolean forceBind) {
        if (requesting) {
            return;
        }
        requesting = true;
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("phoneNum", phoneNumber);
        // The flag is sent as a string: 1 for a forced bind, 0 for a normal one.
        params.put("forceBind", forceBind ? "1" : "0");
        presenter.requestPhoneCode(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The presenter is created and attached before the listeners are set, so any tap that
        // reaches requestAuthCode finds it ready.
        presenter = new PhoneCodePresenter();
        presenter.attachView(this);
        mTitle.setText("绑定手机号");
        bindListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the auth-code screen closes this one. Any other result leaves it
        // open for another try.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onPhoneCodeSent() {
        // Clearing the flag first lets a fresh code be requested after returning from the
        // auth-code screen.
        requesting = false;
        RouteNavigator.openAuthCode(this, REQUEST_CODE, phoneNumber, "");
    }

    @Override
    public void showError(int code,String message) {
        requesting = false;
        // Code 181 leads to the confirmation dialogs, with message passed in as their number
        // argument. Every other code just shows message in a toast.
        if (code == 181) {
            showAlreadyBoundDialog(message);
        }else{
            CommonUtils.showToast(message,false);
        }
    }

    private void showAlreadyBoundDialog(final String phoneNum) {
        final CustomTextViewDialog dialog = new CustomTextViewDialog(this);
        dialog.setContent(getString(R.string.phone_already_binded_msg1, "手机号", phoneNum));
        dialog.setLeftButtonText(getString(R.string.phone_already_binded_confirm1), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing here only opens the second dialog; the request itself is sent from that
                // one.
                showForceBindDialog(phoneNum);
                dialog.dismiss();
            }
        });
        dialog.setRightButtonText(getString(R.string.phone_already_binded_cancel1), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Made non-cancelable, so the dialog closes through one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showForceBindDialog(final String phoneNum) {
        final CustomTextViewDialog dialog = new CustomTextViewDialog(this);
        dialog.setContent(getString(R.string.phone_already_binded_msg2, "手机号", phoneNum));
        dialog.setLeftButtonText(getString(R.string.phone_already_binded_confirm2), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the value held in phoneNumber with forceBind true. The requesting guard in
                // requestAuthCode still applies.
                requestAuthCode(phoneNumber, true);
                dialog.dismiss();
            }
        });
        dialog.setRightButtonText(getString(R.string.phone_already_binded_cancel1), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null if initView never ran, and detaching is skipped then.
        if (null != presenter) {
            presenter.detachView();
        }
    }
}
