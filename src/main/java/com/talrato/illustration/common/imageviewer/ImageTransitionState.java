/*
 * Captures image geometry for a transition: the constructor copies each given rect and the pivot
 * into this object's own instances, and stores the end scale and the scale type in package-visible
 * fields.
 */
package com.talrato.illustration.common.imageviewer;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * Holds copies of four image rects, a point, a float value and the scale type.
 */
public class ImageTransitionState {
    RectF rect1 = new RectF();
    RectF rect2 = new RectF();
    RectF rect3 = new RectF();
    RectF rect4 = new RectF();
    PointF pivot = new PointF();
    float scale;
    ImageView.ScaleType scaleType;

    /**
     * RectF.set and PointF.set copy coordinates, so later changes to the caller's objects leave
     * this state unchanged.
     */
    public ImageTransitionState(RectF rect1, RectF rect2, RectF rect3,
                                RectF rect4, PointF pivot, float startScale, float endScale,
                                android.widget.ImageView.ScaleType scaleType) {
        this.rect1.set(rect1);
        this.rect2.set(rect2);
        this.rect3.set(rect3);
        this.scaleType = scaleType;
        this.scale = endScale;
        this.rect4.set(rect4);
        this.pivot.set(pivot);
    }
}
