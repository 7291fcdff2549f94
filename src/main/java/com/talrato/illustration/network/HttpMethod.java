package com.talrato.illustration.network;

/**
 * HttpRequest.execute handles only GET, POST, PUT_RAM and UPLOAD. The others make no call.
 */
public enum HttpMethod {
    GET,            // GET 请求
    POST,           // POST Form 请求
    POST_RAW,       // POST Body 请求
    PUT,            // PUT Form 请求
    PUT_RAM,        // PUT Body 请求
    DELETE,         // DELETE 请求
    UPLOAD          // UPLOAD 上传
}
