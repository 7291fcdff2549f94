/*
 * Empty subclass of the X5 ProxyWebViewClientExtension that overrides nothing.
 */
package com.pelrotix.kalimdor.kalimdor_lib.webview;

public class KalimdorClientBase extends com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension {

}
