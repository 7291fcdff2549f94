/*
 * Animates a view's layout height over 300 ms by setting the height on each frame and requesting
 * layout.
 */
package com.pelrotix.kalimdor.kalimdor_lib.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class HeightAnimator {
    public static void animateHeight(final View view, int viewHeight) {
        // Every animation starts from zero, whatever the current height. Example: a target of 120
        // grows the view from 0 to 120, and a target of 0 sets it to zero at once with no visible
        // shrink.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(0, viewHeight);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = animatedValue;
                view.requestLayout();
            }
        });
        heightAnimator.setDuration(300);
        heightAnimator.start();
    }
}
