package com.talrato.illustration.common.event;

/**
 * Public mutable pid and starStatus, stored as given without range checks.
 */
public class NameSize {
    public String pid;
    public int starStatus;

    public NameSize(String pid, int starStatus) {
        this.pid = pid;
        this.starStatus = starStatus;
    }
}
