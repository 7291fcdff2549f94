package com.talrato.illustration.common.event;

/**
 * show is set only by the constructor; there is no setter.
 */
public class FlagHolder {
    private boolean show;

    public FlagHolder(boolean show) {
        this.show = show;
    }

    public boolean getShow() {
        return show;
    }
}
