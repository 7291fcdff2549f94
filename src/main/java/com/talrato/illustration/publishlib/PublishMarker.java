/*
 * Empty interface with no members.
 */
package com.talrato.illustration.publishlib;

public interface PublishMarker {
}
