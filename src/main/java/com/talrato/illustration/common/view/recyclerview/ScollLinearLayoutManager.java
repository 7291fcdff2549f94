/*
 * A linear layout manager whose smooth scrolling runs at a fixed time per pixel scaled by screen
 * density, plus a jump that pins an item to the top with no animation.
 */
package com.talrato.illustration.common.view.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScollLinearLayoutManager extends LinearLayoutManager {

    public ScollLinearLayoutManager(Context context) {
        super(context);
    }

    /** 平滑滚动时每像素耗时，按屏幕密度换算 */
    private float speedPerDp = 0.1f;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The result is milliseconds per pixel, so dividing by density keeps the
                        // time per dp at 0.1 ms; at density 2.0 this gives 0.05 ms per pixel,
                        // about 50 ms for 1000 px.
                        return speedPerDp / displayMetrics.density;
                    }


                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Hands the direction query to this manager so the scroller knows which
                        // way to move toward the target.
                        return ScollLinearLayoutManager.this
                                .computeScrollVectorForPosition(targetPosition);
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    /**
     * 跳转到指定位置，并使其置于顶部(无动画)
     *
     * @param n 位置
     */
    public void scrollToPositionAtTop(int n) {
        // An offset of 0 places the item's top edge at the list's top padding edge.
        scrollToPositionWithOffset(n, 0);
        // Turns off end-anchored stacking so the list fills from its start.
        setStackFromEnd(false);
    }
}
