/*
 * Drives a login screen that accepts a phone number and a verification code, or hands off to
 * WeChat or QQ login; each login route requires the agreement checkbox to be ticked. Taps go
 * through one shared click listener, which passes phone-code and login requests to a
 * LoginPresenter whose results come back through the StatusView callbacks. After a login succeeds,
 * the stored access token is used to reload user info, a DetailMarker is posted on the EventBus
 * and the screen closes. Third-party login also tries to sign into the chat client by fetching
 * chat credentials from the server, with retries bounded by hxRetryCount. A weakly referenced
 * handler runs a 60-second countdown on the get-code button.
 */
package com.talrato.illustration.common.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelrotix.kalimdor.kalimdor_lib.KalimdorWebContainerViewActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.talrato.illustration.cache.UserCacheManager;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.event.DetailMarker;
import com.talrato.illustration.common.event.ProgressMarker;
import com.talrato.illustration.common.presenter.LoginPresenter;
import com.talrato.illustration.common.callback.StatusView;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.social.ThirdPartyLogin;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.utils.WeakHandler;
import com.talrato.illustration.easeui.ChatHelper;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
@Route(path = "/common/login")
public class LoginActivity extends BKBaseFragmentActivity implements StatusView {

    /**
     * View fields here are assigned by LoginActivity_ViewBinding when ButterKnife.bind runs in
     * initView, and they stay null until then.
     */
    LinearLayout back;

    EditText mPhoneNumET;
    EditText mAuthCodeET;
    TextView mGetCode;
    TextView mLogin;
    ImageView mWxLogin;
    ImageView mQQLogin;
    CheckBox mCheck;
    TextView mLoginAgree;

    /**
     * Created in initView with thirdPartyCallback, which receives the WeChat and QQ outcomes.
     */
    private ThirdPartyLogin thirdPartyLoginHelper;

    private LoginPresenter loginPresenter;

    /**
     * Cached by the phone text watcher after every edit; the click listener reads these values
     * instead of querying the EditText again.
     */
    private String phoneNumber;
    private boolean phoneValid;
    /**
     * Last non-empty code read by isAuthCodeValid; it is stored even when the length check that
     * follows fails.
     */
    private String authCode;
    /**
     * Seconds left on the get-code countdown, where zero means idle; only CountdownHandler and
     * updateCountdownText read or change it.
     */
    private int countdownSeconds;
    private CountdownHandler countdownHandler;
    /**
     * Counts chat logins that have failed since the last chat success; it is sent to the server as
     * the reset param, and loginChatIfNeeded stops once it exceeds 1.
     */
    private int hxRetryCount;

    /**
     * Routes every tap by view id, so the get-code, login, WeChat, QQ and back views all share
     * this one listener.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.login_get_auth_code) {
                // The code request and the countdown both start only when the watcher has marked
                // the number valid, and the countdown begins at once rather than waiting for
                // onPhoneCodeSent.
                if (phoneValid) {
                    loginPresenter.requestPhoneCode(phoneNumber);
                    countdownHandler.startCountdown();
                } else {
                    CommonUtils.showToast("请输入正确的手机号", false);
                }
            } else if (id == R.id.login) {
                // isAuthCodeValid also copies the entered code into authCode, so it has to run
                // before login reads that field.
                if (isAuthCodeValid()) {
                    if (mCheck == null) {
                        return;
                    }
                    if (mCheck.isChecked()) {
                        loginPresenter.login(phoneNumber, authCode);
                        CommonUtils.hideKeyboard(view, LoginActivity.this);
                    } else {
                        CommonUtils.showToast("您需要同意用户协议和隐私政策才能登录哦",
                                false);
                    }
                } else {
                    CommonUtils.showToast("请输入正确的验证码", false);
                }
            } else if (id == R.id.login_wechat) {
                // The third-party routes apply the same consent check as phone login before
                // handing off to the helper.
                if (mCheck != null && mCheck.isChecked()) {
                    thirdPartyLoginHelper.loginWithWeChat();
                } else {
                    CommonUtils.showToast("您需要同意用户协议和隐私政策才能登录哦",
                            false);
                }
            } else if (id == R.id.login_qq) {
                if (mCheck != null && mCheck.isChecked()) {
                    thirdPartyLoginHelper.loginWithQQ(LoginActivity.this);
                } else {
                    CommonUtils.showToast("您需要同意用户协议和隐私政策才能登录哦",
                            false);
                }
            } else if (id == R.id.login_back) {
                finish();
            }
        }
    };

    /**
     * Returns true only for a non-empty code of exactly 4 characters. For example, "12345" is
     * saved into authCode but returns false, while an empty field returns false and leaves
     * authCode unchanged.
     */
    private boolean isAuthCodeValid() {
        String code = mAuthCodeET.getText().toString();
        if (TextUtils.isEmpty(code)) {
            return false;
        } else {
            authCode = code;
        }
        if (code.length() == 4) {
            return true;
        }

        return false;
    }

