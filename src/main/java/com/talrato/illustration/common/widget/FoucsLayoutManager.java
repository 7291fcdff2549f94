package com.talrato.illustration.common.widget;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A staggered grid that reports each child view as it is added, so a page can keep hold of a row
 * that it needs to locate on screen while scrolling.
 */
public class FoucsLayoutManager extends StaggeredGridLayoutManager {
    private OnChildViewListener listener;

    public FoucsLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void setOnChildViewListener(OnChildViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        if (listener != null) {
            listener.onChildView(child);
        }
    }

    public interface OnChildViewListener {
        void onChildView(View view);
    }
}
