package com.talrato.illustration.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The app's tab strip over a ViewPager, declared by this name in the layouts.
 */
public class CustomSlidingTablayout extends SlidingTabLayout {
    public CustomSlidingTablayout(Context context) {
        super(context);
    }

    public CustomSlidingTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
