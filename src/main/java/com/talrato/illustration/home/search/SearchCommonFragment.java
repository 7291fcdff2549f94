/*
 * Shows search results for the static keyword as a paged list of projects, with the first three
 * matching users shown alongside them. lazyInit inflates the layout, builds the lists and
 * presenter, then initView binds views, registers for EventBus and starts an auto refresh whose
 * onRefresh runs reloadData. The presenter answers through the SearchResultView callbacks, which
 * fill the shared lists and push them to the adapter. Adapter actions store the tapped position,
 * uid or project in fields before calling the presenter, and the matching callbacks read those
 * fields back, so each reply applies to the last row tapped. EventBus handlers copy like, star and
 * follow changes into the lists.
 */
package com.talrato.illustration.home.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.Pertain;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.dialog.VideoShareDialog;
import com.talrato.illustration.common.event.KeyIndex;
import com.talrato.illustration.common.event.LabelCount;
import com.talrato.illustration.common.event.NameSize;
import com.talrato.illustration.common.event.Token;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.view.BottomCommentFragment;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.SearchResultAdapter;
import com.talrato.illustration.home.bean.SearchUserBean;
import com.talrato.illustration.home.presenter.SearchPresenter;
import com.talrato.illustration.home.view.SearchResultView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view; every show and append callback assumes initData has already
 * created the lists and initView the adapter.
 */
public class SearchCommonFragment extends LazyFragment implements SearchResultView {

    /**
     * Filled by ButterKnife in initView and set back to null by unbind in onDestroy, which is why
     * later code checks them for null.
     */
    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    ImageView mEmptyIcon;
    View mEmptyView;

    /**
     * Static, so one keyword is shared by every instance; an empty or null value makes both
     * loadNextPage and reloadData return without a request.
     */
    public static String keyword;

    /**
     * Becomes true partway through initView and is never reset; setUserVisibleHint runs a pending
     * refresh only once it is true.
     */
    private boolean initialized;
    private Unbinder unbinder;
    private SearchResultAdapter adapter;
    private SearchPresenter presenter;
    private WeakHashMap<String, Object> searchParams;
    private List<Project> projects;
    private List<SearchUserBean.SearchUser> users;
    /**
     * One-based page of the project list: reloadData resets it to 1 and loadNextPage increments it
     * before each request.
     */
    private int page = 1;
    /**
     * Row of the last follow or unfollow tap; showFollowStatus reads 0 as the users row and any
     * other value as a project row.
     */
    private int followPosition;
    private String followUid;
    /**
     * Last project acted on, shared by the like, star and follow handlers and read back by the
     * matching result callbacks.
     */
    private Project selectedProject;
    private int starPosition;
    private int likePosition;
    /**
     * Set from outside through setPendingRefresh and cleared once setUserVisibleHint has run the
     * refresh.
     */
    private boolean pendingRefresh;

    /**
     * Counts handleAction calls since the last reset in reloadData, which issues two requests; 2
     * is the value that handleAction and showSearchError compare against before showing the empty
     * view.
     */
    int actionCount;

    // 刷新监听
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {

        // Runs when the list is pulled past its end and asks for the next page.
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadNextPage();
        }

