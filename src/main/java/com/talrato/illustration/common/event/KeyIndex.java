package com.talrato.illustration.common.event;

/**
 * Public mutable uid and followStatus, stored as given without range checks.
 */
public class KeyIndex {

    public String uid;
    public int followStatus;

    public KeyIndex(String uid, int followStatus) {
        this.uid = uid;
        this.followStatus = followStatus;
    }
}
