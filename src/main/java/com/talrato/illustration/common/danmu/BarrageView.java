package com.talrato.illustration.common.danmu;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal danmaku: while started, one item of the list crosses the view from right to left every
 * second, in turn on one of three rows; the list repeats. A selected item gets a border.
 */
public class BarrageView extends FrameLayout {
    private static final long INTERVAL = 1000;
    private static final int ROWS = 3;

    private final List<BarrageItem> barrages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int nextIndex;
    private int nextRow;
    private boolean running;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (!barrages.isEmpty()) {
                show(barrages.get(nextIndex % barrages.size()));
                nextIndex++;
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the list; the next item shown is its first. */
    public void setBarrages(List<BarrageItem> items) {
        barrages.clear();
        barrages.addAll(items);
        nextIndex = 0;
    }

    /** Shows the item at once and keeps it in the list. */
    public void addBarrage(BarrageItem item) {
        barrages.add(item);
        show(item);
    }

    public void start() {
        if (running) return;
        running = true;
        handler.post(showNext);
    }

    /** Stops the loop and clears the items on screen; the list is kept for the next start. */
    public void stop() {
        running = false;
        handler.removeCallbacks(showNext);
        removeAllViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        handler.removeCallbacks(showNext);
    }

    private void show(BarrageItem item) {
        final TextView view = item.isSelected() ? new BorderTextView(getContext(), 0) : new TextView(getContext());
        view.setText(item.getText());
        view.setTextColor(Color.WHITE);
        view.setTextSize(14);
        view.setSingleLine(true);
        view.setPadding(12, 4, 12, 4);
        view.measure(0, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = nextRow * (view.getMeasuredHeight() + 10);
        nextRow = (nextRow + 1) % ROWS;
        addView(view, params);

        Animation animation = BarrageAnimations.translateAnimation(getContext(), getWidth(), -view.getMeasuredWidth());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        removeView(view);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
