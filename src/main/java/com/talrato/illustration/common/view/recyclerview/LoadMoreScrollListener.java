/*
 * On each scroll event, reads the item count and the first and last visible item positions from
 * whichever layout manager the RecyclerView holds. Grid and linear managers are asked for the last
 * completely visible position, falling back to the last partly visible one. The staggered grid
 * manager reports one position per span, and the largest of these is taken. The grid check must
 * come before the linear one, because GridLayoutManager is a subclass of LinearLayoutManager.
 */
package com.talrato.illustration.common.view.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Desription: 滚动时读取当前布局管理器的可见位置
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The passed view is not stored; every value is read from the RecyclerView handed to
     * onScrolled.
     */
    public LoadMoreScrollListener(MultiRecyclerView multiRecyclerView) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        layoutManager.getItemCount();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            gridLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            // NO_POSITION means no position was found, so fall back to the second query.
            if (lastVisibleItemPosition == RecyclerView.NO_POSITION) {
                lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layoutManager);
            linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition == RecyclerView.NO_POSITION) {
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = ((StaggeredGridLayoutManager) layoutManager);
            // The array gets one slot per value getSpanCount() returns.
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            // Fills the array with the last visible position of each span, in span order.
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            int lastVisibleItemPosition = findMaxValue(lastPositions);
            // The same array is passed in as the output buffer, so the last positions are
            // overwritten here; their maximum must be taken first, as the line above does.
            int[] firstPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(lastPositions);
            // Only the first span's first visible position is read.
            int firstVisibleItemPosition = firstPositions[0];
        }
    }

    /**
     * Seeds with element 0 and keeps the larger value, so {7, 9, 8} gives 9; a span with no item
     * reports NO_POSITION (-1) and only wins when every span is empty; an empty array throws.
     */
    private int findMaxValue(int[] lastPositions) {
        int maxValue = lastPositions[0];
        for (int value : lastPositions) {
            if (value > maxValue) {
                maxValue = value;
            }
        }
        return maxValue;
    }
}
