package com.talrato.illustration.common.network;

/**
 * {@link JsonUtils} under the name that some callers use.
 */
public class TemplateSerializer extends JsonUtils {
}
