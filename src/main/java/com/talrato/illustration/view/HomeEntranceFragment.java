/*
 * Hosts a bottom tab bar and switches five child pages (home, video, message, user center, group)
 * in one container, using a single child FragmentTransaction that hides the others and then shows
 * or first adds the chosen page. lazyInit inflates the layout and binds it with ButterKnife, and
 * only then does initListeners register with EventBus and simulate a home tab click, so every view
 * field is null before lazyInit has run. After that, EventBus events drive the rest: red-dot
 * visibility, opening the publish dialog, sliding the tab bar, and returning to the home tab.
 * Video playback follows two things, this fragment's own hidden state (onHiddenChanged,
 * onLazyResume) and which tab is selected, through pauseVideo and resumeVideo calls.
 */
package com.talrato.illustration.view;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelrotix.kalimdor.kalimdor_lib.KalimdorManager;
import com.talrato.illustration.R;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.RedDot;
import com.talrato.illustration.common.event.Chip;
import com.talrato.illustration.common.event.FlagHolder;
import com.talrato.illustration.common.event.RedDotHolder;
import com.talrato.illustration.common.event.Slot;
import com.talrato.illustration.common.event.Spacer;
import com.talrato.illustration.common.event.VisibilityHolder;
import com.talrato.illustration.common.group.CommunityWebFragment;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.RedDotManager;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PermissionUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.event.UiState;
import com.talrato.illustration.home.fragment.HomePageFragment;
import com.talrato.illustration.photovideolib.VideoFragment;
import com.talrato.illustration.usercenterlib.fragment.MessageFragment;
import com.talrato.illustration.usercenterlib.fragment.UserCenterFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each child page field stays null until its tab is first chosen, and no shown code clears it
 * again, so later selections call show on the existing page instead of add.
 */
public class HomeEntranceFragment extends LazyFragment {
    /**
     * Container of the tab bar; updateTabStyle repaints its background and onRecyclerScroll slides
     * it up and down.
     */
    LinearLayout mRadioGroup;
    LinearLayout mHome;
    LinearLayout mVideo;
    RelativeLayout mCircle;
    LinearLayout mGroup;
    RelativeLayout mUserCenter;
    LinearLayout mPublish;
    ImageView mHomeSrc;
    ImageView mVideoSrc;
    ImageView mPublishSrcNew;
    ImageView mCircleSrc;
    ImageView mUsercenterSrc;
    /**
     * These two badges are changed only by onLogoutEvent and receiveNotificationRedDotEvent, and
     * the user-center badge is only ever hidden.
     */
    TextView mUsercenterRedDot;
    TextView mDiscoverRedDot;
    private Unbinder unbinder;
    /**
     * Recreated on each opening; a second trigger while it is still showing dismisses it instead
     * of opening another one.
     */
    private PublishPicOrVideoDialog publishDialog;//发布图片、视频的弹框
    private HomePageFragment homePageFragment;
    private VideoFragment videoFragment;
    private UserCenterFragment userCenterFragment;
    private MessageFragment messageFragment;
    private CommunityWebFragment groupFragment;
    /**
     * Holds the last value passed to onHiddenChanged. It is recorded only once the video page exists.
     * onLazyResume reads it to choose between resumeVideo and pauseVideo on the video page.
     */
    private boolean hidden;