        // Runs on pull-down and on autoRefresh, restarting the search from page 1.
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            reloadData();
        }

        // Adds nothing to the base behavior.
        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }
    };

    public SearchCommonFragment() {
    }

    /**
     * Must run before initView, because the refresh and adapter callbacks that initView wires up
     * use these lists and the presenter.
     */
    private void initData() {
        users = new ArrayList<>();
        projects = new ArrayList<>();
        searchParams = new WeakHashMap<>();

        presenter = new SearchPresenter();
        presenter.attachView(this);
    }

    /**
     * Every action handler first records its position, uid or project, then returns if there is no
     * presenter, sends a logged-out user to login, and only then sends the request, so the fields
     * change even when no request goes out.
     */
    private void initListeners() {
        adapter.setListener(new SearchResultAdapter.SearchActionListener() {

            @Override
            public void onComment(String pid) {
                BottomCommentFragment.setTargetId(pid);
                BottomCommentFragment bottomCommentFragment = new BottomCommentFragment();
                bottomCommentFragment.show(getChildFragmentManager(), "searchTag");
            }

            @Override
            public void onFollowUser(int followPosition, String uid) {
                // Stored before the checks so showFollowStatus can find the row when the reply
                // arrives.
                SearchCommonFragment.this.followPosition = followPosition;
                SearchCommonFragment.this.followUid = uid;

                if (presenter == null) {
                    return;
                }

                if (!UserManager.isLoggedIn()) {
                    RouteNavigator.toLogin();
                    return;
                }

                AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_FOLLOW",
                        "source", "搜索页");
                // Follow and unfollow share one presenter method; only the endpoint path tells
                // them apart.
                presenter.followUser(uid, "api/follow/follow");
            }

            @Override
            public void onUnfollowUser(int unfollowPosition, String uid) {
                SearchCommonFragment.this.followPosition = unfollowPosition;
                SearchCommonFragment.this.followUid = uid;

                if (presenter == null) {
                    return;
                }

                if (!UserManager.isLoggedIn()) {
                    RouteNavigator.toLogin();
                    return;
                }

                AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNFOLLOW",
                        "source", "搜索页");
                presenter.followUser(uid, "api/follow/unfollow");
            }

            @Override
            public void onShare(Project project) {
                if (getActivity() == null) {
                    return;
                }

                // The share count reported by the dialog is ignored here.
                VideoShareDialog shareDialog = new VideoShareDialog(getActivity(), new VideoShareDialog.ShareCountListener() {
                    @Override
                    public void onShareCountChanged(int shareCount) {

                    }
                });
                shareDialog.setProject(project);

                Project.Cover cover = project.getCover();
                // The dialog is shown only when the cover has a non-null first image; otherwise
                // nothing appears and the dialog is dropped.
                if (cover != null && cover.getImages() != null
                        && cover.getImages().size() != 0
                        && cover.getImages().get(0) != null) {
                    String shareCover = cover.getImages().get(0).getImage_url();
                    shareDialog.setShareCover(shareCover);
                    shareDialog.show();
                }
            }

            @Override
            public void onReport(WeakHashMap<String, Object> reportParam, String url) {
                if (presenter == null) {
                    return;
                }

                if (!UserManager.isLoggedIn()) {
                    RouteNavigator.toLogin();
                    return;
                }

                presenter.reportProject(reportParam, "/api/users/report");
            }

            @Override
            public void onSeeMore() {
                // Switches the host to its users tab; the host activity has to be a SearchActivity
                // for this cast to succeed.
                SearchActivity activity = (SearchActivity) getActivity();
                activity.showUserTab();
            }

            @Override
            public void onStarProject(int position, Project project, String pid) {
                // Stars keep their own position field but share selectedProject with likes and
                // follows.
                starPosition = position;
                selectedProject = project;

                if (presenter == null) {
                    return;
                }

                if (!UserManager.isLoggedIn()) {
                    RouteNavigator.toLogin();
                    return;
                }

                // Only sends the request; onStarToggled flips the local status and count when the
                // presenter reports back.
                presenter.toggleStar(pid, "/api/users/star");
            }

            @Override
            public void onUnstarProject(int position, Project project, String pid) {
                starPosition = position;
                selectedProject = project;

                if (presenter == null) {
                    return;
                }

                if (!UserManager.isLoggedIn()) {
                    RouteNavigator.toLogin();
                    return;
                }
                presenter.toggleStar(pid, "/api/users/unstar");
            }

            @Override
            public void onLikeProject(int position, Project project, String pid) {
                likePosition = position;
                selectedProject = project;

                if (presenter == null) {
                    return;
                }

                if (!UserManager.isLoggedIn()) {
                    RouteNavigator.toLogin();
                    return;
                }
                // The local like state changes later, in onLikeToggled.
                presenter.toggleLike(pid, "/api/users/like");
            }

            @Override
            public void onUnlikeProject(int position, Project project, String pid) {
                likePosition = position;
                selectedProject = project;

                if (presenter == null) {
                    return;
                }

                if (!UserManager.isLoggedIn()) {
                    RouteNavigator.toLogin();
                    return;
                }
                presenter.toggleLike(pid, "/api/users/unlike");
            }

            @Override
            public void onFollowFromProject(int position, String uid, Project project) {
                // Following from a project row also records the project, which the non-zero branch
                // of showFollowStatus updates.
                SearchCommonFragment.this.followPosition = position;
                SearchCommonFragment.this.followUid = uid;
                SearchCommonFragment.this.selectedProject = project;

                if (presenter == null) {
                    return;
                }

                if (!UserManager.isLoggedIn()) {
                    RouteNavigator.toLogin();
                    return;
                }

                AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_FOLLOW",
                        "source", "搜索页");
                presenter.followUser(uid, "api/follow/follow");
            }

            @Override
            public void onUnfollowFromProject(int position, String uid, Project project) {
                SearchCommonFragment.this.followPosition = position;
                SearchCommonFragment.this.followUid = uid;
                SearchCommonFragment.this.selectedProject = project;

                if (presenter == null) {
                    return;
                }

                if (!UserManager.isLoggedIn()) {
                    RouteNavigator.toLogin();
                    return;
                }

                AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNFOLLOW",
                        "source", "搜索页");
                presenter.followUser(uid, "api/follow/unfollow");
            }
        });
    }

    /**
     * Order matters: views have to be bound before the listener and adapter are attached, and the
     * listeners need the adapter created here.
     */
    private void initView() {
        View view = getRootView();

        // The check keeps this from running twice; onDestroy undoes it under the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must come before any use of mRefresh, mRecycler or mEmptyIcon, which stay null until
        // bound.
        unbinder = ButterKnife.bind(this, view);
        mRefresh.setOnMultiPurposeListener(refreshListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(layoutManager);
        adapter = new SearchResultAdapter(getContext());
        mRecycler.setAdapter(adapter);
        // Leads to onRefresh and so to reloadData for the current keyword.
        mRefresh.autoRefresh();

        // Set before initListeners so setUserVisibleHint can run a pending refresh once this method has passed this
        // point.
        initialized = true;
        mEmptyIcon.setImageResource(R.mipmap.search_empty);

        initListeners();
    }

    /**
     * Stops both the header and footer animations; the guard covers calls that arrive after
     * onDestroy has unbound the views.
     */
    private void finishRefreshing() {
        if (mRefresh != null) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    /**
     * Reuses the map that reloadData filled, so its type entry is sent again; for example, after a
     * refresh at page 1, the first load-more asks for page 2 with size 15.
     */
    private void loadNextPage() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // The page is advanced before the request is sent.
        page++;
        searchParams.put("keyword", keyword);
        searchParams.put("size", 15);
        searchParams.put("page", page);

        presenter.searchMoreProjects(searchParams);
    }

    /**
     * Starts a new search: it clears local and adapter data, resets actionCount and the page, then
     * sends the project and user requests together.
     */
    private void reloadData() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // Clearing and the actionCount reset happen only once the adapter exists.
        if (adapter != null) {
            users.clear();
            projects.clear();
            adapter.clearAll();
            actionCount = 0;
        }

        page = 1;
        searchParams.put("keyword", keyword);
        searchParams.put("size", 15);
        searchParams.put("page", page);
        searchParams.put("type", 1);

        presenter.searchProjects(searchParams);

        //同时加载前三个用户
        WeakHashMap<String, Object> userSearchParam = new WeakHashMap<>();
        userSearchParam.put("size", 3);
        userSearchParam.put("page", 1);
        userSearchParam.put("keyword", keyword);
        presenter.searchUser(userSearchParam);
    }

    /**
     * Public entry for callers outside the fragment; each step is skipped while its view is
     * unbound.
     */
    public void refreshAndScrollToTop() {
        if (mRefresh != null) {
            mRefresh.autoRefresh();
        }

        if (mRecycler != null) {
            mRecycler.smoothScrollToPosition(0);
        }
    }

    /**
     * This fragment is registered too, so onFollowSysEvent here receives the same KeyIndex.
     */
    private void postFollowEvent(String uid, int followStatus) {
        KeyIndex keyIndex = new KeyIndex(uid, followStatus);
        EventBus.getDefault().post(keyIndex);
    }

    /**
     * Sets followStatus only on rows whose uid maps in AppConfig.paramMap to that same status as
     * text; for example, with followStatus 1, a uid mapped to "1" is updated and one mapped to "0"
     * is skipped. Both lists are then pushed to the adapter.
     */
    private void updateFollowStatus(int followStatus) {
        // 刷新relation值
        for (int i = 0; i < users.size(); i++) {
            SearchUserBean.SearchUser user = users.get(i);
            if (user == null || user.getPertain() == null) {
                continue;
            }
            String uid = user.getPertain().getUid();
            if (AppConfig.paramMap.containsKey(uid)) {
                String tempVal = AppConfig.paramMap.get(uid);
                if (tempVal != null && tempVal.equals(String.valueOf(followStatus))) {
                    user.getPertain().setFollowStatus(followStatus);
                }
            }
        }
        // 刷新项目
        for (int i = 0; i < projects.size(); i++) {
            Project project = projects.get(i);
            if (project == null || project.getPertain() == null) {
                continue;
            }
            String uid = project.getPertain().getUid();
            if (AppConfig.paramMap.containsKey(uid)) {
                String tempVal = AppConfig.paramMap.get(uid);
                if (tempVal != null && tempVal.equals(String.valueOf(followStatus))) {
                    project.getPertain().setFollowStatus(followStatus);
                }
            }
        }

        // getActivity must be non-null here; the adapter update is posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.replaceProjects(projects);
                adapter.setUsers(users);
            }
        });
    }

    /**
     * Changes the keyword for every instance; it takes effect on the next reload or load-more.
     */
    public static void setKeyword(String keyword) {
        SearchCommonFragment.keyword = keyword;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Flips the selected project locally: likeStatus 1 with 10 likes becomes 0 with 9, and any
     * other status becomes 1 with one more like; the row at likePosition is then redrawn.
     */
    @Override
    public void onLikeToggled() {
        if (selectedProject == null) {
            return;
        }

        int likeStatus = selectedProject.getLikeStatus();
        int likes = selectedProject.getLikes();

        if (likeStatus == 1) {
            selectedProject.setLikeStatus(0);
            selectedProject.setLikes(likes - 1);
        }else {
            selectedProject.setLikeStatus(1);
            selectedProject.setLikes(likes + 1);
        }

        if (adapter != null) {
            adapter.notifyItemChanged(likePosition, selectedProject);
        }
    }

    /**
     * Same flip as onLikeToggled using star status and count, redrawing the row at starPosition.
     */
    @Override
    public void onStarToggled() {
        if (selectedProject == null) {
            return;
        }

        int star = selectedProject.getStars();

        if (selectedProject.getStarStatus() == 1) {
            selectedProject.setStarStatus(0);
            selectedProject.setStars(star - 1);
        }else {
            selectedProject.setStarStatus(1);
            selectedProject.setStars(star + 1);
        }

        if (adapter != null) {
            adapter.notifyItemChanged(starPosition, selectedProject);
        }
    }

    /**
     * With followPosition 0, every user whose uid matches followUid gets the new relation; any
     * other position updates only selectedProject. Both paths broadcast the change and re-sync the
     * lists.
     */
    @Override
    public void showFollowStatus(int relation) {
        if (followPosition == 0 && users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                Pertain pertain = users.get(i).getPertain();
                // The user's pertain uid has to be non-null for this equals call.
                if (pertain != null && pertain.getUid().equals(followUid)) {
                    pertain.setFollowStatus(relation);
                }
            }
            postFollowEvent(followUid, relation);
            updateFollowStatus(relation);
            adapter.notifyItemChanged(followPosition, users);
        }else {
            if (selectedProject == null) {
                return;
            }
            // The project's pertain has to be non-null here.
            Project.Pertain pertain = selectedProject.getPertain();
            pertain.setFollowStatus(relation);
            postFollowEvent(followUid, relation);
            updateFollowStatus(relation);
            adapter.notifyItemChanged(followPosition, selectedProject);
        }
    }

    /**
     * A null or empty result leaves the previous list and the empty view as they were; only
     * non-empty results replace them.
     */
    @Override
    public void showProjects(List<Project> projects) {
        finishRefreshing();
        if (projects != null && projects.size() > 0) {
            this.projects.clear();
            this.projects.addAll(projects);
            adapter.replaceProjects(projects);

            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The empty view is hidden even when the appended page is empty.
     */
    @Override
    public void appendProjects(List<Project> projects) {
        finishRefreshing();

        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }

        if (projects != null && projects.size() > 0) {
            this.projects.addAll(projects);
            adapter.appendProjects(projects);
        }
    }

    /**
     * Replaces the users only for a non-empty result, and hides the empty view when it does.
     */
    @Override
    public void showSearchUsers(List<SearchUserBean.SearchUser> users) {
        finishRefreshing();

        if (users != null && users.size() > 0) {
            this.users.clear();
            this.users.addAll(users);

            adapter.setUsers(users);

            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showReportSuccess() {
        CommonUtils.showToastById(R.string.do_report_suc, false);
    }

    /**
     * The end result is that the empty view stays visible only when both lists are empty, or when
     * either list is null; if either list has items, the else branch hides it.
     */
    @Override
    public void showSearchError() {
        finishRefreshing();
        if (mEmptyView == null) {
            return;
        }

        mEmptyView.setVisibility(View.VISIBLE);

        if (projects != null && users != null && projects.size() == 0 && users.size() == 0) {
            if (actionCount == 2) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs a pending refresh once, the first time the fragment becomes visible after initView has
     * set initialized.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && initialized && pendingRefresh) {
            refreshAndScrollToTop();
            pendingRefresh = false;
        }
    }

    /**
     * Every call stops the refresh animations and counts toward actionCount; other codes do
     * nothing else.
     */
    @Override
    public void handleAction(int actionCode, String action) {
        super.handleAction(actionCode, action);
        finishRefreshing();

        actionCount++;

        if (actionCode == 212) {
            if (mEmptyView != null) {
                // When both lists are empty, the empty view is shown only on the second counted
                // call; when either list has items, it is hidden.
                if (this.projects.size() == 0 && this.users.size() == 0) {
                    if (actionCount == 2) {
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                }else {
                    mEmptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    /**
     * Unbinding nulls the view fields, detaching stops presenter callbacks, and unregistering
     * matches the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.detachView();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * For each project matching the event's pid, the event's status is applied; status 0 drops the
     * count by one, never below 0, and any other status adds one. For example, 5 likes becomes 6
     * or 4, and 0 likes with status 0 stays 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectSysEvent(LabelCount labelCount) {
        if (labelCount == null) {
            return;
        }

        for (int i = 0; i < projects.size(); i++) {
            Project project = projects.get(i);
            if (project == null || TextUtils.isEmpty(project.getPid())) {
                continue;
            }

            if (project.getPid().equals(labelCount.pid)) {
                project.setLikeStatus(labelCount.likeStatus);
                int likes = project.getLikes() - 1;
                if (likes < 0) {
                    likes = 0;
                }

                if (project.getLikeStatus() != 0) {
                    likes = project.getLikes() + 1;
                }
                project.setLikes(likes);
            }
        }

        if (adapter != null) {
            adapter.replaceProjects(projects);
        }
    }

    /**
     * Delivered on the main thread, like the other handlers here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowSysEvent(KeyIndex keyIndex) {
        // 更新项目关注状态
        for (int i = 0; i < projects.size(); i++) {
            // Matches on the pertain uid; rows with an empty uid are left alone.
            Project project = projects.get(i);
            if (project != null && project.getPertain() != null) {
                String uid = project.getPertain().getUid();
                if (!TextUtils.isEmpty(uid) && uid.equals(keyIndex.uid)) {
                    project.getPertain().setFollowStatus(keyIndex.followStatus);
                }
            }
        }

        // 更新关注用户状态
        for (int i = 0; i < users.size(); i++) {
            SearchUserBean.SearchUser user = users.get(i);
            if (user != null && user.getPertain() != null) {
                String uid = user.getPertain().getUid();
                if (!TextUtils.isEmpty(uid) && uid.equals(keyIndex.uid)) {
                    user.getPertain().setFollowStatus(keyIndex.followStatus);
                }
            }
        }
        // Both full lists are sent back, so the adapter redraws every row.
        adapter.replaceProjects(projects);
        adapter.setUsers(users);
    }

    /**
     * Same rule as onCollectSysEvent for stars: a status of 0 takes one off the count, never below
     * 0, and any other status adds one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStarEvent(NameSize extraInfo) {
        if (extraInfo == null) {
            return;
        }

        for (int i = 0; i < projects.size(); i++) {
            Project project = projects.get(i);
            if (project == null || TextUtils.isEmpty(project.getPid())) {
                continue;
            }

            if (project.getPid().equals(extraInfo.pid)) {
                project.setStarStatus(extraInfo.starStatus);
                int star = project.getStars() - 1;
                if (star < 0) {
                    star = 0;
                }

                if (project.getStarStatus() != 0) {
                    star = project.getStars() + 1;
                }
                project.setStars(star);
            }
        }

        if (adapter != null) {
            adapter.replaceProjects(projects);
        }
    }

    /**
     * The event's contents are not read; the current projects are just pushed again so their rows
     * redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateEvent(Token token) {
        if (adapter != null) {
            adapter.replaceProjects(projects);
        }
    }

    /**
     * The layout must be inflated before initView binds to it, and initData must come before
     * initView.
     */
    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        inflateRootView(R.layout.search_common_layout);
        initData();
        initView();
    }
}
