/*
 * Lays out video pages in a line, snaps scrolling to whole pages with a PagerSnapHelper, and
 * reports page events to a VideoPageListener. Both scroll overrides record the latest delta, which
 * the child-detach callback uses to report the direction when a page leaves. When scrolling goes
 * idle, the snapped view's position is sent as the selected page. A child attach that leaves
 * exactly one child reports that the initial layout is complete. onAttachedToWindow wires the snap
 * helper and the attach listener to the RecyclerView, and that must happen before any of these
 * reports.
 */
package com.talrato.illustration.common.videoviewer;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

public class VideoPageLayoutManager extends LinearLayoutManager {
    private PagerSnapHelper snapHelper;
    private VideoPageListener pageListener;
    /**
     * Holds the latest scroll delta: positive toward later items, negative toward earlier ones. It
     * starts at 0.
     */
    private int lastScrollDelta;
    private RecyclerView recyclerView;

    /**
     * Listens to child attach and detach, not to scrolling.
     */
    private RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // Zero, including the value before any scroll, is treated like a forward scroll and
            // reports true.
            if (lastScrollDelta >= 0) {
                if (pageListener == null) {
                    return;
                } else {
                    // getPosition gives the adapter position of the view that is leaving.
                    pageListener.onPageRelease(true, getPosition(view));
                }
            } else {
                if (pageListener == null) {
                    return;
                } else {
                    pageListener.onPageRelease(false, getPosition(view));
                }
            }
        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Init is reported only while a single child (VERTICAL == 1) is attached.
            if (pageListener != null && getChildCount() == VERTICAL) {
                pageListener.onInitComplete();
            }
        }
    };

    @Override
    public int scrollHorizontallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = delta;
        return super.scrollHorizontallyBy(delta, recycler, state);
    }

    public void setPageListener(VideoPageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = delta;
        return super.scrollVerticallyBy(delta, recycler, state);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // snapHelper is never null here because the constructor creates it.
        snapHelper.attachToRecyclerView(view);
        // Removes the listener from any earlier RecyclerView before adding it to the new one, so
        // it is never registered on two views.
        if (recyclerView != null) recyclerView.removeOnChildAttachStateChangeListener(childAttachListener);
        recyclerView = view;
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
    }

    public VideoPageLayoutManager(Context context, int orientation) {
        // false means items are not laid out in reverse order.
        super(context, orientation, false);
        initSnapHelper();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                snapHelper.findSnapView(this);
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                // The snap view is the child the helper would align. It is null when no child is
                // attached.
                View v = snapHelper.findSnapView(this);
                if (v == null) {
                    return;
                } else {
                    int pos = getPosition(v);

                    // As with init, selection is reported only while exactly one child is
                    // attached. With two partly visible pages, nothing is sent.
                    if (pageListener != null && getChildCount() == VERTICAL) {
                        // isBottom is true when the snapped position equals getItemCount() minus 1, e.g. getItemCount()
                        // of 10 gives true only at position 9.
                        pageListener.onPageSelected(pos, pos == getItemCount() - 1);
                    }
                }
                break;
        }
    }

    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }
}
