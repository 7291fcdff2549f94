/*
 * Shows the tags a user has joined in a vertical list with pull-to-refresh, ten per page. lazyInit
 * restores the user id, initData creates the tag list, request map and presenter, and initViews
 * binds the views, sets up the list and calls autoRefresh for the first load. refreshData and
 * loadMore send page, size and uid to the presenter, and the LikeTagView callbacks replace or
 * extend tags and the adapter together. Joining or leaving a tag in the adapter sends its tid with
 * a join or drop API path to the presenter.
 */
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
import com.talrato.illustration.common.bean.TagInfo;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.LikeTagsAdapter;
import com.talrato.illustration.usercenterlib.bean.UserLikeTagBean;
import com.talrato.illustration.usercenterlib.presenter.LikeTagPresenter;
import com.talrato.illustration.usercenterlib.view.LikeTagView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class LikeTagsFragment extends LazyFragment implements LikeTagView {

    /**
     * Per instance, so each fragment keeps the id given to its own setUserId; kept in the saved
     * instance state.
     */
    private String userId;

    private LikeTagPresenter presenter;
    private Unbinder unbinder;
    /**
     * Holds the same tags as the adapter; onTagsLoaded replaces its content and onMoreTagsLoaded
     * appends to it.
     */
    private List<TagInfo> tags;
    private WeakHashMap<String, Object> requestParams;

    private LikeTagsAdapter adapter;

    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    LinearLayout mEmptyView;
    TextView mEmptyMsg;
    ImageView mEmptyIcon;

    /**
     * The page last asked for: refreshData sets 1, loadMore raises it before asking, and an empty
     * result steps it back, never below 1.
     */
    private int page = 1;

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
            refreshData();
        }
    };

    /**
     * Ends both indicators, but only while the refresh layout is bound and shown.
     */
    private void finishRefreshing() {
        if (mRefresh != null) {
            if (mRefresh.isShown()) {
                mRefresh.finishLoadMore();
                mRefresh.finishRefresh();
            }
        }
    }

    private void initData() {
        tags = new ArrayList<>();
        requestParams = new WeakHashMap<>();
        presenter = new LikeTagPresenter();
        presenter.attachView(this);
    }

    private void initViews() {
        // Views are bound here, not in initData, and must be bound before any of them is used
        // below.
        unbinder = ButterKnife.bind(this, getRootView());

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LikeTagsAdapter(getContext());
        mRecycler.setAdapter(adapter);

        mRefresh.setOnMultiPurposeListener(refreshListener);
        // autoRefresh triggers onRefresh on the listener just set, so the first load goes through
        // refreshData.
        mRefresh.autoRefresh();

        adapter.setOnTagJoinListener(new LikeTagsAdapter.OnTagJoinListener() {
            @Override
            public void onTagJoined(int position, TagInfo tag) {
                // Sends this tag's tid with the join path; onTagUnjoined sends the drop path for
                // the same tid.
                presenter.submitTagAction(tag.getTid(), "/api/tag/joinTagByTid");
            }

            @Override
            public void onTagUnjoined(int position, TagInfo tag) {
                presenter.submitTagAction(tag.getTid(), "/api/tag/dropTagByTid");
            }
        });

        mEmptyIcon.setBackgroundResource(R.mipmap.user_projects_empty);
        mEmptyMsg.setText("没有加入的标签哦");
    }

    private void loadMore() {
        // Raised before the request, e.g. from 1 to 2 after a refresh.
        page++;
        requestParams.put("page", page);
        requestParams.put("size", 10);
        requestParams.put("uid", userId);
        presenter.fetchMoreLikeTags(requestParams);
    }

    private void refreshData() {
        page = 1;
        requestParams.put("page", page);
        requestParams.put("size", 10);
        requestParams.put("uid", userId);
        presenter.fetchLikeTags(requestParams);
    }

    @Override
    public void onTagsLoaded(UserLikeTagBean data) {
        finishRefreshing();
        mEmptyView.setVisibility(View.GONE);

        if (data == null) {
            return;
        }

        List<TagInfo> datas = data.getList();
        // Cleared before the check, so an empty first page also leaves tags empty.
        tags.clear();
        if (datas != null && datas.size() > 0) {
            tags.addAll(datas);
            adapter.setTags(datas);
        } else {
            adapter.setTags(new ArrayList<TagInfo>());
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the page unfiltered. A null or empty page changes nothing except hiding the empty
     * view, and an empty one steps page back.
     */
    @Override
    public void onMoreTagsLoaded(UserLikeTagBean data) {
        finishRefreshing();
        mEmptyView.setVisibility(View.GONE);
        if (data == null) {
            return;
        }

        List<TagInfo> datas = data.getList();
        if (datas != null && datas.size() > 0) {
            tags.addAll(datas);
            adapter.appendTags(datas);
        } else if (page > 1) {
            page--;
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept under userId so lazyInit can restore it after the fragment is recreated.
        outState.putString("userId", userId);
    }

    @Override
    public void onLazyDestroyView() {
        super.onLazyDestroyView();
        // Nothing here registers with EventBus, so only the bindings and the presenter are
        // released.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }

        if (mRefresh != null) {
            finishRefreshing();
        }
    }

    @Override
    public void noMoreData(int code, String data) {
        finishRefreshing();
        // Steps back the page loadMore raised; with code 212 the empty view then follows the tag
        // count, shown for none and hidden otherwise.
        if (page > 1) {
            page--;
        }
        if (code == 212) {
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
        inflateRootView(R.layout.like_tags_fragment);
        // A user id set through setUserId wins; the saved one fills in only when none was set.
        if (userId == null && savedInstanceState != null) {
            userId = savedInstanceState.getString("userId");
        }

        initData();
        initViews();
    }
}
