/*
 * The app's home screen: a two-page pager with the entrance fragment on page 0 and the user-centre
 * fragment on page 1. EventBus events switch between the pages, toggle swiping and restyle the
 * status bar. On start-up, initView opens any scheme in the launch bundle, requests app config and
 * logs in to ChatHelper with a fetched account and a bounded retry. It then starts the update
 * check and refreshes red-dot data. The update checker reports back through showUpdateInfo, and
 * Back presses go through the pager and a press-again-to-exit check.
 */
package com.talrato.illustration.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelrotix.kalimdor.kalimdor_lib.KalimdorWebContainerViewActivity;
import com.pelrotix.kalimdor.kalimdor_lib.events.LoginEvent;
import com.gyf.barlibrary.ImmersionBar;
import com.talrato.illustration.R;
import com.talrato.illustration.cache.UserCacheManager;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.dialog.CustomTextViewIpDialog;
import com.talrato.illustration.common.event.ActiveState;
import com.talrato.illustration.common.event.SwitchState;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.AppConfigManager;
import com.talrato.illustration.common.manager.RedDotManager;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.videoviewer.VideoUserCenterFragment;
import com.talrato.illustration.common.view.CustomViewPager;
import com.talrato.illustration.easeui.ChatHelper;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.event.UiState;
import com.talrato.illustration.fragments.FragmentListAdapter;
import com.talrato.illustration.presenter.UpdateChecker;
import com.talrato.illustration.splash.UpdateInfoView;
import com.talrato.illustration.usercenterlib.bean.UpdateAllInfo;
import com.talrato.illustration.usercenterlib.bean.UpdateInfo;
import com.talrato.illustration.usercenterlib.manager.AppUpdater;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/homes")
public class HomeActivity extends BKBaseFragmentActivity implements UpdateInfoView {

    /**
     * Assigned by HomeActivity_ViewBinding when ButterKnife.bind runs in initView and null before
     * that, which is why the event handlers check it.
     */
    CustomViewPager mHomePager;
    /**
     * Insertion order sets the page indices that the switch events rely on: 0 is the entrance
     * fragment and 1 is the user centre.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private VideoUserCenterFragment userCenterFragment;
    private HomeEntranceFragment entranceFragment;
    private FragmentListAdapter pagerAdapter;
    private UpdateChecker presenter;
    /**
     * Goes up on each ChatHelper login error and back to 0 on success, and is also sent as the
     * reset parameter. With the check in loginHxIfNeeded, the first attempt runs at 0 and one
     * retry at 1; a count of 2 stops further tries.
     */
    private int hxLoginRetryCount;

    /**
     * The view is attached before checkUpdate so the result can reach showUpdateInfo; onDestroy
     * detaches it.
     */
    private void initPresenter() {
        presenter = new UpdateChecker();
        presenter.attachView(this);
        presenter.checkUpdate();
    }

    /**
     * A scheme starting with http opens in the web container; any other scheme goes to
     * RouteNavigator. A missing bundle or an empty scheme does nothing.
     */
    private void handleScheme() {
        Bundle bundle = getIntent().getBundleExtra("home_bundle_key");
        if (bundle != null) {
            String scheme = bundle.getString("scheme");
            if (!TextUtils.isEmpty(scheme)) {
                if (scheme.startsWith("http")) {
                    Intent intent = new Intent(HomeActivity.this, KalimdorWebContainerViewActivity.class);
                    intent.putExtra("url", scheme);
                    HomeActivity.this.startActivity(intent);
                } else {
                    RouteNavigator.handleUrl(scheme);
                }
            }
        }
    }

    private void prepareAppData() {
        RedDotManager.getInstance().refresh();
    }

    /**
     * Skipped when ChatHelper is already logged in or no access token is stored; otherwise fetches
     * the account, and that response starts the login.
     */
    private void loginHxIfNeeded() {
        if (hxLoginRetryCount > 1) {
            return;
        }

        if (!ChatHelper.getInstance().isLoggedIn()) {
            String accessToken = PreferenceUtils.getString("access_token", null);
            if (!TextUtils.isEmpty(accessToken)) {
                fetchHxAccount(accessToken);
            }
        }
    }

