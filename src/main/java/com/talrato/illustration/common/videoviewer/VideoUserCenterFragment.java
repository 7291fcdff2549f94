/*
 * Shows one user's profile inside a lazily initialised fragment: a header with avatar, nickname
 * and follow button, plus two lists (published pictures and favorites) in a two-column staggered
 * grid with pull-to-refresh and load-more paging. The static userId must be set through setUserId
 * before initialisation. After that, loadFirstPage asks UserPresenter for the profile, the first
 * page of both lists and, when needed, a chat account, and the presenter answers through the
 * UserProjectView callbacks. Fetched lists pass through filterProjects, are stored in picProjects
 * or videoProjects and are handed to UserCenterAdapter. The shared static AppConfig.userCenterTab
 * decides which list load-more extends, which empty message appears and which list a star event
 * updates; follow changes and close requests leave through EventBus, and star changes arrive
 * through it.
 */
package com.talrato.illustration.common.videoviewer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.talrato.illustration.cache.UserCacheManager;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.comment.UserCenterAdapter;
import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.PageTransBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.bean.UserProjectBean;
import com.talrato.illustration.common.callback.UserProjectView;
import com.talrato.illustration.common.dialog.AddBlackUserDialog;
import com.talrato.illustration.common.dialog.ReportDialog;
import com.talrato.illustration.common.dialog.ReportKindDialog;
import com.talrato.illustration.common.event.ActiveState;
import com.talrato.illustration.common.event.KeyIndex;
import com.talrato.illustration.common.event.NameSize;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.AppConfigManager;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.presenter.UserPresenter;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.view.recyclerview.SpacingItemDecoration;
import com.talrato.illustration.easeui.ChatHelper;
import com.talrato.illustration.easeui.EaseConstants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户主页面，展示指定用户的信息及其作品/收藏列表。
 */
public class VideoUserCenterFragment extends LazyFragment implements UserProjectView {
    /**
     * Query map for the most recent pictures request, rebuilt on every request with size 15, the
     * page number and userId; loadMoreVideos also stores its favorites query in this field.
     */
    private WeakHashMap<String, Object> picParams;
    /**
     * Query map for the first-page favorites request built in loadFirstPage.
     */
    private WeakHashMap<String, Object> videoParams;
    private Unbinder unbinder;
    private UserPresenter presenter;
    private UserCenterAdapter adapter;
    private UserInfoBean userInfo;
    /**
     * Next page number for each list. loadFirstPage resets both to 1, and each load-more
     * increments its own counter before requesting, so the first load-more after a refresh asks
     * for page 2.
     */
    private int picturePage = 1;
    private int videoPage = 1;
    /**
     * Value passed to requestHxAccount: it starts at 0, onHxLoginFailed sets it to 1 and
     * onHxLoginSucceeded sets it back to 0.
     */
    private int hxAccountFlag;
    /**
     * Sum of the dy values from onScrolled, compared with 150 to show or hide the floating panel;
     * zeroed by setUserVisibleHint and by a pending scrollReset.
     */
    private int scrollY; // 垂直方向滑动距离
    /**
     * Static, so every instance shares one value; setupViews, loadFirstPage and both load-more
     * methods read it directly.
     */
    public static String userId;  // 当前页面依赖的用户id值，需要外部在跳转前保存

    /**
     * Stored filtered lists used for tab empty checks, click navigation and star updates;
     * showPictures and showVideos replace them, and later pages go to the adapter through its add
     * methods.
     */
    private List<Project> picProjects = new ArrayList<>();
    private List<Project> videoProjects = new ArrayList<>();

