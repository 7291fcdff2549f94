/*
 * Shows a three-column grid of hot-tag projects fetched through HotTagPresenter, and a pull-down
 * reloads the whole list. initView binds the views, attaches the presenter and builds the
 * comma-joined tagIds string. Its autoRefresh then fires onRefresh, which calls loadTags to send
 * tagIds as the "tagIdStr" parameter. Results come back through the HotTagView callbacks:
 * showHotTagProjects hands the list to HotTagAdapter, while handleAction covers other outcomes,
 * and both end the refresh animation. A pull-up fetches nothing and only stops the indicator.
 */
package com.talrato.illustration.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.home.adapter.HotTagAdapter;
import com.talrato.illustration.home.bean.HotTagProjectsBean;
import com.talrato.illustration.home.presenter.HotTagPresenter;
import com.talrato.illustration.home.view.HotTagView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Opened by route "/home/moretags". It lists hot-tag projects for the tags in AppConfig.hotTagIds
 * in a three-column staggered grid.
 */
@Route(path = "/home/moretags")
public class MoreHotTagAcitvity extends BKBaseFragmentActivity implements HotTagView {

    private HotTagAdapter adapter;
    private HotTagPresenter presenter;

    /**
     * Comma-joined tag ids with a trailing comma, e.g. hotTagIds [3, 7] gives "3,7,". Stays null
     * when hotTagIds is null or empty.
     */
    private String tagIds;

    RecyclerView mRecycler;  // 列表
    SmartRefreshLayout mRefresh;  // 刷新
    /**
     * Rebuilt for every request in loadTags and holds only the tagIdStr entry.
     */
    private WeakHashMap<String, Object> params;
    ImageView mBack; // 返回

    /**
     * Attached to mRefresh in initView. A pull-down reloads the tags, while a pull-up has no
     * further page to fetch and just ends the indicator.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            stopRefreshing();
        }

        @Override
        public void onStateChanged(RefreshLayout refresh, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refresh, oldState, newState);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            loadTags();
        }
    };

    /**
     * Ends both the refresh and the load-more indicators, since either gesture may be active.
     * Nothing happens while mRefresh is unbound or not on screen.
     */
    private void stopRefreshing() {
        if (mRefresh != null && mRefresh.isShown()) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }


    /**
     * Reads AppConfig.hotTagIds only once, when the view is initialised. Later changes to the list
     * are not picked up until the activity is recreated.
     */
    private void buildTagIds() {
        StringBuffer buffer = new StringBuffer();
        // 如果没有标签，不会去检测后续的操作
        if (AppConfig.hotTagIds == null || AppConfig.hotTagIds.size() == 0)
            return;

        for (int i = 0; i < AppConfig.hotTagIds.size(); i++) {
            buffer.append(AppConfig.hotTagIds.get(i) + ",");
        }
        tagIds = buffer.toString();
    }

    /**
     * Relies on initView having created the presenter and run buildTagIds. When there are no hot
     * tags, tagIds is still null and is sent as the tagIdStr value.
     */
    private void loadTags() {
        params = new WeakHashMap<>();
        params.put("tagIdStr", tagIds);
        presenter.loadHotTagProjects(params);
    }


    @Override
    public void showHotTagProjects(HotTagProjectsBean bean) {
        // The indicator is ended before the null check, so a null result still takes the screen
        // out of the refreshing state.
        stopRefreshing();
        if (bean == null) return;
        List<HotTagProjectsBean.HotList> list = bean.getList();
        // A null or empty list leaves the adapter as it was, so the previous items stay visible
        // instead of being cleared.
        if (list != null && list.size() > 0) {
            adapter.setHotTags(list);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_hot_tag;
    }

    @Override
    public void handleAction(int action, String json) {
        // Any other action reported to this view also ends the refresh once the base class has
        // handled it.
        super.handleAction(action, json);
        stopRefreshing();
    }

    @Override
    protected void initView() {
        // Binding has to come first, because mBack, mRecycler and mRefresh stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        // The presenter is attached before autoRefresh below, because the refresh callback calls
        // loadTags, which uses it.
        presenter = new HotTagPresenter();
        presenter.attachView(this);
        // 构造参数
        buildTagIds();

        TextView mCommonTitle = findViewById(R.id.common_title);
        mCommonTitle.setText("热门标签");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecycler.setHasFixedSize(true);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not move items to close gaps between columns.
        // The null item animator below turns off change animations.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycler.setLayoutManager(manager);
        mRecycler.setItemAnimator(null);
        // 创建个适配器
        adapter = new HotTagAdapter(getContext());
        mRecycler.setAdapter(adapter);
        mRefresh.setOnMultiPurposeListener(refreshListener);
        // Makes the first load by triggering onRefresh, so no separate initial request is needed.
        mRefresh.autoRefresh();
    }

    @Override
    protected View getLayoutView() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if initView never ran, hence the check.
        if(presenter!=null){
            presenter.detachView();
        }
        stopRefreshing();
    }
}
