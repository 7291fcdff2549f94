/*
 * Draws a five-row wheel of named items around selectedPosition. A drag builds up dragOffset, and
 * every half row passed moves the selection one step, keeping the offset near the rest position.
 * On release the offset snaps back to zero. The listener is told only if the selection ended
 * somewhere other than where the touch began.
 */
package com.talrato.illustration.usercenterlib.view.pickview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of named items: five rows, the middle one selected. Dragging moves the selection one row
 * per row height, and the listener hears the new item when the finger lifts.
 */
public class PickerView extends View {

    public interface Nameable {
        String getName();
    }

    public interface ItemChangeListener<T> {
        void onItemChanged(T item);
    }

    private static final int VISIBLE_ROWS = 5;

    /**
     * Never null, because setItems swaps a null list for an empty one.
     */
    private List<? extends Nameable> items = new ArrayList<>();
    /**
     * The listener is stored raw and replaced together with the items, so it always matches their
     * element type.
     */
    private ItemChangeListener listener;
    private int selectedPosition;
    /**
     * Lets release tell whether the drag actually changed the selection.
     */
    private int touchStartPosition;
    /**
     * The pixel shift of all rows from their rest position; a positive value means the rows are
     * pushed down.
     */
    private float dragOffset;
    private float lastY;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public <T extends Nameable> void setItems(List<T> items, ItemChangeListener<T> listener) {
        this.items = items == null ? new ArrayList<T>() : items;
        this.listener = listener;
        // New items always start at the first row, and no listener call is made.
        selectedPosition = 0;
        dragOffset = 0;
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        // Out-of-range positions are ignored, and the listener is not called from here.
        if (position >= 0 && position < items.size()) {
            selectedPosition = position;
            invalidate();
        }
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    private float rowHeight() {
        // Each row is one fifth of the measured height.
        return getHeight() / (float) VISIBLE_ROWS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is 5 rows of 40dp, or 200dp, and resolveSize keeps it within the
        // parent's limits.
        int rows = (int) (VISIBLE_ROWS * 40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rows, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        // These two lines mark the top and bottom of the middle row.
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, linePaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, linePaint);
        // Half the sum of ascent and descent, subtracted from a row's centre, places the text's
        // baseline so the glyphs sit vertically centred.
        float textMiddle = (textPaint.descent() + textPaint.ascent()) / 2;
        // Rows run from -2 to 2 around the selection, and any that fall before the first or after
        // the last item are left blank.
        for (int i = -VISIBLE_ROWS / 2; i <= VISIBLE_ROWS / 2; i++) {
            int position = selectedPosition + i;
            if (position < 0 || position >= items.size()) {
                continue;
            }
            textPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            float y = centerY + i * row + dragOffset - textMiddle;
            canvas.drawText(items.get(position).getName(), getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                touchStartPosition = selectedPosition;
                // This stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // Dragging down selects earlier items. With 40px rows, a 50px drag passes 20, so
                // the selection moves up one and the offset becomes 10. At either end the loop
                // stops and the offset keeps growing until release.
                while (dragOffset > row / 2 && selectedPosition > 0) {
                    selectedPosition--;
                    dragOffset -= row;
                }
                while (dragOffset < -row / 2 && selectedPosition < items.size() - 1) {
                    selectedPosition++;
                    dragOffset += row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps the rows back to rest. The size check skips the call for an empty
                // list, where the position stays 0.
                dragOffset = 0;
                invalidate();
                if (selectedPosition != touchStartPosition && listener != null
                        && selectedPosition < items.size()) {
                    listener.onItemChanged(items.get(selectedPosition));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
