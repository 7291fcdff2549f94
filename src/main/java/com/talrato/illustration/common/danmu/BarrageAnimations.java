/*
 * Factory helpers that build ready-to-start animations for the danmu views. Each property animator
 * gets its target property, range, duration and start delay. translateAnimation instead returns a
 * view tween that slides horizontally, with a duration scaled to the screen width and easing from
 * TangentInterpolator. The caller starts every returned animation.
 */
package com.talrato.illustration.common.danmu;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.talrato.illustration.common.utils.CommonUtils;

public class BarrageAnimations {

    public static ObjectAnimator fadeAnimator(View view, float start, float end, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator translationXAnimator(View view, float start, float end, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator translationYAnimator(View view, float start, float end, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator rotateAnimator(View view, long duration, long startDelay, float... values) {
        // Takes varargs keyframes instead of a start and end. Its anonymous interpolator returns
        // its input unchanged, so the rotation runs at a constant rate, the same as a linear one.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", values);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(new TimeInterpolator() {

            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });

        return animator;
    }

    /**
     * 属性动画
     */
    public static ObjectAnimator propertyAnimator(View view, String propertyName, float start, float end, long duration, long startDelay) {
        // propertyName must name a float property that ObjectAnimator can resolve on the view, for
        // example "scaleX".
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, propertyName, start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * 补间动画
     */
    public static Animation translateAnimation(Context context, int start, int end) {
        // Moves only on X, from start to end pixels, because both Y deltas are 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(start, end, 0, 0);
        // The duration is the share of the screen width travelled times 3000 ms. For example, with
        // width 1080, start 1080 and end -120, 1200/1080*3000 gives about 3333 ms. A full screen
        // width takes 3 s, and the cast truncates the fraction.
        translateAnimation.setDuration((long) ((Math.abs(end - start) * 1.0f / CommonUtils.getScreenWidth()) * 3000));
        translateAnimation.setInterpolator(new TangentInterpolator());
        // fillAfter keeps the view drawn at its end position after the animation finishes.
        translateAnimation.setFillAfter(true);

        return translateAnimation;
    }
}
