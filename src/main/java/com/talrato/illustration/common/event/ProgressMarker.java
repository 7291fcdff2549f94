/*
 * Empty class: it has no fields or methods, only the implicit no-argument constructor.
 */
package com.talrato.illustration.common.event;

public class ProgressMarker {
}
