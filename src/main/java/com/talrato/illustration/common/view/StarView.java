/*
 * Plays a like animation. Touches on the layout record the last touch point, and animateStar adds
 * an icon near that point, runs scale, fade, rotate and rise animations on it, and removes it when
 * they end. The static helpers build the linear ObjectAnimators that animateStar combines.
 */
package com.talrato.illustration.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrato.illustration.common.R;

import java.util.Random;

/**
 * 点赞
 */

public class StarView extends RelativeLayout {

    /**
     * Rotation angles in degrees; one is picked at random for each icon.
     */
    float[] offsets = {-30, -20, 0, 20, 30};
    private float touchY;
    private float touchX;

    public StarView(Context context) {
        super(context);
        init(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Linear fade of alpha from st to et, starting after startDelay ms.
     */
    public static ObjectAnimator alphaAnimator(View target, float st, float et, long duration, long startDelay) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(target, "alpha", st, et);
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.setStartDelay(startDelay);
        alphaAnim.setDuration(duration);
        return alphaAnim;
    }

    /**
     * The identity interpolator makes the rotation linear. With duration 0, as animateStar uses
     * it, the view jumps straight to the given angle.
     */
    public static ObjectAnimator rotationAnimator(View target, long duration, long delayTime, float... values) {
        ObjectAnimator rotatLeft = ObjectAnimator.ofFloat(target, "rotation", values);
        rotatLeft.setDuration(duration);
        rotatLeft.setStartDelay(delayTime);
        rotatLeft.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return rotatLeft;
    }

    public static ObjectAnimator propertyAnimator(View target, String propertyName, float st, float et, long duration, long delaytime) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, st, et);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delaytime);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator translationYAnimator(View target, float st, float et, long duration, long delaytime) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", st, et);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delaytime);
        animator.setDuration(duration);
        return animator;
    }

    private void init(Context context) {

    }


    /**
     * Places a 100 x 100 px icon 100 px left of and 200 px above the last touch. For example, a
     * touch at (250, 400) gives margins of 150 and 200. Before any touch the point is (0, 0), so
     * the margins are -100 and -200.
     */
    public void animateStar() {
        ImageView startView = new ImageView(getContext());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(100, 100);
        layoutParams.leftMargin = (int) touchX - 100;
        layoutParams.topMargin = (int) touchY - 200;
        Drawable drawable = getResources().getDrawable(R.mipmap.zan_select_icon);
        startView.setImageDrawable(drawable);
        startView.setLayoutParams(layoutParams);

        addView(startView);

        // All animators start together and are staggered only by their delays. From 0 to 100 ms
        // the icon fades in and shrinks from 2x to 0.9x, and from 150 to 200 ms it settles to 1x.
        // From 400 ms it rises 600 px over 800 ms, fades out over 300 ms and grows to 3x over 700
        // ms, so the set ends at 1200 ms.
        AnimatorSet annimatorSet = new AnimatorSet();
        ObjectAnimator scaleX = propertyAnimator(startView, "scaleX", 2f, 0.9f, 100, 0);
        ObjectAnimator scaleY = propertyAnimator(startView, "scaleY", 2f, 0.9f, 100, 0);
        float rotate = offsets[new Random().nextInt(offsets.length)];

        ObjectAnimator rotation = rotationAnimator(startView, 0, 0, rotate);
        ObjectAnimator alpha = alphaAnimator(startView, 0f, 1f, 100, 0);
        ObjectAnimator scaleSmallerX = propertyAnimator(startView, "scaleX", 0.9f, 1f, 50, 150);
        ObjectAnimator scaleSmallerY = propertyAnimator(startView, "scaleY", 0.9f, 1f, 50, 150);
        ObjectAnimator translationY = translationYAnimator(startView, 0, -600, 800, 400);
        ObjectAnimator alphaAnimator = alphaAnimator(startView, 1f, 0f, 300, 400);
        ObjectAnimator scaleBigX = propertyAnimator(startView, "scaleX", 1f, 3f, 700, 400);
        ObjectAnimator scaleBigY = propertyAnimator(startView, "scaleY", 1f, 3f, 700, 400);

        AnimatorSet.Builder builder = annimatorSet.play(scaleX);
        builder.with(scaleY).with(rotation).with(alpha).with(scaleSmallerX);
        builder.with(scaleSmallerY).with(translationY).with(alphaAnimator).with(scaleBigX).with(scaleBigY);
        annimatorSet.start();
        // The listener is added after start and still fires, because the set runs well past this
        // point. Each call adds its own image, so several icons can be in flight at once, and each
        // is removed without requesting a new layout pass.
        annimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeViewInLayout(startView);
            }

        });
    }

    /**
     * Records each touch position before normal handling, so animateStar uses the latest point.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }
}
