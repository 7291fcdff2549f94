/*
 * Turns two-finger movement into rotation steps. On each move it compares the angle of the line
 * through the first two pointers with the angle from the previous event. It then reports the
 * difference in degrees and the midpoint of the two fingers to the listener.
 */
package com.talrato.illustration.common.imageviewer;

import android.view.MotionEvent;

public class RotateGestureDetector {
    private float lastAngle, currentAngle;
    private float x1, x2, y1, y2;
    private OnRotateListener listener;

    interface OnRotateListener {
        void onRotate(float degrees, float centerX, float centerY);
    }

    public RotateGestureDetector(OnRotateListener listener) {
        this.listener = listener;
    }

    /**
     * Also stores both pointer coordinates in fields that onTouchEvent reuses for the midpoint. A
     * vertical pair gives an infinite slope, whose arctangent is ±90°.
     */
    private float getSlope(MotionEvent event) {
        x1 = event.getX(0);
        y1 = event.getY(0);
        x2 = event.getX(1);
        y2 = event.getY(1);
        return (y2 - y1) / (x2 - x1);
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() != 2) {
                    return;
                }
                lastAngle = getSlope(event);
                break;
            case MotionEvent.ACTION_MOVE: {
                if (event.getPointerCount() <= 1) {
                    return;
                }
                // Example: a slope of 0 followed by 1 gives atan values of 0° and 45°, an offset
                // of 45.
                currentAngle = getSlope(event);
                //计算两个手指的斜率时，offset值的方向
                double offset = Math.toDegrees(Math.atan(currentAngle))
                        - Math.toDegrees(Math.atan(lastAngle));
                // 忽略超过120°的突变
                if (Math.abs(offset) <= 120) {
                    listener.onRotate((float) offset, (x1 + x2) / 2, (y1 + y2) / 2);
                }
                lastAngle = currentAngle;
                break;
            }
        }
    }
}