    private ThirdPartyLogin.LoginCallback thirdPartyCallback = new ThirdPartyLogin
            .LoginCallback() {
        @Override
        public void onLoginSuccess(int type) {
            // Only the two known login types finish the login
            if (type == 0) {
                loginChatIfNeeded();
                EventBus.getDefault().post(new DetailMarker());
            } else if (type == 1) {
                loginChatIfNeeded();
                EventBus.getDefault().post(new DetailMarker());
            } else {
                return;
            }
            CommonUtils.showToast("登录成功", false);
            // If no token has been stored yet, syncAccessToken loads nothing, yet the screen still
            // closes.
            syncAccessToken();
            finish();
        }

        @Override
        public void onCancel() {
            // A cancelled third-party login closes the whole screen, not just the third-party
            // flow.
            CommonUtils.showToast("登录失败", false);
            finish();
        }
    };

    /**
     * Passes the saved access token as the only param to loadUserInfo; with a null or empty token
     * it makes no request.
     */
    private void syncAccessToken() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        String accessToken = PreferenceUtils.getString("access_token", null);
        if (!TextUtils.isEmpty(accessToken)) {
            params.put("access_token", accessToken);

            loginPresenter.loadUserInfo(params);
        }
    }

    /**
     * Starts a credential fetch only when the retry count is at most 1, the chat client is not
     * logged in and a token is stored. Trace: with count 0 it fetches; a chat error raises the
     * count to 1 and retries; a second error raises it to 2, and from then on every call returns
     * until a chat success resets the count.
     */
    private void loginChatIfNeeded() {
        if (hxRetryCount > 1) {
            return;
        }
        if (!ChatHelper.getInstance().isLoggedIn()) {
            String accessToken = PreferenceUtils.getString("access_token", null);
            if (!TextUtils.isEmpty(accessToken)) {
                fetchHxUserInfo(accessToken);
            }
        }
    }

    /**
     * Sends a GET carrying the token and the current retry count; on a response it saves the chat
     * name and password, then logs into the chat client with chatLoginCallback. A JSON parse
     * error, a failure or an error ends the chain here, because only onError2 retries.
     */
    private void fetchHxUserInfo(final String accessToken) {
        RequestBuilder builder = NetworkClient.builder();
        builder.url("/api/users/infoHX");
        builder.param("access_token", accessToken);
        builder.param("reset", String.valueOf(hxRetryCount));
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String message) {
                try {
                    JSONObject object = new JSONObject(message);
                    // optString returns an empty string for a missing key, so those empty values
                    // are still saved and passed to the chat login.
                    String name = object.optString("hx_username");
                    String password = object.optString("hx_password");

                    PreferenceUtils.putString("hx_name", name);
                    PreferenceUtils.putString("hx_password", password);

                    ChatHelper.getInstance().login(name, password, chatLoginCallback);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        builder.failure(new FailureListener() {
            @Override
            public void onFailure(int code, String msg) {
            }
        });
        builder.error(new ErrorListener() {
            @Override
            public void onError(int error, String msg) {

            }
        });
        builder.build().get();
    }

    /**
     * Both callbacks post their work to the main looper, so hxRetryCount and the follow-up calls
     * run on the main thread whatever thread the chat client reports on.
     */
    private ChatHelper.LoginCallback chatLoginCallback = new ChatHelper.LoginCallback() {
        @Override
        public void onSuccess2() {
            new Handler(Looper.getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            hxRetryCount = 0;
                            EventBus.getDefault().post(new ProgressMarker());

                            // Uses the name saved by fetchHxUserInfo and loads the cached user
                            // only when that name is non-empty.
                            String name = PreferenceUtils.getString("hx_name", null);
                            if (!TextUtils.isEmpty(name)) {
                                UserCacheManager.get(name, PreferenceUtils.getString("access_token"));
                            }
                        }
                    });
        }

        @Override
        public void onError2(String s) {
            new Handler(Looper.getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            // Incrementing before the retry is what bounds the loop, since
                            // loginChatIfNeeded returns once the count passes 1.
                            hxRetryCount += 1;
                            loginChatIfNeeded();
                        }
                    });

        }
    };

    @Override
    public void onPhoneCodeFailed(int code, String errorMessage) {

    }

    @Override
    public void onLoginFailed(int code, String errorMessage) {
        // Shows the message supplied with the failure as it stands, and the screen stays open for
        // another attempt.
        CommonUtils.showToast(errorMessage, false);
    }

    @Override
    public void onLoginSucceeded() {
        syncAccessToken();
        EventBus.getDefault().post(new DetailMarker());
        CommonUtils.showToast("登录成功", false);
        finish();
    }

    @Override
    public void onPhoneCodeSent() {
        // Only confirms the send, because the click has already started the countdown.
        CommonUtils.showToast("发送成功", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {

        // Binding must come first, because every later step here dereferences the bound view
        // fields.
        ButterKnife.bind(this);

        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);

        // The presenter and the countdown handler exist before any listener is attached, so a
        // click never reaches them while they are null.
        countdownHandler = new CountdownHandler(this);

        mGetCode.setOnClickListener(clickListener);
        mLogin.setOnClickListener(clickListener);
        mWxLogin.setOnClickListener(clickListener);
        mQQLogin.setOnClickListener(clickListener);

        mPhoneNumET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed on every edit, so phoneValid always matches the current text when the
                // get-code button is tapped.
                phoneNumber = mPhoneNumET.getText().toString();
                phoneValid = CommonUtils.isPhoneNumber(phoneNumber);
            }
        });

        thirdPartyLoginHelper = new ThirdPartyLogin(this, thirdPartyCallback);

        back.setOnClickListener(clickListener);

        // The consent text gets two underlined clickable ranges, characters 4 to 7 and 9 to the
        // end, and each opens a page in the web container. The resource string must be at least 9
        // characters long, or the second setSpan throws.
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.permission_agree_desc));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), KalimdorWebContainerViewActivity.class);
                intent.putExtra("url", "http://testh5.comics.example/" +
                        "agreement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, 4, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), KalimdorWebContainerViewActivity.class);
                intent.putExtra("url", "http://testh5.comics.example/privacy" +
                        ".html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, 9, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        mLoginAgree.setText(spannableString);
        // ClickableSpan taps only fire with LinkMovementMethod set, and the transparent highlight
        // hides the tap colour.
        mLoginAgree.setMovementMethod(LinkMovementMethod.getInstance());
        mLoginAgree.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the third-party login helper can finish flows that return through
        // activity results.
        thirdPartyLoginHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, because a window feature has to be requested before any
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Turns off the base class's own transparent status bar handling and lets ImmersionBar
        // apply transparency instead.
        disableTransparentStatusBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.init();

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers a destroy that happens before initView has created the presenter.
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
    }

    /**
     * While seconds remain it disables the button and shows the count, for example "59s"; at zero
     * it re-enables the button and restores its label.
     */
    private void updateCountdownText() {
        if (countdownSeconds > 0) {
            mGetCode.setClickable(false);
            mGetCode.setText(countdownSeconds + "s");
        } else {
            mGetCode.setClickable(true);
            mGetCode.setText("点击获取");
        }
    }

    /**
     * Reaches the activity only through its reference and drops any message once that reference is
     * cleared, so pending ticks do not touch a finished screen.
     */
    private static class CountdownHandler extends
            WeakHandler<LoginActivity> {
        public CountdownHandler(LoginActivity ref) {
            super(ref);
        }

        public void startCountdown() {
            LoginActivity activity = reference.get();
            if (activity == null) {
                return;
            }
            // Ignored while a countdown is running, so repeated taps neither restart it nor start
            // a second chain of ticks.
            if (activity.countdownSeconds > 0) {
                return;
            }
            activity.countdownSeconds = 60;
            // The first tick runs at once, so the count drops straight from 60 to 59; each later
            // tick comes 1000 ms after the previous one, and the 60th tick reaches 0, restores the
            // button and schedules nothing more.
            sendEmptyMessage(1);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginActivity activity = reference.get();
            if (activity == null) {
                return;
            }

            // Each tick decrements, redraws, then schedules the next tick only while the count
            // stays above zero.
            if (msg.what == 1) {
                activity.countdownSeconds--;
                activity.updateCountdownText();
                if (activity.countdownSeconds > 0) {
                    sendEmptyMessageDelayed(1, 1000L);
                }
            }
        }
    }
}
