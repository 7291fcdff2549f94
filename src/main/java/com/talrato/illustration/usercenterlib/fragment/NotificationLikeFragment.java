/*
 * Shows like notifications (NotLikeBean.NotLike rows) in a pull-to-refresh RecyclerView backed by
 * NotLikeAdapter. lazyInit inflates and binds the layout, builds the adapter and starts an
 * automatic refresh, then creates the NotificationPresenter and one shared request map. Pull-down
 * calls loadFirstPage and load-more calls loadNextPage. The presenter replies through
 * onLikeNotifyLoaded and onMoreLikeNotifyLoaded, which replace or append rows, while an empty
 * first page or noMoreData with code 212 shows the empty view. The other NotifyView callbacks are
 * empty.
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
import com.talrato.illustration.common.event.CountSource;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.NotLikeAdapter;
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

public class NotificationLikeFragment extends LazyFragment implements NotifyView {
    private Unbinder unbinder;
    /**
     * NotificationLikeFragment_ViewBinding fills these fields and clears them again on unbind.
     */
    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    LinearLayout mEmptyView;
    ImageView mEmptyIcon;
    TextView mEmptyMsg;

    private NotLikeAdapter adapter;
    private int pageType, page = 1;
    private NotificationPresenter presenter;
    private WeakHashMap<String, Object> requestParams;
    /**
     * Holds the last first-page list, which noMoreData reads to decide whether code 212 means
     * there is nothing to show. Rows appended by load-more are not added to it.
     */
    private List<NotLikeBean.NotLike> likeList;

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
     * Every like callback and noMoreData call this. The null check covers replies that arrive
     * after unbind.
     */
    private void finishRefreshing() {
        if (mRefresh != null && mRefresh.isShown()) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    private void loadFirstPage() {
        page = 1;
        requestParams.put("size", 20);
        requestParams.put("page", page);
        presenter.loadLikeNotifications(requestParams);
    }

    /**
     * page rises before the request: after a refresh at page 1, load-more asks for page 2 and then
     * page 3, with 20 rows each.
     */
    private void loadNextPage() {
        page++;
        requestParams.put("size", 20);
        requestParams.put("page", page);
        presenter.loadMoreLikeNotifications(requestParams);
    }

    private void initPresenter() {
        presenter = new NotificationPresenter();
        presenter.attachView(this);
        requestParams = new WeakHashMap<>();
    }

    private void initRefreshListener() {
        mRefresh.setOnMultiPurposeListener(refreshListener);
    }

    /**
     * Binds from the root view that lazyInit has just inflated. The empty icon and text are set
     * only at the point where the empty view is shown.
     */
    private void initViews() {
        unbinder = ButterKnife.bind(this, getRootView());
        adapter = new NotLikeAdapter(getContext(), pageType);
        mRecycler.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecycler.setAdapter(adapter);
        mRefresh.autoRefresh();
        initRefreshListener();
    }

    private void onRefreshLoadMore() {
        loadNextPage();
    }

    private void onRefreshData() {
        loadFirstPage();
    }

    @Override
    public void onFollowStatusChanged(int followStatus) {

    }

    @Override
    public void onMoreCommentsLoaded(NotCommentBean bean) {

    }

    @Override
    public void onMoreFollowNotifyLoaded(NotFollowBean bean) {

    }

    @Override
    public void onMoreLikeNotifyLoaded(NotLikeBean bean) {
        // The animations stop before the null check, so a null reply still ends load-more. An
        // empty page appends nothing and does not touch the empty view.
        finishRefreshing();
        if(bean == null){
            return;
        }
        List<NotLikeBean.NotLike> mList = bean.getList();
        if (mList != null && mList.size() > 0) {
            adapter.appendLikes(mList);
        }
    }

    @Override
    public void onCommentsLoaded(NotCommentBean bean) {

    }

    @Override
    public void onFollowNotifyLoaded(NotFollowBean bean) {

    }

    @Override
    public void onLikeNotifyLoaded(NotLikeBean bean) {
        finishRefreshing();
        if(bean == null){
            return;
        }
        // A non-empty first page replaces the rows. A null or empty list shows the empty view with
        // its icon and text, and the adapter keeps whatever rows it already held.
        likeList = bean.getList();
        if (likeList != null && likeList.size() > 0) {
            adapter.setLikes(likeList);
            mEmptyView.setVisibility(View.GONE);
        }else {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyIcon.setImageResource(R.mipmap.user_follow_fans_empty);
            mEmptyMsg.setText("暂无喜欢的作品哦～");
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
        // pageType goes back to 0, the value passed to NotLikeAdapter when initViews runs again.
        pageType = 0;
    }

    @Override
    public void noMoreData(int code, String message) {
        // With likeList null, code 212 alone shows the empty view, and with a list it must also be
        // empty. Example: code 212 after a 0-row first page shows it, and after a 20-row first
        // page it does not. Other codes only stop the animations.
        if (likeList != null ? ((code == 212) && likeList.size() == 0) : code == 212) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyIcon.setImageResource(R.mipmap.user_follow_fans_empty);
            mEmptyMsg.setText("暂无喜欢的作品哦～");
        }
        finishRefreshing();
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
        // The layout must be inflated before initViews binds views from it.
        super.lazyInit(savedInstanceState);
        inflateRootView(R.layout.notification_fragment);
        initViews();
        initPresenter();
    }
}
