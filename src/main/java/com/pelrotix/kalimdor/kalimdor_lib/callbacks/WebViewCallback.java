/*
 * Contract a host supplies to receive X5 web view events. These cover page start and finish,
 * response headers, file chooser requests, full-screen custom views, load progress, title changes,
 * and opening and closing windows. The host also provides the Context to work in.
 */
package com.pelrotix.kalimdor.kalimdor_lib.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebChromeClient;

import java.util.Map;

public interface WebViewCallback {

  void onPageStarted(WebView webView, String url, Bitmap bitmap);

  void onPageFinished(WebView webView, String url);

  void onHeadersReceived(Map<String, String> headers);

  /**
   * The value callback here is the platform's android.webkit type, while the web view and chooser
   * params are the X5 types.
   */
  void onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                         WebChromeClient.FileChooserParams fileChooserParams);

  void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback);

  void onHideCustomView();

  void onProgressChanged(WebView view, int progress);

  // Page Title
  void setTitle(String title);

  void onCreateWindow(WebView view,
                      boolean isDialog,
                      boolean isUserGesture,
                      Message resultMsg);

  void onCloseWindow();

  Context getContext();
}
