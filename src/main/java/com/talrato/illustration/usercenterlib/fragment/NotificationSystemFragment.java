/*
 * Pages one of three notification streams in a pull-to-refresh RecyclerView backed by
 * NotificationAdapter; pageType 0, 1 or 2 picks the stream. Each stream has its own page counter
 * and request map. lazyInit inflates and binds the layout, builds the adapter and starts an
 * automatic refresh, then creates the presenter and the three maps. Pull-down calls onRefreshData
 * and load-more calls onRefreshLoadMore, and both switch on pageType. Every load callback stops
 * the animations, and only comment replies change the adapter, by replacing or appending rows.
 */
package com.talrato.illustration.usercenterlib.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.Pertain;
import com.talrato.illustration.common.event.CountSource;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.NotificationAdapter;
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

public class NotificationSystemFragment extends LazyFragment implements NotifyView {
    private Unbinder unbinder;
    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;

    private NotificationAdapter adapter;
    private int pageType;
    /**
     * Each stream has its own 1-based counter, so paging one stream never moves another. Each
     * first-page loader resets only its own counter.
     */
    private int likePage = 1, nextPageCounter = 1, commentPage = 1;
    private NotificationPresenter presenter;
    /**
     * One request map per stream, created in initPresenter. Each loader writes "size" and "page"
     * only into its own map.
     */
    private WeakHashMap<String, Object> systemParams, likeParams, commentParams;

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

    private void finishRefreshing() {
        if (mRefresh != null && mRefresh.isShown()) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    /**
     * Resets nextPageCounter and asks for comment notifications with systemParams. The reply comes
     * to onCommentsLoaded, which replaces the adapter rows.
     */
    private void loadFirstSystemPage() {
        nextPageCounter = 1;
        systemParams.put("size", 20);
        systemParams.put("page", nextPageCounter);
        presenter.loadCommentNotifications(systemParams);
    }

    /**
     * Resets commentPage and asks for follow notifications with commentParams. The reply comes to
     * onFollowNotifyLoaded.
     */
    private void loadFirstCommentPage() {
        commentPage = 1;
        commentParams.put("size", 20);
        commentParams.put("page", commentPage);
        presenter.loadFollowNotifications(commentParams);
    }

    /**
     * Resets likePage and asks for like notifications. The reply comes to onLikeNotifyLoaded.
     */
    private void loadFirstLikePage() {
        likePage = 1;
        likeParams.put("size", 20);
        likeParams.put("page", likePage);
        presenter.loadLikeNotifications(likeParams);
    }

    /**
     * The counter rises before the request, so a refresh followed by two load-mores asks for pages
     * 1, 2 and 3. Replies come to onMoreCommentsLoaded, which appends them.
     */
    private void loadNextSystemPage() {
        nextPageCounter++;
        systemParams.put("size", 20);
        systemParams.put("page", nextPageCounter);
        presenter.loadMoreCommentNotifications(systemParams);
    }

    /**
     * Uses the commentPage counter and the commentParams map. Replies come to
     * onMoreFollowNotifyLoaded.
     */
    private void loadNextCommentPage() {
        commentPage++;
        commentParams.put("size", 20);
        commentParams.put("page", commentPage);
        presenter.loadMoreFollowNotifications(commentParams);
    }

    /**
     * Uses the likePage counter and the likeParams map. Replies come to onMoreLikeNotifyLoaded.
     */
    private void loadNextLikePage() {
        likePage++;
        likeParams.put("size", 20);
        likeParams.put("page", likePage);
        presenter.loadMoreLikeNotifications(likeParams);
    }

    /**
     * Every loader depends on the presenter and the three maps created here.
     */
    private void initPresenter() {
        presenter = new NotificationPresenter();
        presenter.attachView(this);
        commentParams = new WeakHashMap<>();
        likeParams = new WeakHashMap<>();
        systemParams = new WeakHashMap<>();
    }

    private void initRefreshListener() {
        mRefresh.setOnMultiPurposeListener(refreshListener);
    }

    /**
     * Binds from the root view that lazyInit inflated. The adapter gets pageType as it stands at
     * this moment.
     */
    private void initViews() {
        unbinder = ButterKnife.bind(this, getRootView());
        adapter = new NotificationAdapter(getContext(), pageType);
        mRecycler.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecycler.setAdapter(adapter);
        mRefresh.autoRefresh();
        initRefreshListener();
    }

    private void onRefreshLoadMore() {
        // 0 selects the comment-page loader, 1 the like loader and 2 the system loader. Any other
        // pageType sends no request.
        switch (pageType) {
            case 0:
                loadNextCommentPage();
                break;
            case 1:
                loadNextLikePage();
                break;
            case 2:
                loadNextSystemPage();
                break;
        }
    }

    /**
     * Uses the same mapping as load-more. Only the chosen stream's counter is reset.
     */
    private void onRefreshData() {
        switch (pageType) {
            case 0:
                loadFirstCommentPage();
                break;
            case 1:
                loadFirstLikePage();
                break;
            case 2:
                loadFirstSystemPage();
                break;
        }
    }

    @Override
    public void onFollowStatusChanged(int followStatus) {

    }

    @Override
    public void onMoreCommentsLoaded(NotCommentBean bean) {
        // The animations stop first, so a null reply still ends load-more. A non-empty page goes
        // after the current rows.
        finishRefreshing();
        if(bean == null){
            return;
        }
        List<NotCommentBean.NotComment> mList = bean.getList();
        if (mList != null && mList.size() > 0) {
            adapter.appendComments(mList);
        }
    }

    @Override
    public void onMoreFollowNotifyLoaded(NotFollowBean bean) {
        // Only ends the refresh and load-more animations.
        finishRefreshing();
        if(bean == null){
            return;
        }

        List<Pertain> mList = bean.getList();
        if (mList != null && mList.size() > 0) {

        }
    }

    @Override
    public void onMoreLikeNotifyLoaded(NotLikeBean bean) {
        finishRefreshing();
        if(bean == null){
            return;
        }
        List<NotLikeBean.NotLike> mList = bean.getList();
        if (mList != null && mList.size() > 0) {

        }
    }

    @Override
    public void onCommentsLoaded(NotCommentBean bean) {
        finishRefreshing();
        if(bean == null){
            return;
        }

        List<NotCommentBean.NotComment> mList = bean.getList();
        // A null or empty first page keeps the rows already shown.
        if (mList != null && mList.size() > 0) {
            adapter.setComments(mList);
        }
    }

    @Override
    public void onFollowNotifyLoaded(NotFollowBean bean) {
        finishRefreshing();
        if(bean == null){
            return;
        }

        List<Pertain> mList = bean.getList();
        if (mList != null && mList.size() > 0) {

        }
    }

    @Override
    public void onLikeNotifyLoaded(NotLikeBean bean) {
        finishRefreshing();
        if(bean == null){
            return;
        }

        List<NotLikeBean.NotLike> mList = bean.getList();
        if (mList != null && mList.size() > 0) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLazyDestroyView() {
        // Leaves EventBus, detaches the presenter and releases the view bindings. pageType goes
        // back to 0, the value the adapter is built with when initViews runs again.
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
        pageType = 0;
    }

    @Override
    public void noMoreData(int code, String message) {
    }

    /**
     * Sticky, so the latest CountSource posted before registration in onCreate is still delivered.
     * The count is read and not used.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveTabSelectEvent(CountSource countSource) {
        countSource.getCount();
    }

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        // The layout must be inflated before initViews binds views from it.
        inflateRootView(R.layout.notification_fragment);
        initViews();
        initPresenter();
    }
}
