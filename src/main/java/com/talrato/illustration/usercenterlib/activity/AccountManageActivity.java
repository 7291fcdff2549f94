/*
 * Account-security screen that shows the bound phone number and two check boxes for WeChat and QQ
 * binding. Checking a box starts a bind through ThirdPartyLogin and unchecking starts an unbind.
 * An unbind is refused, and the box reset, unless hasSafeBinding finds another way to sign in. The
 * boxes and the phone label are redrawn from UserManager's cached UserInfoBean on resume and when
 * EventBus delivers a Reserved or DetailMarker event on the main thread. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.event.DetailMarker;
import com.talrato.illustration.common.event.Reserved;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.social.ThirdPartyLogin;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.usercenterlib.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/usercenter/account")
public class AccountManageActivity extends BKBaseFragmentActivity {

    TextView mTitle;
    ImageView mBack;
    TextView mPhoneNum;
    CheckBox mQQCheckBox;
    CheckBox mWXCheckBox;
    RelativeLayout mBindPhone;
    TextView mCancellation;


    /**
     * Guards onResume so it does not touch the views before initView has bound them.
     */
    private boolean viewReady;

    /**
     * Created in initView with the empty bindCallback. onActivityResult forwards every result to
     * it, so it must exist before any result arrives.
     */
    private ThirdPartyLogin bindHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        viewReady = true;
        mBack.setOnClickListener(clickListener);
        mBindPhone.setOnClickListener(clickListener);
        mCancellation.setOnClickListener(clickListener);

        mTitle.setText("账号安全");
        bindHelper = new ThirdPartyLogin(this, bindCallback);
        refreshPhoneDisplay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewReady) {
            refreshPhoneDisplay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to bindHelper, so results from sign-in flows started
        // through it reach ThirdPartyLogin.
        bindHelper.onActivityResult(requestCode, resultCode, data);
    }

    // An account may only be unbound while a phone number or another account stays bound
    private boolean hasSafeBinding() {
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        // With no cached user info nothing may be unbound, and no toast is shown.
        if (userInfoBean == null) {
            return false;
        }
        // The count includes the account being unbound. With no phone and only WeChat bound,
        // unchecking WeChat gives 1, so the toast shows and the method returns false. With both
        // WeChat and QQ bound the count is 2 and it returns true.
        int bindCount = 0;

        if (userInfoBean.isBindWechat()) {
            bindCount++;
        }
        if (userInfoBean.isBindQQ()) {
            bindCount++;
        }
        if (TextUtils.isEmpty(userInfoBean.getPhoneNum()) && bindCount <= 1) {
            CommonUtils.showToast("为了你的账号安全，请绑定手机号", true);
            return false;
        } else {
            return true;
        }
    }

    private boolean hasPhoneBound() {
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        if (userInfoBean == null) {
            return false;
        }
        return !TextUtils.isEmpty(userInfoBean.getPhoneNum());
    }

    private void refreshBindStates() {
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        // Listeners are removed while the boxes are set from the cached state, so setChecked does
        // not call checkedListener and start a bind or unbind.
        mQQCheckBox.setOnCheckedChangeListener(null);
        mWXCheckBox.setOnCheckedChangeListener(null);
        if (userInfoBean != null) {
            mQQCheckBox.setChecked(userInfoBean.isBindQQ());
            mWXCheckBox.setChecked(userInfoBean.isBindWechat());
        }
        mWXCheckBox.setOnCheckedChangeListener(checkedListener);
        mQQCheckBox.setOnCheckedChangeListener(checkedListener);
    }

    private void refreshPhoneDisplay() {
        if (hasPhoneBound()) {
            UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
            if (userInfoBean == null) {
                return;
            }
            String phoneNum = userInfoBean.getPhoneNum();
            mPhoneNum.setText(phoneNum);
            mPhoneNum.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.text_gray));
        } else {
            mPhoneNum.setText("未绑定");
            mPhoneNum.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.main_theme_color));
        }
        // Runs on every phone refresh, so resume and login events also resync both check boxes.
        refreshBindStates();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.common_back) {
                AccountManageActivity.this.finish();
            } else if (id == R.id.account_manage_bind_phone_btn) {
                // A bound number leads to the rebind route, otherwise to the first-time bind
                // route.
                if (hasPhoneBound()) {
                    RouteNavigator.toRebind();
                } else {
                    RouteNavigator.toBindPhone();
                }
            } else if (id == R.id.cancellation_tv) {
                startActivity(new Intent(AccountManageActivity.this, CancellationActivity.class));
            }
        }
    };

    /**
     * Both callbacks are empty; the check boxes change again only through refreshBindStates, for
     * example on a Reserved event or on resume.
     */
    private ThirdPartyLogin.LoginCallback bindCallback = new ThirdPartyLogin.LoginCallback() {
        @Override
        public void onLoginSuccess(int loginType) {
        }

        @Override
        public void onCancel() {
        }
    };

    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            if (id == R.id.account_manage_wechat_bind_checkbox) {
                if (isChecked) {
                    bindHelper.loginWithWeChat();
                } else {
                    if (hasSafeBinding()) {
                        // Type 0 unbinds WeChat here, and type 1 unbinds QQ below.
                        bindHelper.unbindAccount(AccountManageActivity.this, 0);
                    } else {
                        // The unbind was refused, so re-reading the cached state puts the box back
                        // to checked without firing this listener.
                        refreshBindStates();
                    }
                }
            } else if (id == R.id.account_manage_qq_bind_checkbox) {
                if (isChecked) {
                    bindHelper.loginWithQQ(AccountManageActivity.this);
                } else {
                    if (hasSafeBinding()) {
                        bindHelper.unbindAccount(AccountManageActivity.this, 1);
                    } else {
                        refreshBindStates();
                    }
                }
            }

        }
    };

    /**
     * Redraws only the check boxes and leaves the phone label as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountBindStateEvent(Reserved event) {
        refreshBindStates();
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(DetailMarker event) {
        // Redraws the phone label and, through refreshPhoneDisplay, both check boxes.
        refreshPhoneDisplay();
    }
}
