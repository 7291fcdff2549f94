/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.pelrotix.kalimdor.kalimdor_lib.model;

public interface KalimdorListener {
}
