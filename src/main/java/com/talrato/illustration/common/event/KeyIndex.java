package com.talrato.illustration.common.event;

/**
 * Public mutable key and index, stored as given without range checks.
 */
public class KeyIndex {

    public String key;
    public int index;

    public KeyIndex(String key, int index) {
        this.key = key;
        this.index = index;
    }
}
