package com.talrato.illustration.common.event;

/**
 * Public mutable label and count, stored as given without any checks.
 */
public class LabelCount {
    public String label;
    public int count;

    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
