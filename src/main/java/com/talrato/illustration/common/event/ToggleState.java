package com.talrato.illustration.common.event;

/**
 * enabled starts false and changes only through setEnabled.
 */
public class ToggleState {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
