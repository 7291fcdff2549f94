package com.talrato.illustration.common.event;

/**
 * Public mutable pid and likeStatus, stored as given without any checks.
 */
public class LabelCount {
    public String pid;
    public int likeStatus;

    public LabelCount(String pid, int likeStatus) {
        this.pid = pid;
        this.likeStatus = likeStatus;
    }
}