    /*初始化监听*/
    private void initListeners() {
        // The guard makes repeated calls harmless, because EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHome.setOnClickListener(tabClickListener);
        mVideo.setOnClickListener(tabClickListener);
        mCircle.setOnClickListener(tabClickListener);
        mUserCenter.setOnClickListener(tabClickListener);
        mGroup.setOnClickListener(tabClickListener);
        //模拟点击，选择首页
        mHome.performClick();
        // The simulated click above has already run tabClickListener synchronously, which added
        // the home page and posted its UiState and Slot events; the selection and style calls here
        // do the same again.
        mHome.setSelected(true);
        updateTabStyle(false);

        //点击发布作品
        mPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user goes to login. A logged-in user reaches the permission request
                // only when showBasePermissionDialog returns false, and the dialog opens only from
                // onGranted.
                if (UserManager.isLoggedIn()) {
                    // getActivity can be null once detached; the activity is kept in a final local
                    // so the permission callback can still use it later.
                    final FragmentActivity activity = getActivity();
                    if (null != activity) {
                        if (!PermissionUtils.showBasePermissionDialog(activity)) {
                            PermissionUtils.requestBasePermission(activity, new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // Works as a toggle: a dialog still showing is dismissed;
                                    // otherwise a new one is created and shown, and the click is
                                    // tracked.
                                    if (null != publishDialog && publishDialog.isShowing()) {
                                        publishDialog.dismiss();
                                    } else {
                                        publishDialog = new PublishPicOrVideoDialog(activity);
                                        publishDialog.show();
                                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "HOMEPAGE_PUBLISH_CLICK");
                                    }
                                }

                                @Override
                                public void onDenied() {
                                    CommonUtils.showToast("需要您的存储权限才能发布作品哦", false);
                                }
                            });
                        }
                    }
                } else {
                    RouteNavigator.toLogin();
                }
            }
        });
    }

    /**
     * Every branch starts from hideAllFragments, which pauses the video and hides the pages it
     * covers, and then adds or shows its own page. groupFragment is not covered there, so each
     * non-group branch hides it explicitly. The user-center, circle and home branches commit and
     * post their UiState themselves and then return. Video and group break out to the shared
     * commit below, so the group tab posts a UiState with no fields set.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            hideAllFragments(fragmentTransaction);
            UiState uiState = new UiState();
            switch (v.getId()) {
                case R.id.user_center:
                    if (null == userCenterFragment) {
                        userCenterFragment = new UserCenterFragment();
                        if (!userCenterFragment.isAdded()) {
                            fragmentTransaction.add(R.id.container, userCenterFragment);
                        }
                    } else {
                        fragmentTransaction.show(userCenterFragment);
                    }
                    if (groupFragment != null) {
                        fragmentTransaction.hide(groupFragment);
                    }
                    uiState.setHomePageScrollable(false);
                    uiState.setStatusBarColor(R.color.status_bar_user_center);
                    updateTabStyle(false);
                    mCircle.setSelected(false);
                    mVideo.setSelected(false);
                    mHome.setSelected(false);
                    mUserCenter.setSelected(true);
                    mGroup.setSelected(false);
                    fragmentTransaction.commit();
                    EventBus.getDefault().post(uiState);
                    return;
                case R.id.video:
                    if (null == videoFragment) {
                        videoFragment = new VideoFragment();
                        if (!videoFragment.isAdded()) {
                            fragmentTransaction.add(R.id.container, videoFragment);
                        }
                    } else {
                        fragmentTransaction.show(videoFragment);
                    }
                    if (groupFragment != null) {
                        fragmentTransaction.hide(groupFragment);
                    }
                    // This runs before the transaction is committed. On the first selection the
                    // page has just been constructed and is not yet attached; on later selections
                    // it undoes the pause that hideAllFragments made a moment earlier.
                    videoFragment.resumeVideo();
                    uiState.setHomePageScrollable(true);
                    uiState.setStatusBarColor(R.color.color_gray_dcdcdc);
                    // The video tab is the only caller that passes true.
                    updateTabStyle(true);
                    mCircle.setSelected(false);
                    mVideo.setSelected(true);
                    mUserCenter.setSelected(false);
                    mHome.setSelected(false);
                    mGroup.setSelected(false);
                    AnalyticsHelper.trackEvent(EaseConstants.AppContext, "TAB_VIDEO_CLICK");
                    break;
                case R.id.circle:
                    // Returning here leaves the transaction uncommitted, so no page is shown or
                    // hidden and the tab selection stays as it was.
                    if (!UserManager.isLoggedIn()) {
                        RouteNavigator.toLogin();
                        return;
                    }
                    if (null == messageFragment) {
                        messageFragment = new MessageFragment();
                        if (!messageFragment.isAdded()) {
                            fragmentTransaction.add(R.id.container, messageFragment);
                        }
                    } else {
                        fragmentTransaction.show(messageFragment);
                    }
                    if (groupFragment != null) {
                        fragmentTransaction.hide(groupFragment);
                    }
                    uiState.setHomePageScrollable(false);
                    uiState.setStatusBarColor(R.color.status_bar_message);
                    updateTabStyle(false);
                    mCircle.setSelected(true);
                    mVideo.setSelected(false);
                    mHome.setSelected(false);
                    mUserCenter.setSelected(false);
                    mGroup.setSelected(false);
                    fragmentTransaction.commit();
                    EventBus.getDefault().post(uiState);
                    AnalyticsHelper.trackEvent(EaseConstants.AppContext, "USERCENTER_NOTIFICATION_CLICK");
                    return;
                case R.id.home:
                    if (null == homePageFragment) {
                        homePageFragment = new HomePageFragment();
                        if (!homePageFragment.isAdded()) {
                            fragmentTransaction.add(R.id.container, homePageFragment);
                        }
                    } else {
                        fragmentTransaction.show(homePageFragment);
                    }
                    if (groupFragment != null) {
                        fragmentTransaction.hide(groupFragment);
                    }
                    // Undoes the setViewPagerScrollable(false) that hideAllFragments applied just
                    // above.
                    homePageFragment.setViewPagerScrollable(true);
                    uiState.setHomePageScrollable(false);
                    uiState.setStatusBarColor(R.color.color_E2D594);
                    updateTabStyle(false);
                    mCircle.setSelected(false);
                    mVideo.setSelected(false);
                    mHome.setSelected(true);
                    mUserCenter.setSelected(false);
                    mGroup.setSelected(false);
                    fragmentTransaction.commit();
                    EventBus.getDefault().post(uiState);
                    // Slot is posted after the UiState on every home selection, including the
                    // simulated click in initListeners.
                    Slot slot = new Slot();
                    EventBus.getDefault().post(slot);
                    return;
                // Only this branch leaves updateTabStyle alone, so the bar keeps the style of the
                // previously selected tab.
                case R.id.group:
                    if (groupFragment == null) {
                        groupFragment = new CommunityWebFragment();
                        if (!groupFragment.isAdded()) {
                            fragmentTransaction.add(R.id.container, groupFragment);
                        }
                    } else {
                        fragmentTransaction.show(groupFragment);
                    }
                    mCircle.setSelected(false);
                    mVideo.setSelected(false);
                    mHome.setSelected(false);
                    mUserCenter.setSelected(false);
                    mGroup.setSelected(true);
                    break;
                default:
                    return;
            }
            fragmentTransaction.commit();
            EventBus.getDefault().post(uiState);
        }
    };

    /**
     * flag true gives the bar a black background and the publish_write_new icon, while false gives
     * a fixed colour and publish_write. The other four tab icons get the same selectors in both
     * cases, so how they look depends only on each tab's selected state.
     */
    private void updateTabStyle(boolean flag) {
        if (flag) {
            mRadioGroup.setBackgroundColor(EaseConstants.AppContext.getResources().getColor(android.R.color.black));
            mRadioGroup.setBackgroundColor(Color.parseColor("#000000"));
            mHomeSrc.setBackgroundResource(R.drawable.selector_home_tab);
            mVideoSrc.setBackgroundResource(R.drawable.selector_video_tab);
            mPublishSrcNew.setBackgroundResource(R.mipmap.publish_write_new);
        } else {
            mRadioGroup.setBackgroundColor(Color.parseColor("#53565D"));
            mHomeSrc.setBackgroundResource(R.drawable.selector_home_tab);
            mVideoSrc.setBackgroundResource(R.drawable.selector_video_tab);
            mPublishSrcNew.setBackgroundResource(R.mipmap.publish_write);
        }
        mCircleSrc.setBackgroundResource(R.drawable.selector_circle_tab);
        mUsercenterSrc.setBackgroundResource(R.drawable.selector_user_center_tab);
    }

    public boolean isImmersive() {
        return true;
    }

    /**
     * First refreshes red-dot data, then compares the recorded hidden flag with whether the video
     * page is hidden. For example, hidden false with the video page hidden pauses it, and hidden
     * true with the video page shown resumes it. The two matching cases leave playback as it is.
     */
    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        RedDotManager.getInstance().refresh();
        if (null == videoFragment) {
            return;
        }
        boolean videoHidden = videoFragment.isHidden();
        if (!hidden && videoHidden) {
            videoFragment.pauseVideo();
        } else if (hidden && !videoHidden) {
            videoFragment.resumeVideo();
        }
    }

    /*切换到首页*/
    public void showHomeTab() {
        // Switches to home like the home branch of tabClickListener, but posts no events and
        // commits with commitAllowingStateLoss, so it does not throw when it runs after the host
        // has saved its state.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        hideAllFragments(fragmentTransaction);
        if (null == homePageFragment) {
            homePageFragment = new HomePageFragment();
            if (!homePageFragment.isAdded()) {
                fragmentTransaction.add(R.id.container, homePageFragment);
            }
        } else {
            fragmentTransaction.show(homePageFragment);
        }
        homePageFragment.setViewPagerScrollable(true);
        updateTabStyle(false);
        mCircle.setSelected(false);
        mVideo.setSelected(false);
        mHome.setSelected(true);
        mUserCenter.setSelected(false);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public CommunityWebFragment getGroupFragment() {
        return groupFragment;
    }

    /*隐藏首页、视频、消息、个人中心页面*/
    public void hideAllFragments(FragmentTransaction fragmentTransaction) {
        // Besides hiding, this locks the home view pager and pauses the video. Callers that show
        // home or video again switch these back on.
        if (null != homePageFragment) {
            fragmentTransaction.hide(homePageFragment);
            homePageFragment.setViewPagerScrollable(false);
        }
        if (null != videoFragment) {
            fragmentTransaction.hide(videoFragment);
            videoFragment.pauseVideo();
        }
        if (null != messageFragment) {
            fragmentTransaction.hide(messageFragment);
        }
        if (null != userCenterFragment) {
            fragmentTransaction.hide(userCenterFragment);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * When this fragment becomes hidden, the video page is marked invisible and paused. When it
     * becomes visible, the page is marked visible but resumes only if its own fragment is not
     * hidden, that is, only if the video tab is the selected one.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (null == videoFragment) {
            return;
        }
        this.hidden = hidden;
        if (hidden) {
            videoFragment.setPageVisible(false);
            videoFragment.pauseVideo();
        } else {
            videoFragment.setPageVisible(true);
            if (!videoFragment.isHidden()) {
                videoFragment.resumeVideo();
            }
        }
    }

    /**
     * unbinder stays null when lazyInit never ran. Unregistering stops the subscriber methods,
     * most of which touch view fields or child pages, from running after unbind has nulled the
     * fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*登出，发现，我的 红点消失*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(VisibilityHolder visibilityHolder) {
        // Any non-null VisibilityHolder hides both badges; its contents are never read.
        if (null == visibilityHolder) {
            return;
        }
        mUsercenterRedDot.setVisibility(View.GONE);
        mDiscoverRedDot.setVisibility(View.GONE);
    }

    /*发布弹框出来*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishDialogEvent(Spacer event) {
        // Same flow as the publish button's listener, except that a denied permission is silently
        // ignored and shows no toast.
        if (UserManager.isLoggedIn()) {
            final FragmentActivity activity = getActivity();
            if (null != activity) {
                if (!PermissionUtils.showBasePermissionDialog(activity)) {
                    PermissionUtils.requestBasePermission(activity, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (null != publishDialog && publishDialog.isShowing()) {
                                publishDialog.dismiss();
                            } else {
                                publishDialog = new PublishPicOrVideoDialog(activity);
                                publishDialog.show();
                                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "HOMEPAGE_PUBLISH_CLICK");
                            }
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        } else {
            RouteNavigator.toLogin();
        }
    }

    //上下滑动动画
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecyclerScroll(FlagHolder flagHolder) {
        ObjectAnimator animator;
        // Starts from the bar's current offset, so a reversal part-way continues from where it is.
        // Showing animates back to 0; hiding moves it down by its own height, e.g. a 150 px bar
        // ends at translationY 150. Each event starts a new 200 ms animation.
        if (flagHolder.getShow()) {
            animator = ObjectAnimator.ofFloat(mRadioGroup, View.TRANSLATION_Y, mRadioGroup.getTranslationY(), 0);
        } else {
            animator = ObjectAnimator.ofFloat(mRadioGroup, View.TRANSLATION_Y, mRadioGroup.getTranslationY(), mRadioGroup.getHeight());
        }
        animator.setDuration(200).start();
    }

    /*视频选择为空时切换到首页*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoSelectEmptyEvent(Chip event) {
        // Goes through showHomeTab, so this switch posts no UiState or Slot event.
        showHomeTab();
    }

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        // The order matters: the layout must be inflated before ButterKnife binds the fields, and
        // the fields must be bound before initListeners sets listeners on them and clicks home.
        // attachView receives the bar only after it is bound.
        super.lazyInit(savedInstanceState);
        inflateRootView(R.layout.layout_home_entrance);
        unbinder = ButterKnife.bind(this, getRootView());
        initListeners();
        KalimdorManager.getInstance().attachView(mRadioGroup);
    }

    /*通知红点*/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveNotificationRedDotEvent(RedDotHolder event) {
        // As a sticky subscriber, it also receives the last posted RedDotHolder when initListeners
        // registers, which is after the views are bound. A null or empty list, or no entry found
        // for key "4", leaves both badges unchanged. Otherwise a positive latest count shows the
        // discover badge and zero or less hides it; the user-center badge is hidden in both cases.
        List<RedDot.RedDotInfo> redDots = event.getRedDots();
        if (redDots == null || redDots.size() == 0) {
            return;
        }
        RedDot.RedDotInfo discoverRedDot = RedDotManager.findRedDotInfo(redDots, "4");
        if (discoverRedDot == null) {
            return;
        }
        int discoverCount = discoverRedDot.getLatestCount();
        if (discoverCount > 0) {
            mUsercenterRedDot.setVisibility(View.GONE);
            mDiscoverRedDot.setVisibility(View.VISIBLE);
        } else {
            mUsercenterRedDot.setVisibility(View.GONE);
            mDiscoverRedDot.setVisibility(View.GONE);
        }
    }
}
