package com.talrato.illustration.common.videoviewer;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m;

/**
 * Linear manager that snaps one page at a time. It reports page attach, release and settle to a
 * VideoPageListener.
 */
public class VideoPageLayoutManager extends LinearLayoutManager {
    private m snapHelper;
    private VideoPageListener pageListener;
    /**
     * Last delta passed to either scroll override. Only its sign is used, to choose isUp for
     * attach callbacks.
     */
    private int lastScrollDelta;
    private RecyclerView recyclerView;

    /**
     * Despite its name, this listens to child attach and detach, not to scrolling.
     */
    private RecyclerView.OnChildAttachStateChangeListener scrollListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void a(View view) {
            // A delta of 0, as before any scroll, counts as up.
            if (lastScrollDelta >= 0) {
                if (pageListener == null) {
                    return;
                } else {
                    pageListener.onPageAttached(true, o(view));
                }
            } else {
                if (pageListener == null) {
                    return;
                } else {
                    pageListener.onPageAttached(false, o(view));
                }
            }
        }

        @Override
        public void b(View view) {
            // Release is reported only in vertical orientation. Attach above is reported in either
            // orientation.
            if (pageListener != null && o() == VERTICAL) {
                pageListener.onPageReleased();
            }
        }
    };

    @Override
    public int a(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = delta;
        return super.a(delta, recycler, state);
    }

    public void setPageListener(VideoPageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public int b(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = delta;
        return super.b(delta, recycler, state);
    }

    /**
     * snapHelper already exists because the constructor creates it. The attach listener is added
     * each time this runs.
     */
    @Override
    public void b(RecyclerView view) {
        super.b(view);
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        recyclerView.a(scrollListener);
    }

    public VideoPageLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        initSnapHelper();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void i(int state) {
        // Dragging and settling look up the snap view but discard it. Only the idle state reports
        // a page.
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                snapHelper.findSnapView(this);
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                View v = snapHelper.findSnapView(this);
                if (v == null) {
                    return;
                } else {
                    int pos = o(v);

                    if (pageListener != null && o() == VERTICAL) {
                        // isBottom is true when the snapped position equals t() minus 1, e.g. t()
                        // of 10 gives true only at position 9.
                        pageListener.onPageSettled(pos, pos == t() - 1);
                    }
                }
                break;
        }
    }

    private void initSnapHelper() {
        snapHelper = new m();
    }
}
