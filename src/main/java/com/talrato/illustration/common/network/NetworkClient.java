package com.talrato.illustration.common.network;

/**
 * Entry point for requests to the API host: each call gives a new {@link RequestBuilder}
 * (typed so that it can be held as RequestBuilder, HttpRequestBuilder or NetworkRequestBuilder).
 */
public class NetworkClient {

    public static NetworkRequestBuilder newRequest() {
        return new NetworkRequestBuilder();
    }

    public static NetworkRequestBuilder builder() {
        return newRequest();
    }

    public static NetworkRequestBuilder newBuilder() {
        return newRequest();
    }

    public static NetworkRequestBuilder newRequestBuilder() {
        return newRequest();
    }
}
