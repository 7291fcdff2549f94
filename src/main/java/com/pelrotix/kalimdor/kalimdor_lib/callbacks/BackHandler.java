/*
 * Asked whether navigation may pop back to a given zero-based stack index.
 */
package com.pelrotix.kalimdor.kalimdor_lib.callbacks;

public interface BackHandler {
    boolean canPopTo(int index);
}
