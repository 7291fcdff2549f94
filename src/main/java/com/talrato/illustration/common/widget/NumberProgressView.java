/*
 * A horizontal progress bar with a fixed maximum of 100 that writes its progress as a percentage
 * over the bar.
 */
package com.talrato.illustration.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The download bar of the update dialog: a horizontal bar out of 100 with its percentage written
 * on it.
 */
public class NumberProgressView extends ProgressBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressView(Context context, AttributeSet attrs) {
        // The horizontal style is passed as the default style attribute so it draws as a bar; this
        // constructor needs attrs, as inflation supplies.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp turned into pixels with scaledDensity, so the text follows the user's font scale.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // ascent is negative. Example: height 40, ascent -11 and descent 3 give a baseline of (40
        // - 3 + 11) / 2 = 24, so the glyphs span 13 to 27, centred at 20.
        float baseline = (getHeight() - textPaint.descent() - textPaint.ascent()) / 2;
        // With the maximum at 100, the raw progress reads as a percentage; it is drawn after
        // super, so it sits on top of the bar.
        canvas.drawText(getProgress() + "%", getWidth() / 2f, baseline, textPaint);
    }
}
