/*
 * Shows follow notifications (Pertain rows) in a pull-to-refresh RecyclerView, where each row has
 * a follow or unfollow button. lazyInit inflates the layout, binds the views with ButterKnife,
 * builds FollowAdapter2 and starts an automatic refresh, then creates the NotificationPresenter
 * and one shared request map. Pull-down and load-more gestures reach the presenter with "page" and
 * "size" in that map. The presenter answers through the NotifyView callbacks, which replace or
 * append rows and stop the refresh animations. Follow taps go out through changeFollowStatus and
 * come back in onFollowStatusChanged, and onLazyDestroyView undoes the EventBus, presenter and
 * view bindings.
 */
package com.talrato.illustration.usercenterlib.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.Pertain;
import com.talrato.illustration.common.event.CountSource;
import com.talrato.illustration.easeui.AppUtils;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.FollowAdapter2;
import com.talrato.illustration.usercenterlib.bean.NotCommentBean;
import com.talrato.illustration.usercenterlib.bean.NotFollowBean;
import com.talrato.illustration.usercenterlib.bean.NotLikeBean;
import com.talrato.illustration.usercenterlib.presenter.NotificationPresenter;
import com.talrato.illustration.usercenterlib.view.NotifyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationFansFragment extends LazyFragment implements NotifyView {
    private Unbinder unbinder;
    /**
     * These view fields are package-private so that NotificationFansFragment_ViewBinding can fill
     * them from the inflated layout. unbind sets them back to null, so they are null before
     * lazyInit and after onLazyDestroyView.
     */
    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    LinearLayout mEmptyView;
    ImageView mEmptyIcon;
    TextView mEmptyMsg;

    private FollowAdapter2 adapter;
    /**
     * page is 1-based and goes back to 1 on pull-to-refresh. pendingPosition holds the row whose
     * follow button was tapped, so the reply from changeFollowStatus can update that row.
     */
    private int pageType, page = 1, pendingPosition;
    private NotificationPresenter presenter;
    /**
     * Created in initPresenter and reused for every page request. Each loader overwrites its
     * "size" and "page" entries before passing it to the presenter.
     */
    private WeakHashMap<String, Object> requestParams;
    /**
     * Holds the last first-page list from onFollowNotifyLoaded, and noMoreData reads it to decide
     * on the empty view. Rows appended by load-more are not added to it.
     */
    private List<Pertain> followList;

    /**
     * Maps the SmartRefreshLayout gestures: pull-down goes to loadFirstPage and load-more goes to
     * loadNextPage. onStateChanged only defers to the base listener.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {

        /**
         * 加载更多
         *
         * @param refreshLayout
         */
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            onRefreshLoadMore();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }

        /**
         * 下拉刷新
         *
         * @param refreshLayout
         */
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            onRefreshData();
        }
    };

    /**
     * Every load callback calls this to end both animations. The null check covers a reply that
     * arrives after unbind has cleared mRefresh, and isShown skips the calls when the layout is
     * not on screen.
     */
    private void finishRefreshing() {
        if (mRefresh != null && mRefresh.isShown()) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    /**
     * Sets page back to 1 and asks for 20 rows. The reply comes to onFollowNotifyLoaded, which
     * replaces the adapter content.
     */
    private void loadFirstPage() {
        page = 1;
        requestParams.put("size", 20);
        requestParams.put("page", page);
        presenter.loadFollowNotifications(requestParams);
    }

    /**
     * page rises before the request, so after a refresh at page 1 the first load-more asks for
     * page 2 and the next for page 3. noMoreData leaves page unchanged.
     */
    private void loadNextPage() {
        page++;
        requestParams.put("size", 20);
        requestParams.put("page", page);
        presenter.loadMoreFollowNotifications(requestParams);
    }

    /**
     * Creates the presenter, attaches this fragment as its NotifyView and creates the request map.
     * Every loader and follow tap uses these objects.
     */
    private void initPresenter() {
        presenter = new NotificationPresenter();
        presenter.attachView(this);
        requestParams = new WeakHashMap<>();
    }

    private void initAdapterListeners() {
        mRefresh.setOnMultiPurposeListener(refreshListener);
        // Both callbacks record the row first because onFollowStatusChanged applies the reply to
        // pendingPosition. A second tap before the reply overwrites it, and the reply then lands
        // on the newer row.
        adapter.setListener(new FollowAdapter2.OnFollowClickListener() {
            @Override
            public void onUnfollow(int position, String uuid) {
                pendingPosition = position;
                presenter.changeFollowStatus(uuid, "api/follow/unfollow");
            }

            @Override
            public void onFollow(int position, String uuid) {
                pendingPosition = position;
                presenter.changeFollowStatus(uuid, "api/follow/follow");
            }
        });
    }

    /**
     * ButterKnife.bind needs the root view that lazyInit has just inflated. The fans-specific
     * empty icon and text are set once here, and the load callbacks and noMoreData only toggle the
     * empty view's visibility.
     */
    private void initViews() {
        unbinder = ButterKnife.bind(this, getRootView());
        mEmptyIcon.setImageResource(R.mipmap.user_follow_fans_empty);
        mEmptyMsg.setText("暂无粉丝哦～");
        adapter = new FollowAdapter2(getContext(), pageType);
        mRecycler.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecycler.setAdapter(adapter);
        mRefresh.autoRefresh();
        initAdapterListeners();
    }

    private void onRefreshLoadMore() {
        loadNextPage();
    }

    private void onRefreshData() {
        loadFirstPage();
    }

    /**
     * Reply to changeFollowStatus, where followStatus goes to the adapter for pendingPosition. 0 shows the
     * unfollow toast and 1 or 2 the follow toast, while any other value updates the row with no
     * toast.
     */
    @Override
    public void onFollowStatusChanged(int followStatus) {
        adapter.updateFollowStatus(pendingPosition, followStatus);
        switch (followStatus){
            case 0: //取关
                AppUtils.showToastById(R.string.cancel_follow_desc, false);
                break;
            case 1:
            case 2: //关注
                AppUtils.showToastById(R.string.do_follow_desc, false);
                break;
        }
    }

    @Override
    public void onMoreCommentsLoaded(NotCommentBean bean) {

    }

    @Override
    public void onMoreFollowNotifyLoaded(NotFollowBean bean) {
        // The animations stop before the null check, so even a null reply ends load-more.
        finishRefreshing();
        if(bean == null){
            return;
        }
        List<Pertain> mList = bean.getList();
        // A null or empty page leaves both the list and the empty view as they are. New rows go
        // after the existing ones.
        if (mList != null && mList.size() > 0) {
            adapter.appendPertains(mList);
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMoreLikeNotifyLoaded(NotLikeBean bean) {

    }

    @Override
    public void onCommentsLoaded(NotCommentBean bean) {

    }

    @Override
    public void onFollowNotifyLoaded(NotFollowBean bean) {
        finishRefreshing();
        if(bean == null){
            return;
        }
        // Stores the page for noMoreData, then replaces the adapter rows. A null or empty list
        // keeps the previous rows and does not show the empty view, which only noMoreData with
        // code 212 does.
        followList = bean.getList();
        if (followList != null && followList.size() > 0) {
            adapter.setPertains(followList);
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLikeNotifyLoaded(NotLikeBean bean) {
        
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Teardown leaves EventBus, detaches the presenter and releases the view bindings. The
     * presenter and bindings are null-checked because lazyInit may never have run.
     */
    @Override
    public void onLazyDestroyView() {
        super.onLazyDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        finishRefreshing();
    }

    @Override
    public void noMoreData(int code, String message) {
        // Only code 212 with a null or empty followList shows the empty view, and any other code
        // just stops the animations. Example: code 212 after a refresh that returned 0 rows shows
        // the empty view, but code 212 on load-more after a 20-row first page leaves the list on
        // screen.
        if (code == 212) {
            if (followList == null || followList.size() <= 0) {
                if (mEmptyView != null) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        }
        finishRefreshing();
    }

    /**
     * Runs on the main thread for each CountSource posted while the fragment is registered, which
     * is from onCreate until onLazyDestroyView. The count is read and not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTabSelectEvent(CountSource countSource) {
        countSource.getCount();
    }

    /**
     * The lazy setup entry point. The layout must be inflated before initViews binds views from
     * it.
     */
    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        inflateRootView(R.layout.notification_fragment);
        initViews();
        initPresenter();
    }
}
