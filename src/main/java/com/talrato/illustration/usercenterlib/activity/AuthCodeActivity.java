/*
 * Verification-code screen for binding a phone number or, when an old number is passed in,
 * changing it. Typed digits are mirrored into four boxes with coloured underlines. The fourth
 * digit sends the code through LoginPresenter: changePhoneNumber when rebinding, login otherwise.
 * The presenter reports back through the AccountView callbacks, which either save a masked number
 * in UserManager or show a toast, and then close the screen with RESULT_OK. CountDownHandler
 * lowers countDownSeconds from 60 once a second and hides the resend link until it reaches 0.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.os.Build;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.utils.WeakHandler;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.presenter.LoginPresenter;
import com.talrato.illustration.usercenterlib.view.AccountView;

import java.util.WeakHashMap;

@Route(path = "/usercentr/authcode")
public class AuthCodeActivity extends BKBaseFragmentActivity implements AccountView {


    /**
     * Set from the launch Intent by AuthCodeActivity$$ARouter$$Autowired; null or empty means
     * first-time binding.
     */
    @Autowired(name = "oldPhoneNum")
    public String oldPhoneNum;      //旧手机号
    /**
     * The number the code is requested for and submitted with; it is masked and saved on success.
     */
    @Autowired(name = "phoneNum")
    public String phoneNum;         //手机号，可能是新手机号

    /**
     * The whole text of the input box, refreshed on every edit.
     */
    private String authCode;        //验证码
    private boolean isRebind;       //是否是重新绑定

    /**
     * A value of 0 means no countdown is running. CountDownHandler sets it to 60 and lowers it
     * each second, and updateCountDownView reads it.
     */
    private int countDownSeconds;   //倒计时计数
    private CountDownHandler countDownHandler;
    private LoginPresenter presenter;

    /**
     * Underline colours for filled and empty boxes, both set in initView.
     */
    private int activeLineColor;
    private int inactiveLineColor;

    TextView mAuthCodeSubTitle;
    EditText mAuthCodeEditText;
    TextView mAuthCodeCountDownTextView;

    View mAuthCodeBaseLine1;
    View mAuthCodeBaseLine2;
    View mAuthCodeBaseLine3;
    View mAuthCodeBaseLine4;
    TextView mAuthCode1;
    TextView mAuthCode2;
    TextView mAuthCode3;
    TextView mAuthCode4;

    TextView mResendAuthCode;
    TextView mTitle;
    ImageView mBack;

    /**
     * Installed in initView for text selection and, on API 23 and later, for the insertion handle.
     * Returning false from onCreateActionMode stops the action mode from starting.
     */
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            //不显示复制，粘贴，选定的操作栏
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // These are two separate ifs, but the ids differ, so at most one branch runs per
            // click.
            if (id == R.id.common_back) {
                onBackPressed();
            }
            if (id == R.id.tv_resend_auth_code) {
                requestAuthCode();
            }
        }
    };

    private void initListeners() {
        mBack.setOnClickListener(clickListener);
        mResendAuthCode.setOnClickListener(clickListener);

        mAuthCodeEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Box i shows character i, and its underline turns active, when the text has more
                // than i characters. For "12", boxes 1 and 2 show 1 and 2 in the active colour,
                // and boxes 3 and 4 are empty in the inactive colour.
                authCode = mAuthCodeEditText.getText().toString();
                boolean inputDone = false;
                for (int i = 0; i < 4; i++) {
                    boolean active = i < authCode.length();
                    if (i == 0) {
                        mAuthCode1.setText(active ? authCode.substring(0, 1) : "");
                        mAuthCodeBaseLine1.setBackgroundColor(active ? activeLineColor : inactiveLineColor);
                    }
                    if (i == 1) {
                        mAuthCode2.setText(active ? authCode.substring(1, 2) : "");
                        mAuthCodeBaseLine2.setBackgroundColor(active ? activeLineColor : inactiveLineColor);
                    }
                    if (i == 2) {
                        mAuthCode3.setText(active ? authCode.substring(2, 3) : "");
                        mAuthCodeBaseLine3.setBackgroundColor(active ? activeLineColor : inactiveLineColor);
                    }
                    if (i == 3) {
                        mAuthCode4.setText(active ? authCode.substring(3, 4) : "");
                        mAuthCodeBaseLine4.setBackgroundColor(active ? activeLineColor : inactiveLineColor);
                    }
                }
                // Only a length of exactly 4 submits. The code is sent again each time the text
                // returns to four characters, for example after deleting and retyping one digit;
                // longer text is not submitted.
                if (authCode.length() == 4) {
                    inputDone = true;
                }
                if (inputDone) {
                    submitAuthCode();
                }

            }
        });
    }

    private void updateCountDownView() {
        // While the countdown runs, its text replaces the resend link; at 0 the link comes back.
        if (countDownSeconds > 0) {
            mAuthCodeCountDownTextView.setVisibility(View.VISIBLE);
            mResendAuthCode.setVisibility(View.GONE);

            String str = AuthCodeActivity.this.
                    getString(R.string.login_auth_code_count_down, String.valueOf(countDownSeconds));
            mAuthCodeCountDownTextView.setText(Html.fromHtml(str));
        } else {
            mAuthCodeCountDownTextView.setVisibility(View.GONE);
            mResendAuthCode.setVisibility(View.VISIBLE);
        }
    }

    private void requestAuthCode() {
        // If CommonUtils.isPhoneNumber rejects the number, resend does nothing and shows no
        // message.
        if (!CommonUtils.isPhoneNumber(phoneNum)) {
            return;
        }

        presenter.requestAuthCode(phoneNum);
    }

    private void submitAuthCode() {
        // Rebind sends old number, new number, code and forceBind "1" to changePhoneNumber; first-time
        // binding sends the number and code to login.
        if (isRebind) {
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("oldPhoneNum", oldPhoneNum);
            map.put("newPhoneNum", phoneNum);
            map.put("code", authCode);
            map.put("forceBind", "1");
            presenter.changePhoneNumber(map);
        } else {
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("phoneNum", phoneNum);
            map.put("code", authCode);
            presenter.login(map);
        }
    }

    @Override
    public void showError(int errorType, String errorMsg) {
        CommonUtils.showToast(errorMsg, false);
    }

    @Override
    public void onBindSuccess() {
        // Masks characters 3 to 6, so "12345678901" becomes "123****8901". The number must have at
        // least three characters or replace throws.
        StringBuilder builder = new StringBuilder(phoneNum);
        builder.replace(3, 7, "****");
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        if (userInfoBean != null) {
            userInfoBean.setPhoneNum(builder.toString());
        }
        UserManager.getInstance().saveUserInfo(userInfoBean);
        // The caller receives RESULT_OK here, and the error handlers below return the same code.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAuthCodeSent() {
        // Does nothing while the previous countdown is still above 0.
        countDownHandler.startCountDown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_layout;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        presenter = new LoginPresenter();
        presenter.attachView(this);

        // Whether oldPhoneNum is empty decides both the title and which presenter call
        // submitAuthCode makes.
        isRebind = !TextUtils.isEmpty(oldPhoneNum);

        if (TextUtils.isEmpty(oldPhoneNum)) {
            mTitle.setText("绑定手机号");
        } else {
            mTitle.setText("更换手机号");
        }

        countDownHandler = new CountDownHandler(this);

        activeLineColor = getResources().getColor(R.color.main_theme_color);
        inactiveLineColor = 0xFFCCCCCC;

        // The sub-title string is formatted with phoneNum and parsed as HTML, so markup in the
        // resource is rendered.
        String str = getString(R.string.login_auth_code_sub_title1, phoneNum);
        mAuthCodeSubTitle.setText(Html.fromHtml(str));

        initListeners();
        mAuthCodeEditText.setCustomSelectionActionModeCallback(actionModeCallback);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mAuthCodeEditText.setCustomInsertionActionModeCallback(actionModeCallback);
        }

        // The countdown starts as soon as the screen opens, without requesting a code here, so the
        // resend link stays hidden for the first 59 seconds.
        countDownHandler.startCountDown();
    }

    @Override
    public void onRebindSuccess() {
        StringBuilder builder = new StringBuilder(phoneNum);
        builder.replace(3, 7, "****");
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        if (userInfoBean != null) {
            userInfoBean.setPhoneNum(builder.toString());
        }
        UserManager.getInstance().saveUserInfo(userInfoBean);
        PreferenceUtils.putString("", phoneNum);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showBindError(int errorType, String errorMsg) {
        CommonUtils.showToast(errorMsg, false);
        // Errors also close the screen with RESULT_OK, after showing the toast.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showRebindError(int errorType, String errorMsg) {
        CommonUtils.showToast(errorMsg, false);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null if initView never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Holds the activity weakly through reference, so each step first checks that the activity
     * still exists; message 1 is the only one it acts on.
     */
    private static class CountDownHandler extends WeakHandler<AuthCodeActivity> {
        public CountDownHandler(AuthCodeActivity ref) {
            super(ref);
        }

        public void startCountDown() {
            AuthCodeActivity activity = reference.get();
            if (activity == null)
                return;

            // Returning while countDownSeconds is above 0 keeps repeated calls from starting a
            // second chain of ticks that would double the speed.
            if (activity.countDownSeconds > 0)
                return;

            // The first tick is sent at once and lowers 60 to 59 before showing it. The display
            // then runs from 59 down to 1, and the resend link returns at 0, 59 seconds later.
            activity.countDownSeconds = 60;
            sendEmptyMessage(1);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AuthCodeActivity activity = reference.get();
            if (activity == null)
                return;

            if (msg.what == 1) {
                activity.countDownSeconds--;
                // 更新View上的显示
                activity.updateCountDownView();

                // No message is posted once 0 is reached. This ends the chain and lets
                // startCountDown run again.
                if (activity.countDownSeconds > 0) {
                    sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    }
}
