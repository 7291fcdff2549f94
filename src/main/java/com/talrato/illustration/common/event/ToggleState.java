package com.talrato.illustration.common.event;

/**
 * changed starts false and changes only through setChanged.
 */
public class ToggleState {
    private boolean changed;

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean getChanged() {
        return changed;
    }
}
