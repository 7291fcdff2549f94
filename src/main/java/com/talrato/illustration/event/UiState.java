package com.talrato.illustration.event;

/**
 * Holds a count and a flag, which stay 0 and false until set.
 */
public class UiState {
    private int count;
    private boolean flag;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFlag(boolean flag){
        this.flag=flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
