/*
 * A RecyclerView with fixed size that adds its own scroll listener when built and can switch
 * between vertical linear, grid and staggered-grid layout managers. Every constructor runs init,
 * which keeps the context used later by the set*Layout methods, so those methods work right after
 * construction.
 */
package com.talrato.illustration.common.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Desription: 固定尺寸、可切换线性/网格/瀑布流布局的 RecyclerView
 */
public class MultiRecyclerView extends RecyclerView {
    private Context mContext;

    public MultiRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public MultiRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors end here, so each instance gets exactly one scroll listener.
     */
    private void init(Context context) {
        mContext = context;
        setVerticalScrollBarEnabled(true);
        // Tells RecyclerView that adapter content changes do not change the view's own size, which
        // saves a full relayout on each change.
        setHasFixedSize(true);
         addOnScrollListener(new LoadMoreScrollListener(this));
    }

    /**
     * The two addItemDecoration overrides and getLayoutManager pass straight through to
     * RecyclerView.
     */
    @Override
    public void addItemDecoration(ItemDecoration decor) {
        super.addItemDecoration(decor);
    }

    @Override
    public void addItemDecoration(ItemDecoration decor, int index) {
        super.addItemDecoration(decor, index);
    }

    @Override
    public LayoutManager getLayoutManager() {
        return super.getLayoutManager();
    }

    /**
     * spanCount is the number of columns; items fill rows left to right and the list scrolls
     * vertically.
     */
    public void setGridLayout(int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(gridLayoutManager);
    }

    public void setLinearLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(linearLayoutManager);
    }

    /**
     * 采用瀑布流管理器
     */
    public void setStaggeredGridLayout(int spanCount) {
        // Each of the spanCount columns stacks its items independently, so items may differ in
        // height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        setLayoutManager(staggeredGridLayoutManager);
    }

    /**
     * A null adapter is ignored, leaving the current adapter in place rather than clearing it.
     */
    public void setRAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null)
            setAdapter(adapter);
    }
}
