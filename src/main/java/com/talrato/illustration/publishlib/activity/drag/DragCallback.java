/*
 * Reorders a list of image paths by dragging inside a RecyclerView through ItemTouchHelper, and
 * reports drag state to an optional Listener. Dragging in four directions is allowed only under a
 * StaggeredGridLayoutManager, and swiping is off. Long-press drag is disabled, so a drag starts
 * only through ItemTouchHelper.startDrag. onMove swaps entries of the shared images list step by
 * step, hands the list to the adapter and animates the move. clearView then refreshes the whole
 * adapter and sends the listener its end-of-drag callbacks. The images list is the caller's own
 * object, changed in place, so the caller sees the new order.
 */
package com.talrato.illustration.publishlib.activity.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talrato.illustration.publishlib.adapter.PublishProjectsAdapter;

import java.util.Collections;
import java.util.List;

public class DragCallback extends ItemTouchHelper.Callback {

    private PublishProjectsAdapter adapter;
    /**
     * Same list object the caller passed in; onMove reorders it in place with Collections.swap.
     */
    private List<String> images;
    /**
     * Flags are set only when the layout manager is staggered. Otherwise they keep the value from
     * the last call, starting at 0, which allows no movement.
     */
    private int dragFlags;
    private int swipeFlags;
    private Listener listener;


    public DragCallback(PublishProjectsAdapter adapter, List<String> images, List<String> glides) {
        this.adapter = adapter;
        this.images = images;
    }

    /**
     * Turns both listener states off. clearView calls this before onDragFinished, so the listener
     * sees the state cleared first.
     */
    private void resetState() {
        if (listener != null) {
            listener.onSecondaryStateChanged(false);
            listener.onDragStateChanged(false);
        }
    }

    /**
     * Returning false stops ItemTouchHelper from starting drags on its own long press.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float fromDX, float fromDY) {
        return super.getAnimationDuration(recyclerView, animationType, fromDX, fromDY);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag is reported here. The idle state that follows is ignored,
        // because clearView handles the end of a drag.
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState && listener != null) {
            listener.onDragStateChanged(true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * swiping or dragging ends
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A full refresh after the drop rebinds every visible item, so each reflects its final
        // position after the step-by-step notifyItemMoved calls.
        adapter.notifyDataSetChanged();
        resetState();
        if (listener != null) {
            listener.onDragFinished();
        }
    }

    /**
     * called when the item is swiped.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 根据RecyclerView布局类型来确定是否支持拖动
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // All four directions let an item move across columns as well as along rows of the
            // grid.
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = 0;
        }
        // With another layout manager and no earlier staggered call, both flags are 0, and neither
        // drag nor swipe is allowed.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * swap two view in Adapter
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder sourceViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        //获取拖动所在的position
        final int fromPosition = sourceViewHolder.getAdapterPosition();
        //获取目标位置
        final int toPosition = targetViewHolder.getAdapterPosition();
        // A position equal to images.size() lies past the last image, so a move from or onto it
        // leaves the list untouched; true is still returned.
        if (toPosition != images.size() && images.size() != fromPosition) {
            // Adjacent swaps shift the items in between by one, like a remove and insert. With
            // [A,B,C,D] moving from 0 to 2, the swaps (0,1) and (1,2) give [B,C,A,D].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(images, i, i + 1);
                }
            } else {
                // Moving toward the start mirrors this. From 3 to 1, the swaps (3,2) and (2,1)
                // turn [A,B,C,D] into [A,D,B,C].
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(images, i, i - 1);
                }
            }
            adapter.setImages(images);
            // Animates only this step; ItemTouchHelper can call onMove many times during one drag.
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * onDragStateChanged(true) comes from onSelectedChanged. The false calls and then
     * onDragFinished come from clearView, in that order.
     */
    public interface Listener {
        //拖拽状态变化回调
        void onDragStateChanged(boolean dragging);

        //拖拽结束回调
        void onDragFinished();

        /**
         * In the shown code this is only ever called with false, from resetState.
         */
        void onSecondaryStateChanged(boolean active);
    }

}
