/*
 * Lets the user frame an avatar. A picked image is drawn through one matrix that dragging and
 * pinching change in place, under a darkened mask with a square opening. The frame is sized from
 * the view in onSizeChanged, and fitImage resets the matrix so the image covers it. clip renders
 * the bitmap through that same matrix into a frame-sized bitmap, so the result matches what is on
 * screen.
 */
package com.talrato.illustration.usercenterlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a picked image under a centred square frame; the image can be dragged and pinch-zoomed,
 * and clip() returns the part inside the frame.
 */
public class AvatarClipLayout extends View {

    private Bitmap source;
    /**
     * Maps source bitmap pixels to view coordinates, and both onDraw and clip use it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * The frame is in view coordinates and stays empty until the first onSizeChanged.
     */
    private final RectF frame = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    /**
     * The last pointer position; each move translates by the change from it.
     */
    private float lastX;
    private float lastY;

    public AvatarClipLayout(Context context) {
        this(context, null);
    }

    public AvatarClipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The mask paint shades everything outside the frame translucently.
        maskPaint.setColor(Color.parseColor("#99000000"));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // The frame outline is 2dp, converted to pixels.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each call scales by the factor since the previous scale event, around the
                // fingers' focus point, so zoom builds up in the matrix.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    public void setImageSrc(Uri uri) {
        if (uri == null) {
            return;
        }
        // The stream is closed either way. A failed read leaves source null, and fitImage then
        // just resets the matrix.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            source = null;
        }
        // Before layout the frame is empty, so fitting is done again in onSizeChanged.
        fitImage();
        invalidate();
    }

    /**
     * The pixels of the image inside the frame, or null when no image is shown.
     */
    public Bitmap clip() {
        if (source == null || frame.isEmpty()) {
            return null;
        }
        // The result is the frame's size, truncated to whole pixels. The canvas is shifted so the
        // frame's top-left lands at 0,0, and any frame area the image does not cover stays
        // transparent.
        Bitmap result = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(source, matrix, null);
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame side is 80% of the smaller dimension. For example, a 1000x1600 view gives side
        // 800 and frame (100, 400, 900, 1200).
        float side = Math.min(w, h) * 0.8f;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        fitImage();
    }

    /**
     * Scales the image to cover the frame and centres it there.
     */
    private void fitImage() {
        matrix.reset();
        if (source == null || frame.isEmpty()) {
            return;
        }
        // The larger ratio makes the image cover the frame in both directions. A 400x200 image in
        // that 800 frame gets scale max(2, 4) = 4, becoming 1600x800. It is then shifted by
        // (500-800, 800-400) = (-300, 400), so it spans x -300..1300 and y 400..1200.
        float scale = Math.max(frame.width() / source.getWidth(), frame.height() / source.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX() - source.getWidth() * scale / 2,
                frame.centerY() - source.getHeight() * scale / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source != null) {
            canvas.drawBitmap(source, matrix, null);
        }
        // With even-odd fill, the area inside both rectangles is left out, so only the area
        // outside the frame is darkened.
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(frame, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so isInProgress is current for the move
        // check.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only one pointer pans, and not while a pinch is active. The last position is
                // updated regardless, so panning resumes without a jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking moves to the other of the first two pointers, so
                // the remaining finger keeps panning smoothly.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            default:
                break;
        }
        // Returning true claims every event from the down onwards.
        return true;
    }
}
