/*
 * Extends the app bar's coordinator behavior so that a fling in progress stops when a new touch or
 * nested scroll begins. Nested scrolling that follows a fling is ignored. A TYPE_NON_TOUCH
 * pre-scroll marks isFling, and the next intercepted touch event copies that into skipScroll.
 * While skipScroll is set, both nested scroll callbacks bypass the superclass, and
 * onStopNestedScroll clears both flags. stopFling reaches the superclass's private fling runnable
 * and scroller through reflection. For each it tries an older field name first and then a newer
 * one.
 */
package com.talrato.illustration.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FixAppBarBehavior extends AppBarLayout.Behavior {


    /**
     * Recomputed from isFling on every intercepted touch event. While true, onNestedScroll and
     * onNestedPreScroll do not call the superclass.
     */
    private boolean skipScroll;
    /**
     * Set by a non-touch pre-scroll and cleared only in onStopNestedScroll.
     */
    private boolean isFling;

    public FixAppBarBehavior() {
        super();
    }

    public FixAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(parent, child, target, type);
        // Both flags are reset here, so the next nested scroll is handled normally again.
        isFling = false;
        skipScroll = false;
    }

    /**
     * 如果当前滑动由fling引起，跳过本次滑动
     */
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                  AppBarLayout appBarLayout, View target,
                  int dxConsumed, int dyConsumed,
                  int dxUnconsumed, int dyUnconsumed,
                  int type) {
        if(!skipScroll) {
            super.onNestedScroll(coordinatorLayout, appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }


    /**
     * 如果当前滑动由fling引起，跳过本次滑动
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  AppBarLayout appBarLayout, View target, int dx, int dy,
                                  int[] consumed, int type) {
        // TYPE_NON_TOUCH is treated as fling here. It only sets isFling. skipScroll changes on the next
        // touch event.
        if(type == ViewCompat.TYPE_NON_TOUCH) {
            isFling = true;
        }
        if(!skipScroll) {
            super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
        }
    }

    /**
     * 当down事件发生，停止fling
     * 如果当前滑动由fling产生，跳过下次滑动。
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev){
        // Reset on every event, so skipScroll holds only while isFling is still set.
        skipScroll = false;
        if(isFling){
            skipScroll = true;
        }
        // Only ACTION_DOWN stops the fling; move and up events just pass to the superclass.
        if(ev.getActionMasked() == MotionEvent.ACTION_DOWN){
            stopFling(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * 开始嵌套滑动时停止fling
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                     AppBarLayout appBarLayout, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // The fling is stopped before the superclass decides whether to accept the new nested
        // scroll.
        stopFling(appBarLayout);
        return super.onStartNestedScroll(coordinatorLayout, appBarLayout, directTargetChild, target, nestedScrollAxes, type);
    }

    /**
     * Removes the pending fling runnable from the app bar's queue and sets the field to null, then
     * aborts the scroller if it is still moving. If either field lookup fails or access is
     * refused, the exception is printed and nothing is stopped, because both fields are resolved
     * before anything is changed.
     */
    private void stopFling(AppBarLayout appBarLayout) {

        try {
            final Field flingRunnableField = getFlingRunnableField();
            final Field scrollerField = getScrollerField();
            flingRunnableField.setAccessible(true);
            scrollerField.setAccessible(true);
            final Runnable mFlingRunnable = (Runnable) flingRunnableField.get(this);
            final OverScroller mScroller = (OverScroller) scrollerField.get(this);
            if (mFlingRunnable != null) {
                appBarLayout.removeCallbacks(mFlingRunnable);
                flingRunnableField.set(this, null);
            }
            if (mScroller != null && !mScroller.isFinished()) {
                mScroller.abortAnimation();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private Field getScrollerField() throws NoSuchFieldException {

        try {
            // Looks for "mScroller" two superclasses above the runtime class. If that field is
            // absent, it looks for "scroller" three superclasses above this class. If both are
            // absent, the exception goes to stopFling.
            return this.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
        } catch (NoSuchFieldException e) {
            return FixAppBarBehavior.class.getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
        }
    }

    private Field getFlingRunnableField() throws NoSuchFieldException {
        try {
            // Uses the same two-step lookup as getScrollerField, with the field names
            // "mFlingRunnable" and "flingRunnable".
            return this.getClass().getSuperclass().getSuperclass().getDeclaredField("mFlingRunnable");
        } catch (NoSuchFieldException e) {
            return FixAppBarBehavior.class.getSuperclass().getSuperclass().getSuperclass().getDeclaredField("flingRunnable");
        }
    }

}
