package com.talrato.illustration.common.event;

/**
 * active starts false and changes only through setActive.
 */
public class ActiveState {
    private boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean getActive() {
        return active;
    }
}
