/*
 * Shows one category's feed of projects in a pull-to-refresh list and keeps that list in step with
 * like, star, follow and comment changes. After lazyInit inflates the layout, initArguments
 * creates the presenter and reads the category, then initViews binds views, registers for EventBus
 * and starts a refresh. requestData sends paging parameters to ProjectPresenter2, which answers
 * through addProject or onLoadFailed. Item actions arrive through itemListener, which records
 * currentProject so the presenter callbacks know which item to flip; those callbacks post events
 * that this fragment also receives, and the handlers update every matching project before
 * re-setting the adapter data. Tapping a cover opens ProjectInfoActivity with a shared-element
 * transition, and a matching ProjectAddEvent appends items, scrolls to a position and resumes the
 * postponed transition.
 */
package com.talrato.illustration.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.PageTransBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.danmu.BarrageAnimations;
import com.talrato.illustration.common.dialog.AddCommentDialog;
import com.talrato.illustration.common.dialog.VideoShareDialog;
import com.talrato.illustration.common.event.FlagHolder;
import com.talrato.illustration.common.event.HotCommentEntry;
import com.talrato.illustration.common.event.KeyIndex;
import com.talrato.illustration.common.event.LabelCount;
import com.talrato.illustration.common.event.NameSize;
import com.talrato.illustration.common.event.ProjectAddEvent;
import com.talrato.illustration.common.event.Token;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.statistics.StatisticsLogger;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.view.BottomCommentFragment;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.home.ProjectActionListener;
import com.talrato.illustration.home.ProjectInfoActivity;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.HomeFeedAdapter;
import com.talrato.illustration.home.bean.ProjectBean;
import com.talrato.illustration.home.presenter.ProjectPresenter2;
import com.talrato.illustration.home.view.ProjectListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment that is also the ProjectListView that ProjectPresenter2 reports to; one instance
 * serves one category and is made through newInstance.
 */
public class HomePageChildFragment extends LazyFragment implements ProjectListView {

    @BindView(R.id.home_page_child_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.home_page_child_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.empty_icon)
    ImageView mEmptyIcon;
    @BindView(R.id.empty_message)
    TextView mEmptyMsg;
    @BindView(R.id.empty_comment)
    LinearLayout mEmptyView;

    @BindView(R.id.tv_refresh_count)
    TextView mTvRefreshCount;
    @BindView(R.id.ll_refresh_notice)
    LinearLayout mRefreshNoticeView;

    /**
     * Read from the arguments in initArguments; categoryId "2" marks the recommend category, and
     * "1" gets its own handling when a refresh fails.
     */
    private String categoryId, categoryName;
    private ProjectPresenter2 presenter;
    private HomeFeedAdapter projectAdapter;
    /**
     * Reused by every requestData call; the put calls overwrite the same three keys each time.
     */
    private WeakHashMap<String, Object> requestParams;
    /**
     * Next page to ask for. addProject increments it after every response, and onRefresh resets it
     * to 1 except in the recommend category.
     */
    private int page = 1;
    /**
     * The list handed to the adapter; a refresh replaces it, or in the recommend category prepends
     * to it, and a load-more appends.
     */
    private List<Project> projects = new ArrayList<>();
    /**
     * toolbarShown and toolbarHidden together make onScrolled post a FlagHolder only once per
     * change of scroll direction instead of on every scroll event.
     */
    private boolean toolbarShown = true;
    private boolean toolbarHidden = true;
    private boolean loading = false;
    /**
     * Tells addProject whether the response answers a refresh, which replaces or prepends, or a
     * load-more, which appends.
     */
    private boolean isRefreshing = true;
    private boolean isRecommendCategory = false;

