package com.talrato.illustration.common.event;

/**
 * Has no fields, so a visibility value can never be read back.
 */
public class VisibilityHolder {
    public void setVisible(boolean visible) {
        // Does nothing with the value.
    }
}
