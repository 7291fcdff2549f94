/*
 * Shows project search results for the shared static keyword in a pull-to-refresh list, and
 * carries out star, like, follow, share, comment and report actions from its rows. lazyInit
 * inflates the layout, then initPresenter and initViews run; the auto refresh started in initViews
 * reaches reloadData for page 1, and pulling up calls loadMore for the next page. The presenter
 * answers through the SearchResultView callbacks, which stop the refresh indicators and then
 * either replace or append to both the projects list and the adapter. A row action first stores
 * its row position and project in fields, and the matching callback later reads them to update
 * that row. EventBus events posted elsewhere update matching loaded projects and redraw the list.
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
import com.talrato.illustration.common.bean.Image;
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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchImageGroupFragment extends LazyFragment implements SearchResultView {
    /**
     * Static, so every instance shares one keyword set through setKeyword; loadMore and reloadData
     * return at once while it is null or empty.
     */
    public static String keyword;

    /**
     * A pending refresh is used by setUserVisibleHint only once the fragment is visible and its
     * views are bound. Until then the flag stays set.
     */
    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    private boolean pendingRefresh;

    /**
     * Becomes true at the end of initViews and is not reset in this class; setUserVisibleHint and
     * isViewReady read it.
     */
    private boolean viewReady;
    private Unbinder unbinder;
    /**
     * Mirrors what the adapter shows. Event handlers, updateFollowStatus and handleAction read
     * this list, not the adapter.
     */
    private List<Project> projects;
    private SearchResultAdapter adapter;
    /**
     * One map is reused for every request, so keys put by reloadData, including type, are still
     * present when loadMore sends later pages.
     */
    private WeakHashMap<String, Object> params;
    private SearchPresenter presenter;

    /**
     * Row position and project of the latest star, like or follow action, read back when the
     * presenter reports success. A newer action of the same kind overwrites them before an older
     * reply arrives.
     */
    private int starPosition;
    private int likePosition;
    private int followPosition;
    private String followUid;
    private Project currentProject;

    /**
     * Page of the last request: reloadData resets it to 1 and loadMore raises it before asking, so
     * the first load more after a reload asks for page 2.
     */
    private int page = 1;

    /**
     * Filled by SearchImageGroupFragment_ViewBinding during ButterKnife.bind in initViews, and set
     * back to null by unbind in onDestroy.
     */
    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    ImageView mEmptyIcon;
    View mEmptyView;

    /**
     * Pulling down calls reloadData and pulling up calls loadMore; onStateChanged only passes the
     * change on to the superclass.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMore();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            reloadData();
        }
    };

    /**
     * Both indicators are ended because the response callbacks cannot tell whether a refresh or a
     * load more started the request. The null check covers calls before binding or after unbind.
     */
    private void stopRefreshing() {
        if (mRefresh != null) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    /**
     * Has to run before initViews, because the auto refresh started there leads to reloadData,
     * which uses projects, params and presenter.
     */
    private void initPresenter() {
        projects = new ArrayList<>();
        params = new WeakHashMap<>();
        presenter = new SearchPresenter();
        presenter.attachView(this);
    }

    /**
     * Each action handler stores its row state first, then calls the presenter only when a user is
     * logged in and opens login otherwise; with no presenter nothing happens. Star, like and
     * follow reuse one presenter method each and pick the direction by the path passed.
     */
    private void initAdapterCallbacks() {
        adapter.setListener(new SearchResultAdapter.SearchActionListener() {
            @Override
            public void onStarProject(int pos, Project project, String pid) {
                starPosition = pos;
                currentProject = project;
                if (presenter != null) {
                    if (UserManager.isLoggedIn()) {
                        presenter.toggleStar(pid, "/api/users/star");
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }

            @Override
            public void onUnstarProject(int pos, Project project, String pid) {
                starPosition = pos;
                currentProject = project;
                if (presenter != null) {
                    if (UserManager.isLoggedIn()) {
                        presenter.toggleStar(pid, "/api/users/unstar");
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }

            @Override
            public void onFollowUser(int pos, String uid) {
                followPosition = pos;
                followUid = uid;
                // A follow from a user row has no project, so clearing currentProject makes
                // showFollowStatus skip the project update and the row refresh.
                currentProject = null;
                if (presenter != null) {
                    if (UserManager.isLoggedIn()) {
                        presenter.followUser(uid, "api/follow/follow");
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }

            @Override
            public void onUnfollowUser(int pos, String uid) {
                followPosition = pos;
                followUid = uid;
                currentProject = null;
                if (presenter != null) {
                    if (UserManager.isLoggedIn()) {
                        presenter.followUser(uid, "api/follow/unfollow");
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }

            @Override
            public void onFollowFromProject(int pos, String uid, Project project) {
                followPosition = pos;
                followUid = uid;
                currentProject = project;
                if (presenter != null) {
                    if (UserManager.isLoggedIn()) {
                        // The analytics event is sent before the request, so it is recorded even
                        // if the follow later fails.
                        AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_FOLLOW", "source", "搜索页");
                        presenter.followUser(uid, "api/follow/follow");
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }

            @Override
            public void onUnfollowFromProject(int pos, String uid, Project project) {
                followPosition = pos;
                followUid = uid;
                currentProject = project;
                if (presenter != null) {
                    if (UserManager.isLoggedIn()) {
                        AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNFOLLOW", "source", "搜索页");
                        presenter.followUser(uid, "api/follow/unfollow");
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }

            @Override
            public void onLikeProject(int pos, Project project, String pid) {
                likePosition = pos;
                currentProject = project;
                if (presenter != null) {
                    if (UserManager.isLoggedIn()) {
                        presenter.toggleLike(pid, "/api/users/like");
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }

            @Override
            public void onUnlikeProject(int pos, Project project, String pid) {
                likePosition = pos;
                currentProject = project;
                if (presenter != null) {
                    if (UserManager.isLoggedIn()) {
                        presenter.toggleLike(pid, "/api/users/unlike");
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }

            @Override
            public void onSeeMore() {
                ((SearchActivity) getActivity()).showUserTab();
            }

            @Override
            public void onShare(Project project) {
                if (getActivity() != null) {
                    // The share count listener is empty, so a share does not change any count
                    // shown in this list.
                    VideoShareDialog dialog = new VideoShareDialog(getActivity(), new VideoShareDialog.ShareCountListener() {
                        @Override
                        public void onShareCountChanged(int count) {

                        }
                    });
                    dialog.setProject(project);
                    Project.Cover cover = project.getCover();
                    // The dialog is shown only when the project has a cover, using the URL of its
                    // first cover image; a project without a cover opens nothing.
                    if (cover != null) {
                        dialog.setShareCover(cover.getImages().get(0).getImage_url());
                        dialog.show();
                    }
                }
            }

            @Override
            public void onComment(String pid) {
                // The target id is set statically on BottomCommentFragment before the instance is
                // created and shown.
                BottomCommentFragment.setTargetId(pid);
                new BottomCommentFragment().show(getChildFragmentManager(), "searchTag");
            }

            // The url argument is not used; the report is always sent to the fixed path below,
            // with the params supplied by the row.
            @Override
            public void onReport(WeakHashMap<String, Object> params, String url) {
                if (presenter != null) {
                    if (UserManager.isLoggedIn()) {
                        presenter.reportProject(params, "/api/users/report");
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }
        });
    }

    private void initViews() {
        View root = getRootView();
        // The check keeps a second initViews call from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must happen before any of the view fields below are used.
        unbinder = ButterKnife.bind(this, root);
        mRefresh.setOnMultiPurposeListener(refreshListener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(manager);
        adapter = new SearchResultAdapter(getContext());
        mRecycler.setAdapter(adapter);
        // Triggers onRefresh through the listener, which calls reloadData for page 1.
        mRefresh.autoRefresh();
        initAdapterCallbacks();
        mEmptyIcon.setImageResource(R.mipmap.search_empty);
        // Set last so setUserVisibleHint acts only on fully set-up views.
        viewReady = true;
    }

    /**
     * For example, after a reload left page at 1, this sends keyword, size 15 and page 2 to
     * searchMoreProjects, whose result comes back through appendProjects.
     */
    private void loadMore() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        page++;
        params.put("keyword", keyword);
        params.put("size", 15);
        params.put("page", page);
        presenter.searchMoreProjects(params);
    }

    /**
     * Starts a fresh search: clears the list and adapter only when something was loaded, resets
     * page to 1 and adds type 1 before calling searchProjects, whose result comes back through
     * showProjects.
     */
    private void reloadData() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (projects.size() > 0 && adapter != null) {
            projects.clear();
            adapter.clearAll();
        }
        page = 1;
        params.put("keyword", keyword);
        params.put("size", 15);
        params.put("page", page);
        params.put("type", 1);
        presenter.searchProjects(params);
    }

    /**
     * Posts the uid and its new follow status on EventBus as a KeyIndex event for other
     * subscribers.
     */
    private void postFollowEvent(String uid, int followStatus) {
        KeyIndex index = new KeyIndex(uid, followStatus);
        EventBus.getDefault().post(index);
    }

    /**
     * Static, so the new keyword applies to every instance at its next refresh or load more; it
     * starts no search.
     */
    public static void setKeyword(String k) {
        keyword = k;
    }

    /**
     * 重新刷新并滚动到列表顶部
     */
    public void refreshAndScrollToTop() {
        // The auto refresh reloads through the refresh listener; both views are null before
        // binding and after unbind.
        if (mRefresh != null) {
            mRefresh.autoRefresh();
        }
        if (mRecycler != null) {
            mRecycler.smoothScrollToPosition(0);
        }
    }

    public boolean isViewReady() {
        return viewReady;
    }

    /**
     * Left empty: this fragment shows no user results.
     */
    @Override
    public void showSearchUsers(List<SearchUserBean.SearchUser> users) {

    }

    /**
     * Called after a star request succeeds; flips the stored project's star status and adjusts its
     * count. For example, status 1 with 10 stars becomes status 0 with 9; status 0 with 10 stars
     * becomes status 1 with 11.
     */
    @Override
    public void onStarToggled() {
        if (currentProject == null) {
            return;
        }
        int stars = currentProject.getStars();

        if (currentProject.getStarStatus() == 1) {
            currentProject.setStarStatus(0);
            currentProject.setStars(stars - 1);
        } else {
            currentProject.setStarStatus(1);
            currentProject.setStars(stars + 1);
        }

        if (adapter != null) {
            // The project is passed as the change payload, so only the row at the stored position
            // is rebound.
            adapter.notifyItemChanged(starPosition, currentProject);
        }
    }

    /**
     * Same flip for likes after a like request succeeds: status 1 with 3 likes becomes status 0
     * with 2, and status 0 with 3 becomes status 1 with 4.
     */
    @Override
    public void onLikeToggled() {
        if (currentProject == null) {
            return;
        }
        int status = currentProject.getLikeStatus();
        int likes = currentProject.getLikes();

        if (status == 1) {
            currentProject.setLikeStatus(0);
            currentProject.setLikes(likes - 1);
        } else {
            currentProject.setLikeStatus(1);
            currentProject.setLikes(likes + 1);
        }

        if (adapter != null) {
            adapter.notifyItemChanged(likePosition, currentProject);
        }
    }

    /**
     * Applies a follow result. It sets the status on the recorded project, if any, posts it as a
     * KeyIndex event, then syncs the other loaded projects.
     */
    @Override
    public void showFollowStatus(int status) {
        if (currentProject != null) {
            currentProject.getPertain().setFollowStatus(status);
        }
        // The event and the list sync run even when no project was stored, using the uid of the
        // latest follow action.
        postFollowEvent(followUid, status);
        updateFollowStatus(status);
        if (currentProject != null) {
            // Only a follow from a project row has a row to refresh; a follow from a user row left
            // currentProject null.
            adapter.notifyItemChanged(followPosition, currentProject);
        }
    }

    /**
     * Sets the follow status on each loaded project whose owner uid is in AppConfig.paramMap with
     * a value equal to the status as text. For example, with status 1 and an entry mapping u7 to
     * "1", every project by u7 gets status 1; an entry mapping u7 to "0" leaves them unchanged.
     */
    private void updateFollowStatus(int status) {
        for (int i = 0; i < projects.size(); i++) {
            Project project = projects.get(i);
            if (project != null && project.getPertain() != null) {
                String uid = project.getPertain().getUid();
                if (AppConfig.paramMap.containsKey(uid)) {
                    String value = AppConfig.paramMap.get(uid);
                    if (value != null && value.equals(String.valueOf(status))) {
                        project.getPertain().setFollowStatus(status);
                    }
                }
            }
        }
        // The adapter gets the whole list again on the UI thread, so every row is redrawn.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.replaceProjects(projects);
            }
        });
    }

    /**
     * Handles a page 1 result. The empty view is hidden even for an empty result, and an empty or
     * null list leaves the current rows in place.
     */
    @Override
    public void showProjects(List<Project> items) {
        stopRefreshing();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (items != null && items.size() > 0) {
            projects.clear();
            projects.addAll(items);
            adapter.replaceProjects(items);
        }
    }

    /**
     * Handles a later page: the items go to the end of both the projects list and the adapter.
     */
    @Override
    public void appendProjects(List<Project> items) {
        stopRefreshing();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (items != null && items.size() > 0) {
            projects.addAll(items);
            adapter.appendProjects(items);
        }
    }

    /**
     * A failed search shows the empty view over whatever rows are already loaded.
     */
    @Override
    public void showSearchError() {
        stopRefreshing();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showReportSuccess() {
        CommonUtils.showToastById(R.string.do_report_suc, false);
    }

    /**
     * A refresh asked for through setPendingRefresh runs only once the fragment is visible and its
     * views are ready, and the flag is then cleared so it runs once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (isVisible && viewReady && pendingRefresh) {
            refreshAndScrollToTop();
            pendingRefresh = false;
        }
    }

    /**
     * Any action stops both refresh indicators; only action 212 also switches the empty view,
     * showing it when no projects are loaded and hiding it otherwise.
     */
    @Override
    public void handleAction(int action, String content) {
        super.handleAction(action, content);
        stopRefreshing();
        if (action == 212) {
            if (mEmptyView != null) {
                if (projects.size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The root view must be inflated first, since initViews binds views from it.
     */
    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        inflateRootView(R.layout.search_image_group_layout);
        initPresenter();
        initViews();
    }

    /**
     * unbind sets the view fields to null, which is why the view methods above check them; the
     * presenter is detached and EventBus is unregistered.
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
     * LabelCount.pid is matched against pid, and likeStatus becomes the new like status. Status 0
     * lowers likes by one, never below 0; any other status raises them by one. For example, likes
     * 0 with status 0 stay 0, and likes 5 with status 1 become 6. The count moves on every event,
     * even a repeated one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectSysEvent(LabelCount labelCount) {
        if (labelCount == null) return;
        for (int i = 0; i < projects.size(); i++) {
            Project project = projects.get(i);
            if (project != null && !TextUtils.isEmpty(project.getPid()) && project.getPid().equals(labelCount.pid)) {
                project.setLikeStatus(labelCount.likeStatus);
                int count;
                count = project.getLikes() - 1;
                if (count < 0) {
                    count = 0;
                }
                if (project.getLikeStatus() == 0) {

                } else {
                    count = project.getLikes() + 1;
                }
                project.setLikes(count);
            }
        }
        // The whole list is handed back so that changed rows are redrawn.
        if (adapter != null) {
            adapter.replaceProjects(projects);
        }
    }

    /**
     * Same rule for stars: NameSize.pid is matched against pid, and starStatus becomes the new star
     * status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStarEvent(NameSize nameSize) {
        if (nameSize == null) return;
        for (int i = 0; i < projects.size(); i++) {
            Project project = projects.get(i);
            if (project != null && !TextUtils.isEmpty(project.getPid()) && project.getPid().equals(nameSize.pid)) {
                project.setStarStatus(nameSize.starStatus);
                int count;
                count = project.getStars() - 1;
                if (count < 0) {
                    count = 0;
                }
                if (project.getStarStatus() == 0) {

                } else {
                    count = project.getStars() + 1;
                }
                project.setStars(count);
            }
        }
        if (adapter != null) {
            adapter.replaceProjects(projects);
        }
    }

    /**
     * Changes no data; it only redraws every row from the loaded projects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateEvent(Token token) {
        if (adapter != null) {
            adapter.replaceProjects(projects);
        }
    }
}
