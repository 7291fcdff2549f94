package com.talrato.illustration.common.event;

/**
 * checked starts false and changes only through setChecked.
 */
public class SwitchState {
    private boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getChecked() {
        return checked;
    }
}
