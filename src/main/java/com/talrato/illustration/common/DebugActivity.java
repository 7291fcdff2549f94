/*
 * Debug screen that shows the build time, the logged-in user id, the IMEI and the OAID. It offers
 * buttons that persist a choice of test or live API host, or forced HTTP. ButterKnife binds the
 * views in initView, and a single listener dispatches clicks by view id. Each switch writes a
 * preference, notifies ChatHelper, shows a toast asking the user to fully close the app, and
 * finishes this screen.
 */
package com.talrato.illustration.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.easeui.ChatHelper;

@Route(path = "/common/debug")
public class DebugActivity extends BKBaseFragmentActivity {
    /**
     * These fields are filled by DebugActivity_ViewBinding, so their names and types must match
     * that class.
     */
    Button mDebugAPi;
    Button mReleaseApi;
    Button mChangeHttp;
    TextView mVersionTime;
    TextView mVersionChannel;
    TextView mVersionUid;
    TextView mImei;
    TextView mOaid;

    /**
     * Stays null when no user is logged in.
     */
    private String currentUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        // Binding must happen before any field below is used, or the listeners would be set on
        // null views.
        ButterKnife.bind(this);
        mDebugAPi.setOnClickListener(clickListener);
        mReleaseApi.setOnClickListener(clickListener);
        mChangeHttp.setOnClickListener(clickListener);
        mVersionTime.setText("打包时间:2022-02-22 19:10");

        mVersionUid.setOnClickListener(clickListener);
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        // The uid row is only shown when a user is logged in, so a click on it cannot copy a null
        // id.
        if (userInfo != null) {
            currentUserId = userInfo.getUid();
            mVersionUid.setText("用户id:" + currentUserId + "(单击可复制)");
            mVersionUid.setVisibility(View.VISIBLE);
        }
        mImei.setText("imei:" + CommonUtils.getImei());
        mOaid.setText("oaid:" + AppConfig.getOaid());
    }

    /**
     * A single listener for all four views picks the action by comparing view ids.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.debug_api) {
                switchToTestApi();
            } else if (id == R.id.release_api) {
                switchToOnlineApi();
            } else if (id == R.id.change_http) {
                switchToHttp();
            } else if (id == R.id.tv_version_uid) {
                copyToClipboard(currentUserId);
            }
        }
    };

    /**
     * Persists the HTTP flag and tells ChatHelper to use HTTP; the toast says the change takes
     * effect only after the app is fully closed.
     */
    private void switchToHttp() {
        ChatHelper.getInstance().useHttp();
        PreferenceUtils.putBoolean("KEY_FORCE_HTTP", true);
        CommonUtils.showToast("请完全关闭app,才能切换http协议", false);
        finish();
    }

    /**
     * Puts the text on the system clipboard as unlabeled plain text.
     */
    private void copyToClipboard(String str) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, str);
        clipboardManager.setPrimaryClip(clipData);
        CommonUtils.showToast("用户ID已复制", false);
    }

    public void switchToTestApi() {
        // The host choice is saved first, then ChatHelper switches to the test server and the user
        // is logged out.
        PreferenceUtils.putBoolean("KEY_FORCE_TEST_API_HOST", true);
        ChatHelper.getInstance().useTestServer();
        UserManager.logout();
        CommonUtils.showToast("请完全关闭app,才能进入测试环境", false);
        finish();
    }

    public void switchToOnlineApi() {
        // Mirrors switchToTestApi: it clears the test-host flag, switches ChatHelper to the live
        // server and logs the user out.
        PreferenceUtils.putBoolean("KEY_FORCE_TEST_API_HOST", false);
        ChatHelper.getInstance().useOnlineServer();
        UserManager.logout();
        CommonUtils.showToast("请完全关闭app,才能进入线上环境", false);
        finish();
    }
}
