package com.talrato.illustration.common.event;

/**
 * The flag is set only by the constructor; there is no setter.
 */
public class FlagHolder {
    private boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
