package com.talrato.illustration.testsupport;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: Android answers whether a host is written as an IP address by its text alone.
 * Robolectric's answer resolves the name, so that "localhost" counts as an IP, and the OSS SDK
 * then refuses https to the API stand-in's upload port.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.matches("[0-9a-fA-F:.]*:[0-9a-fA-F:.]*");
    }
}
