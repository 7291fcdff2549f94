package com.talrato.illustration.usercenterlib.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.baseview.LazyFragment;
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
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Comment notifications, 20 per request, with pull-to-refresh and paging. Responses arrive through
 * the NotifyView callbacks.
 */
public class NotificationCommentFragment extends LazyFragment implements NotifyView {

    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    LinearLayout mEmptyView;
    ImageView mEmptyIcon;
    TextView mEmptyMsg;

    private NotificationPresenter presenter;
    private WeakHashMap<String, Object> requestParams;
    private NotificationAdapter adapter;
    private List<NotCommentBean.NotComment> comments;
    private int page = 1;
    private int listType;
    private Unbinder unbinder;

    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        // load the next page
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            onLoadMoreRequested();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout,
                      RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }

        // reload from the first page
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            onRefreshRequested();
        }
    };

    /**
     * Acts only while mRefresh is bound and shown. It runs after every response and in
     * onLazyDestroyView.
     */
    private void finishRefreshing() {
        if (mRefresh != null && mRefresh.isShown()) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    /**
     * Resets page to 1. requestParams is shared, so "size" and "page" are overwritten on every
     * call.
     */
    private void reloadFirstPage() {
        page = 1;
        requestParams.put("size", 20);
        requestParams.put("page", page);
        presenter.loadCommentNotifications(requestParams);
    }

    /**
     * page is raised before the request, so the first load-more asks for page 2.
     */
    private void loadNextPage() {
        page += 1;
        requestParams.put("size", 20);
        requestParams.put("page", page);
        presenter.loadMoreCommentNotifications(requestParams);
    }

    /**
     * Runs after initViews, so presenter and requestParams stay null until lazyInit finishes.
     */
    private void initPresenter() {
        presenter = new NotificationPresenter();
        presenter.attachView(this);

        requestParams = new WeakHashMap<>();

        comments = new ArrayList<>();
    }

    private void bindRefreshListener() {
        mRefresh.setOnMultiPurposeListener(refreshListener);
    }

    private void initViews() {
        unbinder = ButterKnife.bind(this, getRootView());
        adapter = new NotificationAdapter(getContext(), listType);
        mRecycler.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecycler.setAdapter(adapter);
        mRefresh.autoRefresh();
        bindRefreshListener();
    }

    private void onLoadMoreRequested() {
        loadNextPage();
    }

    private void onRefreshRequested() {
        reloadFirstPage();
    }

    @Override
    public void onFollowStatusChanged(int followStatus) {
    }

    /**
     * Appends to both the adapter and the local copy. A null or empty list changes nothing, though
     * page has already advanced.
     */
    @Override
    public void onMoreCommentsLoaded(NotCommentBean comment) {
        finishRefreshing();
        if (comment == null) return;
        List<NotCommentBean.NotComment> commentList = comment.getList();
        if (commentList != null && commentList.size() > 0) {
            adapter.appendComments(commentList);
            comments.addAll(commentList);
        }
    }

    @Override
    public void onMoreFollowNotifyLoaded(NotFollowBean fans) {

    }

    @Override
    public void onMoreLikeNotifyLoaded(NotLikeBean likes) {

    }

    /**
     * Replaces the adapter data and the local copy. An empty result keeps the old rows.
     */
    @Override
    public void onCommentsLoaded(NotCommentBean comment) {
        finishRefreshing();
        if (comment == null) return;
        List<NotCommentBean.NotComment> commentList = comment.getList();
        if (commentList != null && commentList.size() > 0) {
            adapter.setComments(commentList);
            if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
            comments.clear();
            comments.addAll(commentList);
        }

    }

    @Override
    public void onFollowNotifyLoaded(NotFollowBean fans) {

    }

    @Override
    public void onLikeNotifyLoaded(NotLikeBean likes) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLazyDestroyView() {
        // The presenter and unbinder are null-checked because lazyInit may never have run. After
        // unbind mRefresh is null, so the final finishRefreshing does nothing.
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
    public void noMoreData(int retCode, String retMsg) {
        // 212 means no more data. The empty state appears only when no comment has been kept. The
        // mEmptyView check covers calls after unbind.
        if (retCode == 212) {
            if (comments.size() == 0 && mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyIcon.setImageResource(R.mipmap.user_follow_fans_empty);
                mEmptyMsg.setText("暂无评论的作品哦～");
            }
        }
        finishRefreshing();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveTabSelectEvent(CountSource source) {
        // the count is read and nothing else is done
        source.getCount();
    }

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        inflateRootView(R.layout.notification_fragment);
        initViews();
        initPresenter();
    }
}
