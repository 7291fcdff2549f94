/*
 * A text view that paints a white 5-pixel line along each of its four edges, then runs the normal
 * TextView drawing. Because the text is drawn afterwards, it sits on top of the frame.
 */
package com.talrato.illustration.common.danmu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talrato.illustration.common.R;

public class BorderTextView extends AppCompatTextView {
    private Context context;

    public BorderTextView(Context context, int defStyle) {
        // Passes null attributes, so only defStyle styles the view.
        this(context, null, defStyle);
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.white));
        float borderWidth = 5;
        paint.setStrokeWidth(borderWidth);
        // The lines sit exactly on the view's bounds, so about half of each 5 px stroke falls
        // outside those bounds.
        canvas.drawLine(0, 0, getWidth(), 0, paint);
        canvas.drawLine(0, 0, 0, getHeight(), paint);
        canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), paint);
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);

        // Called after the frame so that the text is painted over the lines.
        super.onDraw(canvas);
    }
}