    /**
     * Both callbacks post to the main looper, so the retry counter and any new request are handled
     * on the main thread.
     */
    private ChatHelper.LoginCallback hxLoginCallback = new ChatHelper.LoginCallback() {
        @Override
        public void onError2(String error) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    hxLoginRetryCount++;
                    loginHxIfNeeded();
                }
            });
        }

        @Override
        public void onSuccess2() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    hxLoginRetryCount = 0;
                    String hx_name = PreferenceUtils.getString("hx_name", null);
                    if (!TextUtils.isEmpty(hx_name)) {
                        UserCacheManager.get(hx_name, PreferenceUtils.getString("access_token"));
                    }
                }
            });
        }
    };

    /**
     * On success, stores the returned name and password in preferences, then starts the ChatHelper
     * login with hxLoginCallback. Failure and error responses, and a JSON parse error, start no
     * login, so they don't change the retry counter.
     */
    private void fetchHxAccount(String access_token) {
        RequestBuilder requestBuilder = NetworkClient.newRequest();
        requestBuilder.url("/api/users/infoHX");
        requestBuilder.param("access_token", access_token);
        requestBuilder.param("reset", String.valueOf(hxLoginRetryCount));
        requestBuilder.success(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    String hx_name = root.optString("hx_username");
                    String hx_password = root.optString("hx_password");
                    PreferenceUtils.putString("hx_name", hx_name);
                    PreferenceUtils.putString("hx_password", hx_password);
                    ChatHelper.getInstance().login(hx_name, hx_password, hxLoginCallback);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        requestBuilder.failure(new FailureListener() {
            @Override
            public void onFailure(int code, String message) {

            }
        });

        requestBuilder.error(new ErrorListener() {
            @Override
            public void onError(int code, String message) {

            }
        });

        requestBuilder.build().execute();
    }

    /**
     * Smooth-scrolls to page 1 when the event asks for the user centre and to page 0 otherwise;
     * ignored until the pager is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReceiveUserCenterEvent(SwitchState event) {
        if (null != mHomePager) {
            if (event.getShowUserCenter()) {
                mHomePager.setCurrentItem(1, true);
            } else {
                mHomePager.setCurrentItem(0, true);
            }
        }
    }

    @Override
    public void showUpdateInfo(UpdateAllInfo info) {
        if (info == null) {
            return;
        }

        // A forbidden-IP value of 1 takes precedence over any update. It logs an analytics event
        // and builds a non-cancelable dialog whose button dismisses it and then runs the base
        // class's back handling, which skips this class's onBackPressed. Its key listener consumes
        // every key.
        if (info.getForbiddenIp() == 1) {
            AnalyticsHelper.trackEvent(EaseConstants.AppContext, "IP_SHIELD");

            final CustomTextViewIpDialog dialog = new CustomTextViewIpDialog(this, false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContent(getString(R.string.cancellation_content));
            dialog.setLeftButtonText("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    HomeActivity.super.onBackPressed();
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });

            return;
        }

        UpdateInfo updateInfo = info.getUpdateInfo();
        // No URL means no update. Otherwise the version is saved as lastUpdateVersion before
        // AppUpdater runs with the APK validity and force flags.
        if (updateInfo == null || TextUtils.isEmpty(updateInfo.getUrl())) {
            return;
        }

        boolean isValidApk = AppUpdater.isApkValid(updateInfo.getUrl());
        boolean isForceUpdate = updateInfo.isForce();
        PreferenceUtils.putString("lastUpdateVersion", "" + updateInfo.getVersion());
        new AppUpdater().checkUpdate(this, updateInfo, false, isValidApk, isForceUpdate);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * Because super is not called, nothing is written to outState, including fragment state.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Intentionally does not save state
    }

    @Override
    protected void initView() {
        // Must come first, since mHomePager is used right after.
        ButterKnife.bind(this);
        entranceFragment = new HomeEntranceFragment();
        fragments.add(entranceFragment);
        userCenterFragment = new VideoUserCenterFragment();
        fragments.add(userCenterFragment);
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mHomePager.setAdapter(pagerAdapter);
        mHomePager.setCanScroll(true);
        // A limit of 1 keeps the other page alive, because there are only two pages.
        mHomePager.setOffscreenPageLimit(1);
        mHomePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 处理外部scheme
        handleScheme();

        // 获取APP配置相关信息
        AppConfigManager.getInstance().fetchConfig();

        // 登陆环信
        loginHxIfNeeded();

        //初始化升级库
        initPresenter();

        // APP启动时数据准备
        prepareAppData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the page view inside the entrance fragment's group web view,
        // checking each step of that chain for null first.
        if (entranceFragment != null && entranceFragment.getGroupFragment() != null
                && entranceFragment.getGroupFragment().getWebView() != null
                && entranceFragment.getGroupFragment().getWebView().getPageView() != null) {
            entranceFragment.getGroupFragment().getWebView().getPageView().
                    onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // While the entrance fragment reports it is not immersive, Back is ignored. Otherwise Back
        // returns from the user-centre page to page 0; on page 0 it exits only when
        // pressAgainToExit returns true, and otherwise shows a toast asking for another press.
        if (!entranceFragment.isImmersive()) {
            return;
        }

        if (userCenterFragment != null) {
            if (userCenterFragment.getUserVisibleHint()) {
                // back to the first page
                mHomePager.setCurrentItem(0, true);
            } else {
                if (pressAgainToExit()) {
                    super.onBackPressed();
                } else {
                    CommonUtils.showToast("再按一次退出程序", false);
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before a content view is set, so this runs before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        disableTransparentStatusBar();
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, hence the check; onDestroy
        // unregisters with the same guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (null != presenter) {
            presenter.detachView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInterfaceEvent(LoginEvent event) {
        // Any LoginEvent sends the user to the login route.
        RouteNavigator.toLogin();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume for session tracking.
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveHomePageCanScroll(UiState event) {
        // The status bar is restyled on every event, even before the pager is bound; only the
        // scroll flag needs the pager.
        boolean homePageCanScroll = event.isHomePageScrollable();
        int statusBarColor = event.getStatusBarColor();
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(statusBarColor);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        if (null == mHomePager) {
            return;
        }
        mHomePager.setCanScroll(homePageCanScroll);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveVideoViewerSwitchEvent(ActiveState event) {
        // Uses the same page mapping as the SwitchState handler: page 1 for the user centre, page
        // 0 otherwise.
        if (event.getShowUserCenter()) {
            if (null != mHomePager) {
                mHomePager.setCurrentItem(1, true);
            }
        } else {
            if (null != mHomePager) {
                mHomePager.setCurrentItem(0, true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
