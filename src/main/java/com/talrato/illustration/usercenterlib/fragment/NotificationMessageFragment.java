/*
 * Shows the user's notifications in a vertical list with pull-to-refresh and load-more. Lazy
 * initialization sets the layout, binds the views and the adapter, starts an automatic refresh and
 * then creates the presenter and the request map. The refresh and load-more callbacks send page
 * and size parameters to a NotificationPresenter, which answers through the NotificationView
 * callbacks. Of those callbacks, only onFollowLoaded fills the adapter, and only onError and
 * onFollowLoaded end the refresh animation. The fragment also registers with EventBus to keep the
 * latest tab position. onLazyDestroyView undoes that registration, the presenter attachment and
 * the view binding.
 */
package com.talrato.illustration.usercenterlib.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.Pertain;
import com.talrato.illustration.common.event.TabSelectEvent;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.NotificationAdapter;
import com.talrato.illustration.usercenterlib.bean.NotCommentBean;
import com.talrato.illustration.usercenterlib.bean.NotFollowBean;
import com.talrato.illustration.usercenterlib.bean.NotLikeBean;
import com.talrato.illustration.usercenterlib.mvp.presenter.NotificationPresenter;
import com.talrato.illustration.usercenterlib.mvp.view.NotificationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>简介:
 * <p>该类为消息通知页面的Fragment
 */
public class NotificationMessageFragment extends LazyFragment implements NotificationView {

    @BindView(R.id.notification_refresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.notification_recycler)
    RecyclerView mRecycler;

    private NotificationAdapter adapter;

    private Unbinder unbinder;

    private NotificationPresenter presenter;

    private WeakHashMap<String, Object> params;

    /**
     * Position from the latest TabSelectEvent; reset to 0 when the view is destroyed.
     */
    private int selectedTab;

    /**
     * 1-based page number, sent under the key "page".
     */
    private int pageNum = 1;

    /**
     * Both gestures share this listener: a pull-down reloads page 1, and reaching the bottom asks
     * for the next page.
     */
    private com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener refreshListener = new com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            onRefreshRequested();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            onLoadMoreRequested();
        }
    };

    /**
     * 初始化一些数据
     */
    private void initPresenter() {
        presenter = new NotificationPresenter();
        presenter.attachView(this);
        params = new WeakHashMap<>();
    }

    /**
     * 获取第一页的数据
     */
    private void loadFirstPage() {
        // Both loaders write the same "page" and "size" keys, so a refresh overwrites the page
        // left by earlier load-more calls, for example 3 back to 1.
        pageNum = 1;
        params.put("size", 20);
        params.put("page", pageNum);
        presenter.loadNotifications(params);
    }

    /**
     * 初始化一些视图相关
     */
    private void initViews() {
        // Binding comes first because every following line uses the bound mRecycler and mRefresh.
        unbinder = ButterKnife.bind(this, getContentView());

        adapter = new NotificationAdapter(getContext());
        // Without orientation arguments, LinearLayoutManager lays items out in a single vertical
        // column.
        mRecycler.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecycler.setAdapter(adapter);

        mRefresh.autoRefresh();

        bindListeners();
    }

    /**
     * 给视图绑定监听器
     */
    private void bindListeners() {
        mRefresh.setOnMultiPurposeListener(refreshListener);
        adapter.setOnItemClickListener(new NotificationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {

            }
        });
    }

    /**
     * 设置刷新（第一页数据）
     */
    private void onRefreshRequested() {
        loadFirstPage();
    }

    /**
     * 获取下一页数据
     */
    private void loadNextPage() {
        // After a refresh pageNum is 1, so the first load-more asks for page 2 and the next one
        // for page 3.
        pageNum += 1;
        params.put("size", 20);
        params.put("page", pageNum);
        presenter.loadMoreNotifications(params);
    }

    /**
     * 设置加载下一页数据
     */
    private void onLoadMoreRequested() {
        loadNextPage();
    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        // Runs only while the layout is attached and visible; both animations are ended because
        // the same callbacks close either a refresh or a load-more.
        if (mRefresh != null && mRefresh.isShown()) {
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh();
        }
    }

    @Override
    public void onLazyDestroyView() {
        super.onLazyDestroyView();
        // The check keeps unregister from running when the registration in b never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        finishRefresh();
        // Reset so that a later view does not start from the old tab position, unless a sticky
        // event is delivered again.
        selectedTab = 0;
    }

    @Override
    public void onError(int requestCode, String error) {
        finishRefresh();
    }

    @Override
    public void onCommentRefreshed(NotCommentBean commentBean) {

    }

    @Override
    public void onFollowRefreshed(NotFollowBean followBean) {

    }

    @Override
    public void onLikeRefreshed(NotLikeBean likeBean) {

    }

    @Override
    public void b(Bundle savedInstanceState) {

        super.b(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, hence the check; registering
        // also delivers any sticky TabSelectEvent already posted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCommentLoaded(NotCommentBean commentBean) {

    }

    @Override
    public void onFollowLoaded(NotFollowBean followBean) {
        finishRefresh();
        // A null bean returns after the animation stops; a null or empty list leaves the adapter's
        // current data in place.
        if (followBean == null) {
            return;
        }

        List<Pertain> list = followBean.getList();
        if (list != null && list.size() > 0) {
            adapter.setData(list);
        }
    }

    @Override
    public void onLikeLoaded(NotLikeBean likeBean) {

    }

    @Override
    public void onListEmpty(int requestCode) {

    }

    /**
     * Because sticky is true, the last TabSelectEvent posted with postSticky is delivered at
     * registration as well as any posted later; MAIN runs this method on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveTabSelectEvent(TabSelectEvent event) {

        selectedTab = event.getPosition();
    }

    @Override
    protected void onLazyInit(Bundle savedInstanceState) {

        super.onLazyInit(savedInstanceState);
        int layoutId = R.layout.notification_fragment;
        setContentView(layoutId);

        // initViews binds the views and starts the auto refresh; initPresenter then creates the
        // presenter and params that the refresh and load-more callbacks use.
        initViews();
        initPresenter();
    }
}
