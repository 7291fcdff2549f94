package com.talrato.illustration.common.utils;

/**
 * {@link PreferenceUtils} under the name that some callers use.
 */
public class SpUtils extends PreferenceUtils {
}