    /**
     * Read from the isFromAuthorPage argument in setupViews; when true, both back actions finish
     * the host activity instead of posting an ActiveState event.
     */
    private boolean fromAuthorPage;
    /**
     * Set once onHxLoginFailed has sent an account request, and cleared by onHxLoginSucceeded.
     */
    private boolean hxAccountLoaded;
    /**
     * Consumed by the next onScrolled call, which zeroes scrollY and clears this flag.
     */
    private boolean scrollReset; // 切换tab时重新设置滑动计数
    /**
     * Set true in lazyInit; setUserVisibleHint reloads only after that, so visibility changes
     * before lazy initialisation do nothing.
     */
    private boolean firstLoad;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.iv_more)
    ImageView mIvMore;

    // 列表滑动一定距离后显示的悬浮栏
    @BindView(R.id.user_panel)
    LinearLayout mFloatView;

    @BindView(R.id.avatar)
    CircleImageView mAvatar;

    @BindView(R.id.add_follow)
    TextView mTvFollow;

    @BindView(R.id.chat)
    ImageView mChat;

    @BindView(R.id.user_recycler)
    RecyclerView mRecycler;

    @BindView(R.id.nickname)
    TextView mNickname;

    // 空数据页面容器
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;

    // 空数据页图标
    @BindView(R.id.empty_icon)
    ImageView mEmptyIcon;

    // 空数据页文示信息
    @BindView(R.id.empty_msg)
    TextView mEmptyMsg;

    /**
     * Hosts both the pull-to-refresh and the load-more gestures; finishRefresh stops both
     * indicators after responses.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;

    /**
     * Called with the new follow state: 1 and 2 count as following (2 is labelled mutual in
     * updateFollowButton), anything else produces the unfollow toast. Nothing happens until a
     * profile has been stored.
     */
    @Override
    public void onFollowStatusChanged(int newState){
        if(userInfo == null) return;

        // 更新关注状态，
        String uid = userInfo.getUid();
        // The state is written before userInfo is handed to the adapter, so the adapter's header
        // sees the new value; updateFollowButton then restyles the bound button.
        userInfo.setFollow_status(newState);
        adapter.setUserInfo(userInfo);
        updateFollowButton(newState);

        // 弹出关注/取消关注提示框
        CommonUtils.showToastById(newState == 1 ||
                newState == 2 ? R.string.do_follow_desc :
                R.string.cancel_follow_desc, false);

        // 发送关注状态变化事件，通知其他列表更新对应用户的状态
        KeyIndex ki = new KeyIndex(uid, newState);
        // Posted with the user's uid and new state so any KeyIndex subscribers can update their
        // own copy of this user.
        EventBus.getDefault().post(ki);
    }

    /**
     * Receives the profile from requestUserInfo. A null result keeps the previous profile and
     * views. The profile is stored first so updateFollowButton writes the status onto the new
     * object.
     */
    @Override
    public void showUserDetail(UserInfoBean user) {
        if(user == null) return;
        userInfo = user;
        adapter.setUserInfo(user);
        updateFollowButton(user.getFollow_status());
        bindUserInfo(user);
    }

    @Override
    public void showMoreVideos(UserProjectBean project) {
        // Stopped first so the load-more spinner ends even when the page brings nothing new.
        finishRefresh();
        List<Project> tmpnVideoProjects = project.getList();
        // An empty page, or one that filterProjects empties entirely, returns without touching the
        // empty view or the adapter.
        if(tmpnVideoProjects != null && tmpnVideoProjects.size()>0) {
            List<Project> filterVideoProjects = filterProjects(tmpnVideoProjects);
            if (filterVideoProjects == null || filterVideoProjects.size() == 0)
                return;
            if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
            // Later favorites pages are appended to the adapter only. videoProjects keeps what
            // showVideos stored.
            adapter.addVideoProjects(filterVideoProjects);
        }
    }

    /**
     * Receives the same path string that showReportMenu passed to reportOrBlockUser.
     */
    @Override
    public void onReportOrBlockDone(String apiPath) {
        // The presenter passes back the endpoint path. Any path other than the report path is
        // taken as the blacklist confirmation and reads the nickname from userInfo.
        if(apiPath.equals("/api/users/report")){
            CommonUtils.showToast("举报成功", false);
        } else {
            CommonUtils.showToast("你已将用户"+userInfo.getNickname()+"放入黑名单", false);
        }
    }

    /**
     * Handles the first pictures page. A non-empty filtered page replaces picProjects and the
     * adapter's picture list. A null or empty list shows the pictures empty state, but a page
     * whose items were all filtered out returns without changing any view.
     */
    @Override
    public void showPictures(UserProjectBean project) {
        finishRefresh();
        if(project == null) return;
        List<Project> tmpUpdatedProjects = project.getList();
        if(tmpUpdatedProjects != null && tmpUpdatedProjects.size()>0) {
            List<Project> filterUpdatedProjects = filterProjects(tmpUpdatedProjects);
            if (filterUpdatedProjects == null || filterUpdatedProjects.size() == 0)
                return;
            // The empty view is shared by both tabs, so it is hidden here only when the pictures
            // tab is the one showing.
            if (AppConfig.userCenterTab == 0 && mEmptyView != null)
                mEmptyView.setVisibility(View.GONE);

            picProjects = filterUpdatedProjects; // 保存图片列表数据
            adapter.setPicProjects(picProjects);
        } else {
            // 无数据时显示空页面
            showEmptyState();
        }
    }

    /**
     * Failure callback for favorites requests; base handling runs first and the refresh indicators
     * are stopped last, for every status.
     */
    @Override
    public void onVideosLoadFailed(int status, String msg) {
        super.handleAction(status, msg);
        // Status 212 is treated as an empty list. The empty view is shown only when userCenterTab is not
        // 0 and no favorites are stored.
        if(status == 212 && mEmptyView != null &&
                AppConfig.userCenterTab != 0 &&
                (videoProjects == null || videoProjects.size() == 0)){

            // 收藏列表为空时显示空页面
            mEmptyView.setVisibility(View.VISIBLE);
        }
        finishRefresh();
    }

    /**
     * Appends a later pictures page through addPicProjects; an empty or fully filtered page
     * changes nothing beyond stopping the refresh indicators.
     */
    @Override
    public void showMorePictures(UserProjectBean project) {
        finishRefresh();
        if(project == null) return;
        List<Project> tmpProjects = project.getList();
        if(tmpProjects != null && tmpProjects.size()>0) {
            List<Project> filterProjects = filterProjects(tmpProjects);
            if (filterProjects == null || filterProjects.size() == 0)
                return;
            if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
            adapter.addPicProjects(filterProjects);
        }
    }

    /**
     * Handles the first favorites page; a non-empty filtered page replaces videoProjects and the
     * adapter's favorites list. An empty page shows no empty state here; the favorites empty view
     * comes from onVideosLoadFailed with status 212 or from onTabSelected.
     */
    @Override
    public void showVideos(UserProjectBean project) {
        finishRefresh();
        List<Project> tmpProjects = project.getList();
        if(tmpProjects!=null && tmpProjects.size()>0) {
            List<Project> filterProjects = filterProjects(tmpProjects);
            if (filterProjects == null || filterProjects.size() == 0)
                return;

            videoProjects = filterProjects;
            // Same shared empty view as in showPictures, so it is hidden only while the favorites
            // tab is showing.
            if (AppConfig.userCenterTab == 1 && mEmptyView != null)
                mEmptyView.setVisibility(View.GONE);

            adapter.setVideoProjects(videoProjects);
        }
    }

    /**
     * Acts only while the pictures tab is active; the favorites empty message is set in
     * onTabSelected instead.
     */
    private void showEmptyState(){
        if(mEmptyView == null || mEmptyMsg == null) return;

        if(AppConfig.userCenterTab == 0){
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyMsg.setText("TA还尚未发布作品");
        }
    }

    /**
     * Both indicators are stopped because a single callback does not say which gesture started the
     * request. The null check covers callbacks that arrive after ButterKnife's unbind has cleared
     * the bound fields.
     */
    private void finishRefresh(){
        if(mRefresh == null) return;
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
    }

    /* 处理空列表异常错误 */
    @Override
    public void handleAction(int status, String msg) {
        // Failure path for pictures requests: base handling first, then the pictures-tab empty
        // check, then the refresh indicators are stopped for every status.
        super.handleAction(status, msg);
        // Same 212 handling for the pictures tab: the empty view is shown only while userCenterTab is 0
        // and no pictures are stored.
        if(status == 212 && mEmptyView != null &&
                AppConfig.userCenterTab == 0 &&
                (picProjects == null || picProjects.size() == 0)){

            // 作品列表为空时显示空页面
            mEmptyView.setVisibility(View.VISIBLE);
        }
        finishRefresh();
    }

    /**
     * Each time the fragment becomes visible after lazyInit, the tab index goes back to pictures,
     * the adapter and both stored lists are cleared, page 1 of everything is requested again, and
     * scrollY is zeroed so the floating panel starts hidden on the next scroll.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if(!isVisible) return;
        if(!firstLoad) return;

        // 重新可见时清空列表并重新加载首页数据
        AppConfig.userCenterTab = 0;
        if(adapter != null) adapter.clearProjects();
        if(picProjects != null) picProjects.clear();
        if(videoProjects!=null) videoProjects.clear();
        loadFirstPage();
        scrollY = 0;
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter, releases the ButterKnife bindings and removes the EventBus
        // registration; finishRefresh runs before unbind, while mRefresh is still bound.
        super.onDestroy();
        finishRefresh();
        if(presenter!=null) presenter.detachView();
        if(unbinder!=null) unbinder.unbind();
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        // Inflates the layout, then binds views and the presenter, then configures the views.
        // initDependencies must come before setupViews, because setupViews uses the bound views
        // and calls autoRefresh, which leads to onRefresh and loadFirstPage through the presenter.
        super.lazyInit(savedInstanceState);
        this.inflateRootView(R.layout.video_viewer_usercenter_fragment);
        firstLoad = true;
        // userCenterTab is shared static state. The load-more and empty-view logic reads 1 as the
        // favorites tab being active and any other value as the pictures tab.
        AppConfig.userCenterTab = 0;
        initDependencies();
        setupViews();
    }

    private void initDependencies(){
        // Registration is skipped when already registered, because EventBus throws on a second
        // register of the same subscriber.
        View view = this.getRootView();

        // 绑定事件总线和视图绑定工具
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Fills every @BindView field from the inflated root; all later view access depends on
        // this call.
        this.unbinder = ButterKnife.bind(this, view);

        // 绑定相关联的mvp构件
        this.presenter = new UserPresenter();
        // The presenter reports back to this fragment through the UserProjectView callbacks once
        // attached.
        presenter.attachView(this);
    }

    private void setListeners(){
        // Called from setupViews after the adapter and layout manager are set, since it uses
        // adapter, mRecycler, mRefresh and the bound buttons without null checks.
        adapter.setListener(new UserCenterAdapter.UserCenterListener() {
            @Override
            public void onBackClick() {
                // From the author page this fragment closes its own activity. Otherwise the host
                // is told through an ActiveState event with showUserCenter set to false.
                if(fromAuthorPage){
                    Activity activity = getActivity();
                    if(activity != null) activity.finish();
                    return;
                }

                // 非独立页面时通过事件通知关闭
                ActiveState state = new ActiveState();
                state.setShowUserCenter(false);
                EventBus.getDefault().post(state);
            }

            // Called when the adapter switches tabs; the empty view and its message are recomputed
            // from the stored list of the chosen tab, and the next scroll restarts the panel's
            // distance count.
            @Override
            public void onTabSelected(int index) {
                if(mEmptyView == null || mEmptyMsg == null) return;

                scrollReset = true; // 切换tab时重置滑动计数
                if(index == 1){
                    if(videoProjects == null || videoProjects.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mEmptyMsg.setText("TA还尚未收集画册");
                    } else {
                        mEmptyView.setVisibility(View.GONE);
                    }
                } else {
                    if(picProjects == null || picProjects.size() == 0){
                        mEmptyView.setVisibility(View.VISIBLE);
                        mEmptyMsg.setText("TA还尚未发布作品");
                    } else {
                        mEmptyView.setVisibility(View.GONE);
                    }
                }
            }

            // Types 1 and 2 open the viewer over picProjects and any other type over
            // videoProjects; position is passed on unchanged as the index into that list.
            @Override
            public void onProjectClick(int position, String pid, int type, String stars, String create_time) {
            /* 按作品类型选择对应的列表 */
                PageTransBean trans = null;
                if(type == 1 ||
                        type == 2) {
                    trans = new PageTransBean(picProjects, position);
                } else {
                    trans = new PageTransBean(videoProjects, position);
                }
                RouteNavigator.openProjectInfo(trans);
            }

            // The adapter's more action opens the same report menu as the top-bar button, but
            // without the login check that button performs.
            @Override
            public void onMoreClick(String userId) {
                showReportMenu(userId);
            }

            @Override
            public void onFollowClick(String userId) {
                presenter.requestFollow(userId, "api/follow/follow");
            }

            @Override
            public void onUnfollowClick(String userId) {
                presenter.requestFollow(userId, "api/follow/unfollow");
            }
        });

        // 滑动超过一定距离后渐显悬浮栏
        mRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // scrollY is increased before the reset check, so after a tab switch the first
                // scroll's delta is discarded and counting restarts from 0.
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy; // 累计垂直滑动距离
                if(mFloatView == null) return;
                if(scrollReset) {
                    scrollY = 0;
                    scrollReset = false;
                }

                // Above 150 the panel is shown with alpha 0.005 times scrollY: at 160 alpha is
                // 0.8, and at 200 it reaches 1.0. At 150 or below it is hidden with alpha 0.
                if(scrollY > 150){
                    if(mFloatView.getVisibility() == View.GONE)
                        mFloatView.setVisibility(View.VISIBLE);
                    mFloatView.setAlpha((float) (0.005 * scrollY));
                } else {
                    if(mFloatView.getVisibility() == View.VISIBLE)
                        mFloatView.setVisibility(View.GONE);
                    mFloatView.setAlpha(0.0f);
                }
            }
        });

        // 设置刷新加载监听
        SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多图片/视频
                if(AppConfig.userCenterTab == 1){
                    loadMoreVideos();
                } else {
                    loadMorePictures();
                }
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 加载用户信息及各列表的首页数据
                loadFirstPage();
            }
        };
        mRefresh.setOnMultiPurposeListener(refreshListener);

        // 和该作者单独聊天
        mChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests go to login first; for a logged-in user nothing happens until the profile
                // has loaded. An empty chat username is treated as the user having turned off
                // private messages.
                if(UserManager.isLoggedIn()){
                    if(userInfo == null) return;
                    String username = userInfo.getHx_username();
                    String nickName = userInfo.getNickname();
                    String avatorUrl = userInfo.getAvatar_url();
                    String frameUrl = userInfo.getHeadPictureFrameUrl();

                    if(!TextUtils.isEmpty(username)){
                        AnalyticsHelper.trackEvent(EaseConstants.mContext, "COMMON_LAUNCH_CHAT");
                        // The chat username is lowercased before the conversation is opened.
                        RouteNavigator.openChat(username.toLowerCase(), nickName, avatorUrl, frameUrl);
                    } else {
                        CommonUtils.showToast("对方禁止了私信，请在作品中留下评论", false);
                    }
                } else {
                    RouteNavigator.toLogin();
                }
            }
        });

        // 退出用户页面
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same close logic as the adapter's onBackClick.
                if(fromAuthorPage){
                    Activity activity = getActivity();
                    if(activity != null) activity.finish();
                    return;
                }

                // 非独立页面时通过事件通知关闭
                ActiveState state = new ActiveState();
                state.setShowUserCenter(false);
                EventBus.getDefault().post(state);
            }
        });

        // 举报用户
        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the adapter's more callback, this button requires a login before showing
                // the report menu.
                if(UserManager.isLoggedIn()){
                    if(userInfo == null) return;
                    showReportMenu(userInfo.getUid());
                } else {
                    RouteNavigator.toLogin();
                }
            }
        });

        // 关注/取消关注按钮
        mTvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserManager.isLoggedIn()){
                    if(userInfo == null) return;
                    // Status 1 or 2 means already following, so a tap unfollows; 0 follows; any
                    // other value does nothing, and no analytics event is sent.
                    switch (userInfo.getFollow_status()){
                        case 1:
                        case 2:
                            // 取消关注
                            String uid = userInfo.getUid();
                            presenter.requestFollow(uid, "api/follow/unfollow");
                            AnalyticsHelper.trackEventWithParam(EaseConstants.mContext, "NEW_ACTION_UNFOLLOW", "source", "个人主页");
                            break;
                        case 0:
                            String userId = userInfo.getUid();
                            presenter.requestFollow(userId, "api/follow/follow");
                            AnalyticsHelper.trackEventWithParam(EaseConstants.mContext, "NEW_ACTION_FOLLOW", "source", "个人主页");
                            break;
                        default:
                            return;
                    }
                } else {
                    RouteNavigator.toLogin();
                }
            }
        });

        /* 悬浮栏拦截点击事件，防止点击穿透到下方列表 */
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 悬浮栏上的点击事件不作处理
            }
        });
    }


    private void setupViews(){
        // Arguments may be absent, in which case fromAuthorPage stays false and back actions post
        // an event.
        Bundle args = this.getArguments();
        if(args != null) {
            fromAuthorPage = args.getBoolean("isFromAuthorPage");
        }

        // 设置瀑布流布局，recycler显示
        mRecycler.setHasFixedSize(true);
        // Two columns, vertical; GAP_HANDLING_NONE turns off the layout manager's gap handling, so
        // items of uneven height are not moved between spans.
        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        lm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycler.setLayoutManager(lm);
        mRecycler.addItemDecoration(new SpacingItemDecoration(getActivity(), 15, true));

        // 设置IM入口隐藏显示
        if (AppConfigManager.isChatEnabled()) {
            mChat.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the chat button's space in the layout.
            mChat.setVisibility(View.INVISIBLE);
        }

        // 去掉条目动画
        mRecycler.setItemAnimator(null);

        // 设置适配器及事件监听
        adapter = new UserCenterAdapter(getContext());
        mRecycler.setAdapter(adapter);
        setListeners();

        // Starts a refresh that reaches onRefresh and so loadFirstPage; the refresh listener was
        // attached in setListeners just above.
        mRefresh.autoRefresh();

        // 设置空数据提示界面
        mEmptyIcon.setImageResource(R.mipmap.user_projects_empty);
        mEmptyMsg.setText("TA还尚未发布作品");

        // 查看自己的主页时隐藏聊天、关注和更多按钮
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        String currUid = null;
        if(userInfo!=null) currUid = userInfo.getUid();

        if(!TextUtils.isEmpty(userId) && userId.equals(currUid) && mChat!=null && mTvFollow!=null && mIvMore!=null){
            mChat.setVisibility(View.GONE);
            mTvFollow.setVisibility(View.GONE);
            mIvMore.setVisibility(View.GONE);
        }
    }

    private void loadFirstPage(){
        // Resets both page counters and sends separate requests: the profile, page 1 of pictures
        // and page 1 of favorites at 15 items each, and the chat account only while ChatHelper
        // reports no chat login.
        if(presenter == null) return;
        // 加载用户信息及各列表的首页数据
        picturePage = 1;
        videoPage = 1;
        presenter.requestUserInfo(userId);

        // 默认加载图片列表
        picParams = new WeakHashMap<>();
        picParams.put("size", 15);
        picParams.put("page", picturePage);
        picParams.put("uid", userId);
        presenter.requestPictures(picParams);

        // 加载视频列表
        videoParams = new WeakHashMap<>();
        videoParams.put("size", 15);
        videoParams.put("page", videoPage);
        videoParams.put("uid", userId);
        presenter.requestVideos(videoParams);

        // 聊天未登录时，获取环信账号信息
        if (!ChatHelper.getInstance().isLoggedIn()) {
            // hxAccountFlag is 0 here unless onHxLoginFailed has set it to 1.
            presenter.requestHxAccount(hxAccountFlag);
        }
    }

    private void loadMorePictures(){
        // The counter advances before the request and is reset only by loadFirstPage.
        if(presenter == null) return;
        // 加载图片或者动图列表
        picturePage += 1;
        picParams = new WeakHashMap<>();
        picParams.put("size", 15);
        picParams.put("page", picturePage);
        picParams.put("uid", userId);
        presenter.requestMorePictures(picParams);
    }

    private void loadMoreVideos(){
        // Advances videoPage and sends it through requestMoreVideos; the query map is kept in the
        // picParams field.
        if(presenter == null) return;

        // 加载视频列表
        videoPage += 1;
        picParams = new WeakHashMap<>();
        picParams.put("size", 15);
        picParams.put("page", videoPage);
        picParams.put("uid", userId);
        presenter.requestMoreVideos(picParams);
    }

    /* 绑定用户基础信息信息 */
    private void bindUserInfo(UserInfoBean userInfo){
        // Avatar loading is skipped when the fragment has no context; Glide shows the default
        // avatar when loading fails.
        Context context = this.getContext();
        if(context != null){
            Glide.with(context).load(userInfo.getAvatar_url()).error(R.mipmap.usercenter_default_avatar).into(mAvatar);
        }
        String nickName = userInfo.getNickname();
        if(!TextUtils.isEmpty(nickName) && mNickname != null) {
            // Nicknames longer than 8 UTF-16 characters are cut to the first 8 with no ellipsis,
            // so a 10-character name shows only its first 8; an empty name leaves the old text.
            mNickname.setText(nickName.length() > 8 ? nickName.substring(0, 8) : nickName);
        }
    }

    /* 显示用户举报/拉黑菜单 */
    private void showReportMenu(String userId){
        // The first dialog chooses report or blacklist, and each branch opens a second dialog
        // whose confirmation calls reportOrBlockUser with a path that onReportOrBlockDone later
        // uses to choose the toast. The activity is checked again in each callback because they
        // run after the user responds.
        Activity activity = this.getActivity();
        if(activity == null || activity.isFinishing() || activity.isDestroyed())
            return;

        ReportKindDialog dialog1 = new ReportKindDialog(activity, new ReportKindDialog.ReportKindListener() {
            @Override
            public void onReport() {
                Activity activity = getActivity();
                if(activity == null || activity.isFinishing() || activity.isDestroyed()) return;

                ReportDialog dialog = new ReportDialog(activity, new ReportDialog.ReasonListener() {
                    @Override
                    public void onReasonSelected(String reason) {
                        // 执行举报逻辑
                        WeakHashMap<String, Object> params = new WeakHashMap<>();
                        // userId here is the method parameter, which hides the static field of the
                        // same name.
                        params.put("uid", userId);
                        params.put("reportMsg", reason);
                        presenter.reportOrBlockUser(params, "/api/users/report");
                    }
                });
                dialog.show();
            }

            @Override
            public void onAddBlackUser() {
                Activity activity = getActivity();
                if(activity == null || activity.isFinishing() || activity.isDestroyed()) return;

                AddBlackUserDialog dialog2 = new AddBlackUserDialog(activity, new AddBlackUserDialog.BlackUserListener() {
                    @Override
                    public void onConfirm() {
                        WeakHashMap<String, Object> params = new WeakHashMap<>();
                        // The blacklist request names the target as blackUserId rather than uid.
                        params.put("blackUserId", userId);
                        presenter.reportOrBlockUser(params, "/api/users/addBlackList");
                    }
                });
                dialog2.show();
            }
        });
        dialog1.show();
    }

    /* 外部传入待查看用户的uid值，用于页面初始化载入 */
    public static void setUserId(String id){
        // Must be called before the fragment initialises, since setupViews and loadFirstPage read
        // the static field directly; a later call only affects the next refresh.
        userId = id;
    }

    /* 移除封面为空或图片地址为空的作品 */
    private List<Project> filterProjects(List<Project> projectList){
        // Removes items in place through the iterator, so the returned list is the same object
        // that was passed in, now shorter, and it must support Iterator.remove. A project is
        // dropped if it has no cover, no images, or any image with an empty URL; for example,
        // three images with an empty second URL drop the whole project.
        Iterator<Project> iter = projectList.iterator();
        while (iter.hasNext()){
            Project project = iter.next();

            // 移除封面为空的作品
            Project.Cover cover = project.getCover();
            if(cover == null){
                iter.remove();
                continue;
            }

            // 移除图片url为空的作品
            List<Image> images = cover.getImages();
            if(images == null || images.size() == 0){
                iter.remove();
                continue;
            }
            boolean isBroken = false;
            for(int index = 0; index<images.size(); index++){
                String url = images.get(index).getImage_url();
                if(TextUtils.isEmpty(url)){
                    isBroken = true;
                    break;
                }
            }
            if(isBroken){
                iter.remove();
            }
        }
        return projectList;
    }

    @Override
    public void onHxLoginFailed() {
        // A failed chat login marks the next account request with flag 1.
        hxAccountFlag = 1;
        // hxAccountLoaded makes repeated calls request the account only once, until onHxLoginSucceeded
        // clears it.
        if(presenter!=null && !hxAccountLoaded){
            presenter.requestHxAccount(hxAccountFlag);
            hxAccountLoaded = true;
        }
    }

    @Override
    public void onHxLoginSucceeded() {
        // Resets the flag and the one-request guard so a later failure can request again, then
        // calls UserCacheManager.get with the stored chat name and access token when a name is
        // present.
        hxAccountFlag = 0;
        hxAccountLoaded = false;
        String hxName = PreferenceUtils.getString("hx_name", null);
        if (!TextUtils.isEmpty(hxName)) {
            UserCacheManager.get(hxName, PreferenceUtils.getString("access_token"));
        }
    }

    /* 根据关注/非关注状态调整按钮样式，分类显示 */
    private void updateFollowButton(int status){
        // 更新本地数据信息
        if(userInfo != null) userInfo.setFollow_status(status);
        Activity activity = this.getActivity();
        if(activity == null || activity.isFinishing() || activity.isDestroyed())
            return;
        if(mTvFollow == null) return;

        // 根据状态还原按钮样式
        switch (status){
            case 2:
                mTvFollow.setText(activity.getResources().getString(R.string.follow_eachother));
                mTvFollow.setTextColor(EaseConstants.mContext.getResources().getColor(R.color.text_gray));
                mTvFollow.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                break;
            case 1:
                mTvFollow.setText(activity.getResources().getString(R.string.followed));
                mTvFollow.setTextColor(EaseConstants.mContext.getResources().getColor(R.color.text_gray));
                mTvFollow.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                break;
            case 0:
                mTvFollow.setText(activity.getResources().getString(R.string.add_follows));
                mTvFollow.setTextColor(EaseConstants.mContext.getResources().getColor(R.color.follow_color));
                mTvFollow.setBackgroundResource(R.drawable.recommend_unattention_bg_new);
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the list changes and the adapter
     * update happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStarEvent(NameSize ns){
        if(ns == null) return;
        // ns.pid is matched against project pids and ns.starStatus is taken as the new star status.
        // Only the list of the active tab is searched and pushed back to the adapter: userCenterTab 1
        // for favorites, otherwise pictures.
        if(AppConfig.userCenterTab == 1){
            // videoProjects is never null here: it starts as an empty list and is only replaced by
            // the non-null result of filterProjects.
            for(int i = 0; i<videoProjects.size(); i++) {
                Project project = videoProjects.get(i);
                if (project == null) continue;
                if (TextUtils.isEmpty(project.getPid())) continue;
                if (project.getPid().equals(ns.pid)) {
                    project.setStarStatus(ns.starStatus);
                    // With starStatus 0, a count of 5 becomes 4 and a count of 0 stays 0; with any
                    // nonzero starStatus, 5 becomes 6. Every project with a matching pid is
                    // updated, then the whole list is handed to the adapter.
                    int newStars = project.getStars() - 1;
                    if (newStars < 0) newStars = 0;
                    if (project.getStarStatus() != 0) {
                        newStars = project.getStars() + 1;
                    }
                    project.setStars(newStars);
                }
            }
            if(adapter != null) adapter.setVideoProjects(videoProjects);
        } else {
            for(int i = 0; i<picProjects.size(); i++) {
                Project project = picProjects.get(i);
                if (project == null) continue;
                if (TextUtils.isEmpty(project.getPid())) continue;
                if (project.getPid().equals(ns.pid)) {
                    project.setStarStatus(ns.starStatus);
                    int newStars = project.getStars() - 1;
                    if (newStars < 0) newStars = 0;
                    if (project.getStarStatus() != 0) {
                        newStars = project.getStars() + 1;
                    }
                    project.setStars(newStars);
                }
            }
            if(adapter != null) adapter.setPicProjects(picProjects);
        }
    }
}
