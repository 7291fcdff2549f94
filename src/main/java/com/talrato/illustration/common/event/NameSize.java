package com.talrato.illustration.common.event;

/**
 * Public mutable name and size, stored as given without range checks.
 */
public class NameSize {
    public String name;
    public int size;

    public NameSize(String name, int size) {
        this.name = name;
        this.size = size;
    }
}
