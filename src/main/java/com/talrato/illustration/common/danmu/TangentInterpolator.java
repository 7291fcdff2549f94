/*
 * Maps progress through tan over [-π/4, π/4], halved and shifted by 0.5, so 0 maps to 0, 0.5 to
 * 0.5 and 1 to 1. The slope is π/4 in the middle and π/2 at the ends, so the motion is slower
 * mid-way than at the start and finish.
 */
package com.talrato.illustration.common.danmu;

import android.view.animation.Interpolator;

/**
 * description： 切线插入器，控制动画滑动速度
 */
public class TangentInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) Math.tan((input * 2 - 1) / 4 * Math.PI) / 2 + 0.5f;
    }
}
