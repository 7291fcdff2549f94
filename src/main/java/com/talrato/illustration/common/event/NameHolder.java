package com.talrato.illustration.common.event;

/**
 * pid stays null until setPid is called with a value.
 */
public class NameHolder {
    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