    private Unbinder unbinder;
    /**
     * Position and project of the latest item action; callbacks such as onStarToggled and
     * onLikeToggled read them when the response arrives, so they always refer to the most recent
     * tap.
     */
    private int currentPosition;
    private Project currentProject;
    /**
     * Built on the first showRefreshCount call and reused for every later notice.
     */
    private ObjectAnimator scaleXAnimator;
    private ObjectAnimator scaleYAnimator;
    private ObjectAnimator fadeAnimator;
    private boolean translateFloating;
    /**
     * The view registered as the "cover" shared element; set on click and replaced by
     * prepareSharedElementTransition when the list is returned to.
     */
    private View sharedCoverView;
    /**
     * Set by onRated and consumed inside filterProjects, which calls removePendingAd while it
     * stays set.
     */
    private boolean pendingAdRemoval = false;

    /**
     * Pull-to-refresh goes through requestData; setupRefresh turns the layout's own load-more off,
     * so further pages come from the scroll listener instead.
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            isRefreshing = false;
            requestData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // In the recommend category page keeps counting up, so a refresh after pages 1 and 2
            // asks for page 3 and addProject puts the result on top.
            if (!isRecommendCategory) {
                page = 1;
            }
            isRefreshing = true;
            requestData();
        }
    };
    /**
     * Receives every action raised by HomeFeedAdapter items. Login-gated actions send the user to
     * the login screen instead of calling the presenter, and do nothing at all while presenter is
     * null.
     */
    ProjectActionListener itemListener = new ProjectActionListener() {
        @Override
        public void onRated(int rating) {
            // Removal is deferred: the next batch through filterProjects triggers removePendingAd.
            pendingAdRemoval = true;
        }

        @Override
        public void onProjectViewClicked(int position, Project project, View view) {
            setupSharedElementCallback();
            sharedCoverView = view;
            ViewCompat.setTransitionName(sharedCoverView, "cover");
            // A copy, so filtering does not shorten the list that stays on screen.
            List<Project> projectList = new ArrayList<>();
            projectList.addAll(projects);
            filterUnsupportedProjects(projectList);
            // The index is found in the copy without null, type-4 and type-5 items, while the
            // unfiltered list goes into the PageTransBean; indexOfProject gives 0 when the project
            // is not found.
            int projectIndex = indexOfProject(projectList, project);
            // The "homeFeed" tag and categoryId are what onProjectAddEvent checks before acting on
            // an event.
            PageTransBean pageTransBean = new PageTransBean(projects, projectIndex, categoryId,
                    "/api/project/projects", page, "homeFeed");
            Intent intent = new Intent(getActivity(), ProjectInfoActivity.class);
            intent.putExtra("pageTransBean", pageTransBean);
            // The name passed here is the "cover" name set just above, and
            // setupSharedElementCallback maps the same key.
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                    sharedCoverView, ViewCompat.getTransitionName(sharedCoverView));
            ContextCompat.startActivity(getActivity(), intent, activityOptions.toBundle());
        }

