package com.talrato.illustration.common.event;

/**
 * Has no state; getCount ends only by throwing, never by returning.
 */
public class CountSource {
    public int getCount() {
        // Always throws a NullPointerException.
        throw null;
    }
}
