package com.talrato.illustration.common.event;

/**
 * showUserCenter starts false and changes only through setShowUserCenter.
 */
public class SwitchState {
    private boolean showUserCenter;

    public void setShowUserCenter(boolean showUserCenter) {
        this.showUserCenter = showUserCenter;
    }

    public boolean getShowUserCenter() {
        return showUserCenter;
    }
}