        @Override
        public void onStarClicked(int position, Project project, String itemValue) {
            // Stars and unstars share toggleStar with different paths and set only currentProject,
            // not currentPosition.
            currentProject = project;
            if (null != presenter) {
                if (UserManager.isLoggedIn()) {
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_STAR",
                            "source", "首页");
                    presenter.toggleStar(itemValue, "/api/users/star");
                } else {
                    RouteNavigator.toLogin();
                }
            }
        }

        @Override
        public void onUnfollowClicked(int position, String uid, Project project) {
            currentProject = project;
            if (null != presenter) {
                if (UserManager.isLoggedIn()) {
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNFOLLOW",
                            "source", "首页");
                    presenter.followUser(uid, "api/follow/unfollow");
                } else {
                    RouteNavigator.toLogin();
                }
            }
        }

        @Override
        public void onShareClicked(Project project) {
            if (getActivity() != null) {
                VideoShareDialog videoShareDialog = new VideoShareDialog(getActivity(),
                        new VideoShareDialog.ShareCountListener() {
                            @Override
                            public void onShareCountChanged(int shareCount) {
                            }
                        });
                videoShareDialog.setProject(project);
                // The dialog is shown only when the project has a cover, whose first image
                // supplies the share picture.
                Project.Cover cover = project.getCover();
                if (cover != null) {
                    videoShareDialog.setShareCover(cover.getImages().get(0).getImage_url());
                    videoShareDialog.show();
                }
            }
        }

        @Override
        public void onAddCommentClicked(String targetId) {
            // The login check happens when the comment is submitted, not when the dialog opens.
            AddCommentDialog addCommentDialog = new AddCommentDialog(getActivity(), new AddCommentDialog.CommentSubmitListener() {
                @Override
                public void onCommentSubmit(String content) {
                    if (null != presenter) {
                        if (UserManager.isLoggedIn()) {
                            presenter.addComment(targetId, content, "/api/comment/addComment");
                        } else {
                            RouteNavigator.toLogin();
                        }
                    }
                }
            });
            addCommentDialog.show();
        }

        @Override
        public void onProjectClickReported(String objectId, int opusType) {
            if (null != presenter) {
                // A fresh map for each report; the access token is added only when one is stored,
                // so clicks are still recorded without a login.
                WeakHashMap<String, Object> requestParams = new WeakHashMap<>();
                String token = PreferenceUtils.getString("access_token", null);
                if (token != null) requestParams.put("access_token", token);
                requestParams.put("action", "2");
                requestParams.put("timeStamp", System.currentTimeMillis());
                requestParams.put("objectId", objectId);
                requestParams.put("operationType", "2");
                requestParams.put("opusType", opusType);
                presenter.recordUserOperation(requestParams, "/api/users/recordUserOperation");
            }
        }

        @Override
        public void onCommentsClicked(String pid, String uid) {
            // The target and the user are passed through static setters before the sheet is
            // created and shown.
            BottomCommentFragment.setTargetId(pid);
            BottomCommentFragment.setCurrentUserId(uid);
            BottomCommentFragment dialogFragment = new BottomCommentFragment();
            dialogFragment.show(getChildFragmentManager(), "tag");
        }

        @Override
        public void onReport(WeakHashMap<String, Object> params, String api) {
            if (presenter != null) {
                if (UserManager.isLoggedIn()) {
                    presenter.reportProject(params, "/api/users/report");
                } else {
                    RouteNavigator.toLogin();
                }
            }
        }

        @Override
        public void onUnstarClicked(int position, Project project, String itemValue) {
            currentProject = project;
            if (null != presenter) {
                if (UserManager.isLoggedIn()) {
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNSTAR",
                            "source", "首页");
                    presenter.toggleStar(itemValue, "/api/users/unstar");
                } else {
                    RouteNavigator.toLogin();
                }
            }
        }

        @Override
        public void onFollowClicked(int position, String uid, Project project) {
            currentProject = project;
            if (null != presenter) {
                if (UserManager.isLoggedIn()) {
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_FOLLOW",
                            "source", "首页");
                    presenter.followUser(uid, "api/follow/follow");
                } else {
                    RouteNavigator.toLogin();
                }
            }
        }

        @Override
        public void onLikeClicked(int position, Project project, String itemValue) {
            // The position is kept for replaceProject in onLikeToggled.
            currentPosition = position;
            currentProject = project;
            if (null != presenter) {
                if (UserManager.isLoggedIn()) {
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_COLLECT",
                            "source", "首页");
                    presenter.toggleLike(itemValue, "/api/users/like");
                } else {
                    RouteNavigator.toLogin();
                }
            }
        }

        @Override
        public void onUnlikeClicked(int position, Project project, String itemValue) {
            currentPosition = position;
            currentProject = project;
            if (null != presenter) {
                if (UserManager.isLoggedIn()) {
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNCOLLECT",
                            "source", "首页");
                    presenter.toggleLike(itemValue, "/api/users/unlike");
                } else {
                    RouteNavigator.toLogin();
                }
            }
        }
    };

    /**
     * Removes the first type-5 item from the shown list, pushes the list to the adapter and clears
     * pendingAdRemoval; null entries met before it are dropped on the way. Example: [A, null, ad,
     * B] becomes [A, B]. With no type-5 item present the flag stays set, so the next batch tries
     * again.
     */
    private void removePendingAd() {
        if (projects == null) return;
        Iterator<Project> it = projects.iterator();
        while (it.hasNext()) {
            Project project = it.next();
            if (project == null) {
                it.remove();
            } else if (project.getType() == 5) {
                it.remove();
                if (projectAdapter != null) {
                    projectAdapter.setData(projects);
                }
                pendingAdRemoval = false;
                break;
            }
        }
    }


    /**
     * Ends both the refresh and the load-more indicator, whichever is running; does nothing once
     * ButterKnife has unbound the views.
     */
    private void finishRefresh() {
        if (mRefresh == null) {
            return;
        }

        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
    }

    private void requestData() {
        // Stops overlapping requests from scroll, load-more and refresh. Only addProject and
        // onLoadFailed clear the flag, so a request that reports neither blocks all later loads.
        if (loading) {
            return;
        }
        loading = true;

        // The page size of 20 is also the item count the scroll listener needs before it loads
        // more in non-recommend categories.
        requestParams.put("categoryid", categoryId);
        requestParams.put("size", 20);
        requestParams.put("page", page);

        presenter.loadProject(requestParams);
    }

    /**
     * Hides the empty view on every successful response, whatever the category.
     */
    private void hideEmptyView() {
        if (mEmptyView == null) {
            return;
        }

        if (!TextUtils.isEmpty(categoryId) && categoryId.equals("1")) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

    }

    /**
     * Must run before initViews: the adapter takes translateFloating and categoryId, and
     * requestData needs requestParams and presenter. The arguments are expected to be the bundle
     * set by newInstance.
     */
    private void initArguments() {
        translateFloating = PreferenceUtils.getBoolean("TRANSLATE_FLOATING", false);
        requestParams = new WeakHashMap<>();
        presenter = new ProjectPresenter2();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        categoryId = bundle.getString("categoryId");
        categoryName = bundle.getString("categoryName");
        // Only categoryId "2" is the recommend category, which changes how onRefresh pages, how
        // addProject merges results and how the scroll listener decides to load.
        if ("2".equals(categoryId)) {
            isRecommendCategory = true;
        }
        AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "HOMEPAGE_TAB_CLICK",
                "categoryName", categoryName);
    }


    private void setupRefresh() {
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshLoadMoreListener(refreshListener);
        setupScrollListener();
    }

    private void initViews() {

        View contentView = getRootView();
        // Guarded so that running initViews again does not register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, contentView);

        //配置项目列表
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; the first list comes from the automatic refresh through
        // addProject.
        projectAdapter = new HomeFeedAdapter(getActivity(), null, "", categoryId, translateFloating, itemListener);
        mRecycler.setAdapter(projectAdapter);

        mRefresh.autoRefresh();

        mEmptyMsg.setText("没有作品哦");
        mEmptyIcon.setImageResource(R.mipmap.user_follow_fans_empty);

        setupRefresh();
    }

    /**
     * Sends a score of "0" each time filterProjects meets a type-5 item, so a batch holding two
     * such items sends it twice.
     */
    private void sendEvaluate() {
        if (presenter != null) {
            WeakHashMap<String, Object> requestParams = new WeakHashMap<>();
            requestParams.put("score", "0");
            presenter.sendEvaluate(requestParams, "/api/users/evaluate");
        }
    }


    /**
     * 设置scroll监听器，当当前显示的是表示加载的item时，触发加载更多操作
     */
    private void setupScrollListener() {
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Direction of the most recent onScrolled call; a dy of 0 counts as downward.
            boolean scrollDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs on each scroll state change rather than on every scrolled pixel.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                int itemCount = manager.getItemCount();
                if ("2".equals(categoryId)) {
                    // For the recommend category, loads more when the last scroll went down and
                    // the last visible position is within the last four items. Example: last 17
                    // of 20 items passes, last 15 of 20 returns.
                    if (lastVisibleItemPosition < itemCount - 3 || !scrollDown) {
                        return;
                    }
                } else {
                    // Other categories also need the item count to reach 20, the page
                    // size in requestData, so a list shorter than one page never asks for more.
                    if (itemCount >= 20) {
                        if (lastVisibleItemPosition < itemCount - 3 || !scrollDown) {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // A scroll-triggered load is a load-more, so addProject appends; requestData drops
                // it while another load is still running.
                isRefreshing = false;
                requestData();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling down while toolbarShown is true posts FlagHolder(false) once
                // and clears toolbarShown; further downward scrolls post nothing until an upward
                // or zero scroll posts FlagHolder(true) once.
                if (dy > 0) {
                    toolbarHidden = true;
                    if (toolbarShown) {
                        FlagHolder flagHolder = new FlagHolder(false);
                        EventBus.getDefault().post(flagHolder);
                        toolbarShown = false;
                    }
                } else {
                    toolbarShown = true;
                    if (toolbarHidden) {
                        FlagHolder flagHolder = new FlagHolder(true);
                        EventBus.getDefault().post(flagHolder);
                        toolbarHidden = false;
                    }
                }
                scrollDown = dy >= 0;
            }
        });
    }

    /**
     * Installed as the activity's exit callback, so whenever shared elements are mapped, "cover"
     * points at whatever sharedCoverView holds at that moment; while it is null the framework's
     * own mapping is kept.
     */
    private void setupSharedElementCallback() {
        SharedElementCallback callback = new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                if (sharedCoverView != null) {
                    sharedElements.clear();
                    sharedElements.put("cover", sharedCoverView);
                }
                super.onMapSharedElements(names, sharedElements);
            }
        };
        getActivity().setExitSharedElementCallback(callback);
    }

    /**
     * Returns the first index whose item equals project, or 0 when none matches, so a missing
     * project opens the detail screen at the first item.
     */
    private int indexOfProject(List<Project> filterProjectList, Project project) {
        int result = 0;
        for (int i = 0; i < filterProjectList.size(); i++) {
            if (filterProjectList.get(i).equals(project)) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Shows the empty view only when a category id is set.
     */
    private void updateEmptyView() {
        if (mEmptyView == null) {
            return;
        }

        if (!TextUtils.isEmpty(categoryId)) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

    }

    public static HomePageChildFragment newInstance(String categoryId, String categoryName) {
        HomePageChildFragment fragment = new HomePageChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("categoryName", categoryName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Logs the project's reportInfo as JSON with an action code, "5" from onStarToggled and "7"
     * from onLikeToggled. The "source" key is written into the project's own map, and a missing or
     * empty map logs nothing. currentProject must not be null; both callers check it first.
     */
    private void reportProject(String action) {
        Map<String, Object> map = currentProject.reportInfo;
        if (map == null || map.size() == 0) {
            return;
        }
        try {
            map.put("source", "home");
            String reportJson = JsonUtils.toJson(map);
            StatisticsLogger.getInstance().logEvent(reportJson, "28", "home", action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The analytics page name is the category name, so each tab is tracked separately.
     */
    @Override
    protected void reportPageStart() {
        super.reportPageStart();
        MobclickAgent.onPageStart(categoryName);
    }

    @Override
    protected void reportPageEnd() {
        MobclickAgent.onPageEnd(categoryName);
    }

    /**
     * Removes null, type-4 and type-5 items in place and returns the same list.
     */
    private List<Project> filterUnsupportedProjects(List<Project> all) {
        Iterator<Project> it = all.iterator();
        while (it.hasNext()) {
            Project project = it.next();
            if (project != null) {
                int type = project.getType();
                if (type == 5 || type == 4) {
                    it.remove();
                }
            } else {
                it.remove();
            }
        }
        return all;
    }

    /**
     * Keeps types 1 to 5 and drops nulls and anything outside that range, in place. Example: types
     * [1, 0, 5, 6] become [1, 5], and the 5 triggers one sendEvaluate.
     */
    private List<Project> filterProjects(List<Project> all) {
        Iterator<Project> it = all.iterator();
        while (it.hasNext()) {
            Project project = it.next();
            if (project == null) {
                it.remove();
            } else {
                int type = project.getType();
                if (type < 1 || type > 5) {
                    it.remove();
                }
                if (type == 5) {
                    sendEvaluate();
                }
                // Checks the flag again for each kept item. removePendingAd clears it once a type-5
                // item is taken out of the shown list, so at most one is removed per page switch.
                if (pendingAdRemoval) {
                    removePendingAd();
                }
            }
        }
        return all;
    }

    /**
     * Postpones the activity's transition, then after a 20 ms delay looks up the cover view at the
     * given position and resumes the transition. If no view is found there, the previous
     * sharedCoverView is kept.
     */
    private void prepareSharedElementTransition(int position) {
        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        getActivity().postponeEnterTransition();
        if (mRecycler == null) {
            return;
        }
        mRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager manager = (LinearLayoutManager) mRecycler.getLayoutManager();
                View v = manager.findViewByPosition(position);
                if (v != null) {
                    sharedCoverView = v.findViewById(R.id.home_page_recommend_cover);
                }
                getActivity().startPostponedEnterTransition();
            }
        }, 20);
    }


    /**
     * Shows how many items a recommend refresh added: the notice scales in on both axes, and when
     * that ends the fade animator runs.
     */
    private void showRefreshCount(int count) {
        if (mRefreshNoticeView == null) {
            return;
        }
        mRefreshNoticeView.setVisibility(View.VISIBLE);
        mTvRefreshCount.setText("为你加载了" + count + "条作品");
        if (scaleXAnimator == null) {
            scaleXAnimator = BarrageAnimations.propertyAnimator(mRefreshNoticeView, "scaleX", 0.0f,
                    1.0f, 500, 0);
        }
        if (scaleYAnimator == null) {

            scaleYAnimator = BarrageAnimations.propertyAnimator(mRefreshNoticeView, "scaleY", 0.0f,
                    1.0f, 500, 0);
        }
        if (fadeAnimator == null) {
            fadeAnimator = BarrageAnimations.fadeAnimator(mRefreshNoticeView, 1.0f, 0.0f,
                    1000, 1000);
            // Restores alpha after hiding, so the next notice does not start out transparent.
            fadeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mRefreshNoticeView != null) {
                        mRefreshNoticeView.setVisibility(View.GONE);
                        mRefreshNoticeView.setAlpha(1.0f);
                    }
                }
            });
        }

        // A new set each call combines the cached scale animators; the fade starts only after both
        // have ended.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleXAnimator, scaleYAnimator);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fadeAnimator.start();
            }
        });

    }

    /**
     * Flips currentProject's star status, shows the matching toast and posts a NameSize; this
     * fragment's own onStarEvent receives it and adjusts the star count of every project with that
     * pid.
     */
    @Override
    public void onStarToggled() {
        if (currentProject == null) {
            return;
        }
        int toastTextId;
        String pid = currentProject.getPid();
        if (currentProject.getStarStatus() == 1) {
            currentProject.setStarStatus(0);
            toastTextId = R.string.cancel_star_desc;
        } else {
            currentProject.setStarStatus(1);
            toastTextId = R.string.do_star_desc;
        }
        CommonUtils.showToastById(toastTextId, false);
        NameSize sizes = new NameSize(pid, currentProject.getStarStatus());
        EventBus.getDefault().post(sizes);
        reportProject("5");
    }

    /**
     * States 1 and 2 count as following for the toast, and any other value as unfollowed. Without
     * a pertain the KeyIndex carries an empty uid.
     */
    @Override
    public void showFollowStatus(int state) {
        if (currentProject == null) {
            return;
        }
        String uid = "";
        Project.Pertain pertain = currentProject.getPertain();
        if (pertain != null) {
            pertain.setFollowStatus(state);
            uid = pertain.getUid();
        }
        int desc;
        switch (state) {
            case 1:
            case 2:
                desc = R.string.do_follow_desc;
                break;
            default:
                desc = R.string.cancel_follow_desc;
        }

        CommonUtils.showToastById(desc, false);
        KeyIndex sign = new KeyIndex(uid, state);
        EventBus.getDefault().post(sign);
    }

    /**
     * loading is cleared first and page rises on every response, even an empty one, so the next
     * scroll can load the page after it.
     */
    @Override
    public void addProject(ProjectBean projectBean) {
        loading = false;
        page++;
        boolean isRefresh = this.isRefreshing;
        hideEmptyView();
        finishRefresh();
        List<Project> all = projectBean.getList();
        // Example in the recommend category: a refresh that keeps 5 items puts them before the
        // existing 20, making 25, and shows the notice with 5. Other categories replace the list
        // and show the empty view when nothing came back.
        if (isRefresh) {
            filterProjects(all);
            if (isRecommendCategory) {
                projects.addAll(0, all);
                projectAdapter.setData(projects);

                if (all != null && all.size() > 0) {
                    showRefreshCount(all.size());
                }
            } else {
                projects.clear();
                projects.addAll(all);
                if (projects != null && projectAdapter != null) {
                    projectAdapter.setData(projects);
                }
                if (null == all || all.size() == 0) {
                    updateEmptyView();
                }
            }
        } else {
            // Load-more appends the filtered batch; an empty batch leaves the adapter untouched.
            filterProjects(all);
            this.projects.addAll(all);
            if (all.size() > 0) {
                projectAdapter.setData(this.projects);
            }
        }
    }

    /**
     * Mirrors onStarToggled for likes, and also replaces the adapter item at currentPosition
     * before posting the LabelCount that onCollectSysEvent turns into a count change.
     */
    @Override
    public void onLikeToggled() {
        if (currentProject == null) {
            return;
        }
        int desc;
        if (currentProject.getLikeStatus() == 1) {
            currentProject.setLikeStatus(0);
            desc = R.string.cancel_collect_desc;
        } else {
            currentProject.setLikeStatus(1);
            desc = R.string.do_collect_desc;
        }
        CommonUtils.showToastById(desc, false);
        if (projectAdapter != null) {
            projectAdapter.replaceProject(currentPosition, currentProject);
        }
        LabelCount counts = new LabelCount(currentProject.getPid(), currentProject.getLikeStatus());
        EventBus.getDefault().post(counts);
        reportProject("7");
    }

    @Override
    public void showRecommendUserFollowStatus(int status) {
    }

    @Override
    public void showReportSuccess() {
        CommonUtils.showToastById(R.string.do_report_suc, false);
    }

    /**
     * On a failed refresh an empty list shows the empty view, category "1" clears its old items
     * and shows it too, and other categories keep what they had. A failed load-more only ends the
     * indicators, and since page is not incremented the next try asks for the same page.
     */
    @Override
    public void onLoadFailed() {
        loading = false;
        if (isRefreshing) {
            if (projects == null || projects.size() == 0) {
                updateEmptyView();
            } else if (!TextUtils.isEmpty(categoryId) && categoryId.equals("1")) {
                projects.clear();
                if (projectAdapter != null) {
                    projectAdapter.setData(projects);
                }
                updateEmptyView();
            }
        }
        finishRefresh();
    }

    /**
     * Releases what initArguments, initViews and showRefreshCount set up; the fade listener checks
     * mRefreshNoticeView for null, so cancelling after unbind does not reach a released view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
    }

    /**
     * Applies a like change to every project with that pid. Example: 10 likes with status 1 give
     * 11, status 0 gives 9, and 0 stays 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectSysEvent(LabelCount labelCount) {
        if (labelCount == null) {
            return;
        }
        for (int i = 0; i < projects.size(); i++) {
            Project project = projects.get(i);
            if (project == null) continue;
            if (!TextUtils.isEmpty(project.getPid()) && project.getPid().equals(labelCount.pid)) {
                project.setLikeStatus(labelCount.likeStatus);
                int count = project.getLikes() - 1;
                if (count < 0) {
                    count = 0;
                }
                if (project.getLikeStatus() != 0) {
                    count = project.getLikes() + 1;
                }
                project.setLikes(count);
            }
        }
        if (projectAdapter != null) {
            projectAdapter.setData(projects);
        }
    }

    /**
     * Copies the hot comment and the comment count onto every project with that pid, then redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(HotCommentEntry hotCommentEntry) {
        if (hotCommentEntry == null) {
            return;
        }
        for (int i = 0; i < projects.size(); i++) {
            Project project = projects.get(i);
            if (project == null) continue;
            if (!TextUtils.isEmpty(project.getPid()) && project.getPid().equals(hotCommentEntry.pid)) {
                project.setHotComment(hotCommentEntry.comment);
                project.setComments(hotCommentEntry.commentCount);
            }
        }
        if (projectAdapter != null) {
            projectAdapter.setData(projects);
        }
    }

    /**
     * Example: 3 fans with status 1 give 4, and status 0 gives 2. keyIndex.uid is the receiver of
     * equals, so the event must carry a non-null uid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowSysEvent(KeyIndex keyIndex) {
        for (int i = 0; i < projects.size(); i++) {
            Project project = projects.get(i);
            if (project == null) continue;
            Project.Pertain pertain = project.getPertain();
            if (pertain == null) continue;
            String uid = pertain.getUid();
            if (keyIndex.uid.equals(uid)) {
                int status = keyIndex.followStatus;
                pertain.setFollowStatus(status);
                int fansCount = pertain.getFansCount();
                // States 1 and 2 both count as following, as in showFollowStatus. Every project by this
                // uid is updated. On unfollow with 0 fans the status still changes but the count
                // is left at 0.
                if ((status == 1 || status == 2)) {
                    fansCount++;
                } else {
                    if (fansCount < 1) {
                        continue;
                    }
                    fansCount--;
                }
                pertain.setFansCount(fansCount);
            }
        }
        if (projectAdapter != null) {
            projectAdapter.setData(projects);
        }
    }

    /**
     * Acts only on events tagged "homeFeed" for this category. New items are appended to the
     * adapter's data, and the list is scrolled so the item at the given position sits at the top
     * with offset 0, before the shared cover is looked up there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectAddEvent(ProjectAddEvent projectAddEvent) {
        if (mRecycler == null) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) mRecycler.getLayoutManager();
        if ("homeFeed".equals(projectAddEvent.source) && categoryId.equals(projectAddEvent.categoryId)) {
            if (projectAddEvent.projects != null && projectAddEvent.projects.size() > 0) {
                projectAdapter.getData().addAll(projectAddEvent.projects);
                projectAdapter.notifyDataSetChanged();
            }
            // The scroll is skipped when the position is past the end, but the transition is still
            // prepared.
            if (projectAdapter.getItemCount() > projectAddEvent.position) {
                mRecycler.scrollToPosition(projectAddEvent.position);
                manager.scrollToPositionWithOffset(projectAddEvent.position, 0);
            }
            prepareSharedElementTransition(projectAddEvent.position);
        }
    }

    /**
     * Example: 10 stars with status 1 give 11, status 0 gives 9, and 0 stays 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStarEvent(NameSize sizes) {
        if (sizes == null) {
            return;
        }
        for (int i = 0; i < projects.size(); i++) {
            Project project = projects.get(i);
            if (project == null) continue;
            if (!TextUtils.isEmpty(project.getPid()) && project.getPid().equals(sizes.pid)) {
                project.setStarStatus(sizes.starStatus);
                int count = project.getStars() - 1;
                if (count < 0) {
                    count = 0;
                }
                if (project.getStarStatus() != 0) {
                    count = project.getStars() + 1;
                }
                project.setStars(count);
            }
        }
        if (projectAdapter != null) {
            projectAdapter.setData(projects);
        }
    }

    /**
     * Re-sets the same list, so the adapter rebinds every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateEvent(Token token) {
        projectAdapter.setData(projects);
    }

    /**
     * Inflates first, since initViews binds against the root view, then reads the arguments, then
     * sets up the views.
     */
    @Override
    protected void lazyInit(Bundle bundle) {
        super.lazyInit(bundle);
        inflateRootView(R.layout.home_page_child_fragment_layout);
        initArguments();
        initViews();
    }
}
