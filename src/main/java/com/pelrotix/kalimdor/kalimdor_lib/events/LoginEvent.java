/*
 * Empty marker event posted on the default EventBus when navigation hits a login URL.
 */
package com.pelrotix.kalimdor.kalimdor_lib.events;

public class LoginEvent {
}
