/*
 * Shows tag search results for the shared static keyword in a pull-to-refresh list of 20 items per
 * page. lazyInit inflates the layout, then initPresenter and initViews run; the auto refresh
 * started in initViews reaches reloadData, which asks searchTags for page 1, and pulling up calls
 * loadMore, which asks loadMoreTags for the next page. The presenter answers through
 * showSearchTags or appendSearchTags, which stop the indicators and update both the tags list and
 * the adapter. A refresh can be held back with setPendingRefresh until the fragment becomes
 * visible.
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
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.SearchTagAdapter;
import com.talrato.illustration.home.bean.SearchTagBean;
import com.talrato.illustration.home.presenter.TagSearchPresenter;
import com.talrato.illustration.home.view.SearchTagView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class SearchTagFragment extends LazyFragment implements SearchTagView {
    /**
     * Static, so every instance shares it; loadMore and reloadData return at once while it is null
     * or empty.
     */
    public static String keyword;

    private Unbinder unbinder;
    private TagSearchPresenter presenter;
    private WeakHashMap<String, Object> params;
    private SearchTagAdapter adapter;

    private boolean viewReady;
    private boolean pendingRefresh;

    /**
     * Mirrors what the adapter shows; handleAction reads its size to choose the empty view.
     */
    List<SearchTagBean.SearchTag> tags;

    /**
     * reloadData resets it to 1 and loadMore raises it before asking, so the first load more asks
     * for page 2.
     */
    private int page = 1;

    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    ImageView mEmptyIcon;
    View mEmptyView;

    /**
     * Pulling down calls reloadData and pulling up calls loadMore.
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
     * Both indicators are ended because a response cannot tell which gesture started the request;
     * the null check covers unbound views.
     */
    private void stopRefreshing() {
        if (mRefresh != null) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    /**
     * Has to run before initViews, because the auto refresh started there leads to reloadData,
     * which uses tags, params and presenter.
     */
    private void initPresenter() {
        tags = new ArrayList<>();
        params = new WeakHashMap<>();
        presenter = new TagSearchPresenter();
        presenter.attachView(this);
    }

    private void initViews() {
        View root = getRootView();
        unbinder = ButterKnife.bind(this, root);
        mRefresh.setOnMultiPurposeListener(refreshListener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(manager);
        adapter = new SearchTagAdapter(getContext());
        mRecycler.setAdapter(adapter);
        // Triggers onRefresh through the listener, which calls reloadData for page 1.
        mRefresh.autoRefresh();
        mEmptyIcon.setImageResource(R.mipmap.search_empty);
        viewReady = true;
    }

    /**
     * For example, after a reload left page at 1, this sends keyword, size 20 and page 2; the
     * result comes back through appendSearchTags.
     */
    private void loadMore() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        page++;
        params.put("keyword", keyword);
        params.put("size", 20);
        params.put("page", page);
        presenter.loadMoreTags(params);
    }

    /**
     * Applies to every instance at its next refresh or load more; it starts no search.
     */
    public static void setKeyword(String k) {
        keyword = k;
    }

    /**
     * 重新刷新并滚动到列表顶部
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

    /**
     * A reload asks for page 1 through searchTags; later pages go through loadMoreTags.
     */
    public void reloadData() {
        // The list and adapter are cleared only when tags were loaded.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (tags.size() > 0 && adapter != null) {
            tags.clear();
            adapter.clearTags();
        }
        page = 1;
        params.put("keyword", keyword);
        params.put("size", 20);
        params.put("page", page);
        presenter.searchTags(params);
    }

    @Override
    public void showSearchTags(List<SearchTagBean.SearchTag> data) {
        stopRefreshing();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (data != null && data.size() > 0) {
            tags.clear();
            tags.addAll(data);
            adapter.replaceTags(data);
        }
    }

    @Override
    public void appendSearchTags(List<SearchTagBean.SearchTag> data) {
        stopRefreshing();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (data != null && data.size() > 0) {
            tags.addAll(data);
            adapter.addTags(data);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (isVisible && viewReady && pendingRefresh) {
            refreshAndScrollToTop();
            pendingRefresh = false;
        }
    }

    @Override
    public void handleAction(int action, String content) {
        super.handleAction(action, content);
        stopRefreshing();
        if (action == 212) {
            if (mEmptyView != null) {
                if (tags.size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        inflateRootView(R.layout.search_tag_layout);
        initPresenter();
        initViews();
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
