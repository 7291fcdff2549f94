package com.talrato.illustration.common.network;

/**
 * {@link RequestBuilder} under the name some callers use.
 */
public class HttpRequestBuilder extends RequestBuilder {
}
