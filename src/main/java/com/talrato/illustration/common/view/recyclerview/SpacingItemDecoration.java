/*
 * Sets offsets for items in a two-column list: each item gets a bottom gap, the full spacing on
 * its outer side and half of it on its inner side. The two halves meet as one full gap between the
 * columns. With includeEdge, position 0 gets no offsets and the column parity shifts by one.
 */
package com.talrato.illustration.common.view.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.utils.DisplayUtil;

/**
 * Desription: 自定义 item 间距 ItemDecoration
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean includeEdge;

    public SpacingItemDecoration(Context context, int spacing, boolean includeEdge) {
        // Stored after DisplayUtil.dp2px converts it, so getItemOffsets works with the stored
        // value directly.
        this.spacing = DisplayUtil.dp2px(context, spacing);
        this.includeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Can be NO_POSITION (-1); in the includeEdge branch that returns early, and in the other
        // branch -1 % 2 is -1, so it takes the right-column case.
        int position = parent.getChildAdapterPosition(view);

        if (includeEdge) {
            // 第 0 项不设置间距
            if (position <= 0) {
                return;
            }
            // With spacing 8 px, position 1 gets left 8 and right 4, and position 2 gets left 4
            // and right 8, so the middle gap is 4 + 4 = 8.
            if (position % 2 != 0) {
                // 跳过第 0 项后：奇数位置展示在左侧
                outRect.left = spacing;
                outRect.bottom = spacing;
                outRect.top = 0;
                // 偶数是在右侧
                outRect.right = spacing / 2;
            } else {
                outRect.left = spacing / 2;
                outRect.bottom = spacing;
                outRect.top = 0;
                outRect.right = spacing;
            }
        } else {
            // Position 0 is treated as the left column here, so with 8 px it gets left 8 and right
            // 4, and position 1 gets left 4 and right 8.
            if (position % 2 == 0) {
                // 左右结构：默认第一个展示在左侧，左侧放到偶数位置。
                outRect.left = spacing;
                outRect.bottom = spacing;
                outRect.top = 0;
                // 奇数是在右侧
                outRect.right = spacing / 2;
            } else {
                outRect.left = spacing / 2;
                outRect.bottom = spacing;
                outRect.top = 0;
                outRect.right = spacing;
            }
        }
    }


}
