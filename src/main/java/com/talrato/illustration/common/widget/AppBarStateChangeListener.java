/*
 * Turns the app bar's continuous vertical offset into three states and calls onStateChanged only
 * when the state differs from the last one seen.
 */
package com.talrato.illustration.common.widget;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE, so a first callback at a part-scrolled offset does not fire onStateChanged.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offsets run from 0 down to minus the total scroll range; with range 300, 0 gives
        // EXPANDED, -120 IDLE and -300 COLLAPSED.
        if (i == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }

    /**
     * Called once per transition, never twice in a row for the same state.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
