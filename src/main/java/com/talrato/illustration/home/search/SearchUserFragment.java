/*
 * Shows author search results for the shared static keyword as a paged list with pull-to-refresh
 * and load-more, and keeps follow and star states in step with the rest of the app. Refresh
 * gestures call reloadFirstPage or loadNextPage, which send page requests through AuthorPresenter.
 * The presenter answers through the SearchAuthorView callbacks showAuthors, appendAuthors,
 * setFollowStatus and handleAction. The users list mirrors the rows the adapter shows, and it is
 * the list the event handlers edit. Follow results go out as KeyIndex events, which this fragment
 * also receives, and star changes arrive as NameSize events.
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

import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.event.KeyIndex;
import com.talrato.illustration.common.event.NameSize;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.SearchUserAdapter;
import com.talrato.illustration.home.bean.SearchNewUser;
import com.talrato.illustration.home.presenter.AuthorPresenter;
import com.talrato.illustration.home.view.SearchAuthorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUserFragment extends LazyFragment implements SearchAuthorView {

    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    ImageView mEmptyIcon;
    View mEmptyView;

    /**
     * Static, so every instance of this fragment searches the same keyword. While it is null or
     * empty, refresh and load-more send no request.
     */
    public static String keyword;

    private boolean viewReady;
    private Unbinder unbinder;
    private int page = 1;
    /**
     * Set from outside through setPendingRefresh and used up the next time the fragment becomes
     * visible with its views ready.
     */
    private boolean pendingRefresh;
    private AuthorPresenter presenter;
    private List<SearchNewUser> users;
    private SearchUserAdapter adapter;
    /**
     * Reused for every page request. Each request overwrites the keyword, size and page entries
     * instead of building a new map.
     */
    private WeakHashMap<String, Object> requestParams;

    /**
     * Row and item of the last follow or unfollow tap. They are kept so setFollowStatus knows
     * which row the presenter's later answer belongs to.
     */
    private int selectedPosition;
    private SearchNewUser selectedUser;

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        inflateRootView(R.layout.search_user_layout);
        // initData must run first, because autoRefresh in initViews fires onRefresh, which uses
        // users, requestParams and presenter.
        initData();
        initViews();
    }

    private void initData() {
        users = new ArrayList<>();
        requestParams = new WeakHashMap<>();
        presenter = new AuthorPresenter();
        presenter.attachView(this);
    }

    private void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Fills the four view fields, which stay null until this runs; this is why other methods
        // check them for null.
        unbinder = ButterKnife.bind(this, getRootView());
        mRefresh.setOnMultiPurposeListener(refreshListener);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(manager);

        adapter = new SearchUserAdapter(getContext());
        mRecycler.setAdapter(adapter);

        // Shows the refresh header and calls onRefresh, so the first page loads as soon as the
        // views are set up.
        mRefresh.autoRefresh();
        mEmptyIcon.setImageResource(R.mipmap.search_empty);

        // Until this point setUserVisibleHint ignores pending refreshes, because the views do not exist yet.
        viewReady = true;

        adapter.setFollowListener(new SearchUserAdapter.FollowListener() {
            @Override
            public void onFollow(int position, SearchNewUser user) {
                selectedPosition = position;
                selectedUser = user;
                String followId = String.valueOf(user.getAuthorId());
                // Follow and unfollow differ only in the endpoint path passed to the same
                // presenter call.
                presenter.followUser(followId, "api/follow/follow");
            }

            @Override
            public void onUnfollow(int position, SearchNewUser user) {
                selectedPosition = position;
                selectedUser = user;
                String followId = String.valueOf(user.getAuthorId());
                presenter.followUser(followId, "api/follow/unfollow");
            }
        });
    }

    /**
     * Routes the refresh layout's gestures: pulling down reloads from page one, and pulling up
     * fetches the next page.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadNextPage();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            reloadFirstPage();
        }
    };

    private void reloadFirstPage() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Clears the old rows before the request, so stale results do not stay on screen while the
        // new first page loads.
        if (adapter != null && users.size() > 0) {
            users.clear();
            adapter.clearUsers();
        }
        page = 1;
        requestParams.put("keyword", keyword);
        // Pages hold 15 authors, and page restarts at 1 here.
        requestParams.put("size", 15);
        requestParams.put("page", page);
        presenter.loadAuthors(requestParams);
    }

    private void loadNextPage() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The page number advances before the request. After a refresh (page 1) the first
        // load-more asks for page 2 and the next one for page 3.
        page = page + 1;
        requestParams.put("keyword", keyword);
        requestParams.put("size", 15);
        requestParams.put("page", page);
        presenter.loadMoreAuthors(requestParams);
    }

    public static void setKeyword(String mKeyword) {
        keyword = mKeyword;
    }

    /**
     * Both views are null before initViews and after onDestroy unbinds them, hence the checks.
     * autoRefresh leads to a page-one reload through onRefresh.
     */
    public void refreshAndScrollToTop() {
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

    @Override
    public void setFollowStatus(int status) {
        if (selectedUser != null) {
            selectedUser.setFollowedStatus(status);
            String followId = String.valueOf(selectedUser.getAuthorId());
            // Statuses 1 and 2 both count as following and pick the follow toast; any other value
            // picks the unfollow toast.
            boolean follow = (status == 1 || status == 2);
            CommonUtils.showToastById(follow ? R.string.do_follow_desc : R.string.cancel_follow_desc, false);
            if (adapter != null) {
                // Passing the user as the payload redraws only the tapped row.
                adapter.notifyItemChanged(selectedPosition, selectedUser);
            }

            // The uid is the author id as text, the same form onFollowSysEvent compares against.
            KeyIndex keyIndex = new KeyIndex(followId, status);
            // This fragment is registered as well, so it receives its own event in
            // onFollowSysEvent and redraws its list again.
            EventBus.getDefault().post(keyIndex);
        }
    }

    @Override
    public void showAuthors(List<SearchNewUser> newUsers) {
        // Ends both the refresh and the load-more animation, whichever one started the request.
        finishRefresh();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        // A non-empty page replaces both the mirror list and the adapter's rows. An empty or null
        // page shows the empty view and leaves the lists as they were.
        if (newUsers != null && newUsers.size() > 0) {
            users.clear();
            users.addAll(newUsers);
            adapter.replaceUsers(newUsers);
        } else {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void appendAuthors(List<SearchNewUser> newUsers) {
        finishRefresh();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        // An empty or null page adds nothing and keeps the empty view hidden, since the earlier
        // rows are still shown.
        if (newUsers != null && newUsers.size() > 0) {
            users.addAll(newUsers);
            adapter.addUsers(newUsers);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The refresh waits for both conditions: a hidden fragment skips it, and before viewReady
        // the views would be null. pendingRefresh stays true until both hold.
        if (isVisibleToUser && viewReady && pendingRefresh) {
            refreshAndScrollToTop();
            pendingRefresh = false;
        }
    }

    @Override
    public void handleAction(int action, String message) {
        super.handleAction(action, message);
        finishRefresh();
        // For action 212 the empty view shows whether any rows are loaded: it is visible for zero
        // users and hidden otherwise. Other actions leave it as it is.
        if (action == 212 && mEmptyView != null) {
            mEmptyView.setVisibility(users.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void finishRefresh() {
        if (mRefresh != null) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets the four view fields to null, so the null checks elsewhere also cover a
        // destroyed fragment.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        // Unregistering stops the two subscriber methods from changing the list after destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowSysEvent(KeyIndex keyIndex) {
        if (keyIndex == null) {
            return;
        }
        // Updates every row whose author id, as text, equals the event's uid, so more than one row
        // can match.
        for (int i = 0; i < users.size(); i++) {
            SearchNewUser user = users.get(i);
            if (user != null) {
                String uid = String.valueOf(user.getAuthorId());
                if (keyIndex.uid.equals(uid)) {
                    user.setFollowedStatus(keyIndex.followStatus);
                }
            }
        }
        if (adapter != null) {
            // Passes the same list back to the adapter so every row is redrawn with its new
            // status.
            adapter.replaceUsers(users);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStarEvent(NameSize nameSize) {
        if (nameSize == null) {
            return;
        }
        // Searches every project of every user for the event's pid, skipping projects that are
        // null or have an empty pid.
        for (int i = 0; i < users.size(); i++) {
            List<Project> projects = users.get(i).getProjectsBOList();
            for (int j = 0; j < projects.size(); j++) {
                Project project = projects.get(j);
                if (project == null || TextUtils.isEmpty(project.getPid())) {
                    continue;
                }
                if (project.getPid().equals(nameSize.pid)) {
                    project.setStarStatus(nameSize.starStatus);
                    // The star count follows the new status. A nonzero status adds one to the old
                    // count, while zero subtracts one but never goes below zero. For example, 5
                    // becomes 6 when starred and 4 when unstarred, and 0 stays 0 when unstarred.
                    int stars = project.getStars() - 1;
                    if (stars < 0) {
                        stars = 0;
                    }
                    if (project.getStarStatus() != 0) {
                        stars = project.getStars() + 1;
                    }
                    project.setStars(stars);
                }
            }
        }
        if (adapter != null) {
            adapter.replaceUsers(users);
        }
    }
}
