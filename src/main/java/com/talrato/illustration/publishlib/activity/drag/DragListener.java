/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks for subclasses, by
 * feeding each event to a GestureDetectorCompat. The inner GestureListener maps the touch point to
 * the child view under it and passes that child's ViewHolder to onItemClick or onItemLongPress. It
 * never intercepts, so scrolling and child views still get their events.
 */
package com.talrato.illustration.publishlib.activity.drag;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DragListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;


    public DragListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }


    /**
     * 长按事件
     */
    public abstract void onItemLongPress(RecyclerView.ViewHolder vh);

    /**
     * 点击事件
     */
    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    /**
     * 主要是把事件交给 {@link #gestureDetector} 去处理即可
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false leaves the gesture with RecyclerView; the detector only observes it.
        return false;
    }


    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }


    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            // A touch over empty space between or beyond items finds no child and is ignored.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemLongPress(vh);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemClick(vh);
            }

            // Reports the tap as handled to the detector even when no item was hit.
            return true;
        }
    }
}
