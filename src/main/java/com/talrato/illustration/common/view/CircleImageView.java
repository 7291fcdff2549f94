/*
 * Clips its drawing to a circle path that is rebuilt whenever the size changes; center crop makes
 * the image fill that circle.
 */
package com.talrato.illustration.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn inside the largest circle that fits its bounds, its image cropped to fill it.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path circle = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Center crop covers the whole bounds, so the circle has no empty edge; a later
        // setScaleType call replaces it.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circle.reset();
        // Example: at 200×120 px the circle is centred at (100, 60) with radius 60.
        circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Only what onDraw draws is clipped; the background, drawn by View.draw before onDraw,
        // stays rectangular.
        canvas.clipPath(circle);
        super.onDraw(canvas);
        // Restoring removes the clip, so later drawing in this canvas pass is not cut to the
        // circle.
        canvas.restore();
    }
}
