/*
 * Turns native lifecycle callbacks into script calls in the web page. Each lifecycle method passes
 * its own name to dispatchEvent. dispatchEvent wraps that name in a KalimdorInvocation together
 * with a KalimdorMessenger, serialises the invocation to JSON with Gson, and hands the text to
 * dispatchScript. dispatchScript evaluates kalimdor.dispatch(json) on the view's thread and logs
 * the value the script returns. A bridge built with a null view drops every event.
 */
package com.pelrotix.kalimdor.kalimdor_lib;

import android.util.Log;

import com.pelrotix.kalimdor.kalimdor_lib.callbacks.LifecycleListener;
import com.pelrotix.kalimdor.kalimdor_lib.model.KalimdorErrCode;
import com.pelrotix.kalimdor.kalimdor_lib.model.KalimdorInvocation;
import com.pelrotix.kalimdor.kalimdor_lib.model.KalimdorMessenger;
import com.pelrotix.kalimdor.kalimdor_lib.widget.KalidorBaseWebView;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.ValueCallback;

public class KalimdorBridge implements LifecycleListener {

  public static String TAG = "KalimdorWebContainerBridge";
  private KalidorBaseWebView webView;

  public KalimdorBridge(KalidorBaseWebView webView) {
    this.webView = webView;
  }

  public void registerPlugin(KalimdorPlugin plugin) {

  }

  // 执行 js 代码
  public void dispatchScript(String method) {
    if (webView != null) {
      // Posting puts the evaluation on the view's message queue, so callers on other threads can
      // still dispatch.
      webView.post(new Runnable() {
        @Override
        public void run() {
          // The JSON is spliced in without quotes, so the script receives it as an object literal
          // argument rather than as a string.
          webView.evaluateJavascript("kalimdor.dispatch(" + method + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
              Log.e("onReceiveValue", "onReceiveValue: " + value);
            }
          });
        }
      });
    }
  }

  // 触发一个事件, webView朝js访问
  public void dispatchEvent(String data) {
    KalimdorMessenger messenger = new KalimdorMessenger();
    // The messenger gets the success code's text, then the event name as a log entry and as a
    // message, before it is embedded in the invocation.
    messenger.send(KalimdorErrCode.KalimdorPluginSUCCESS.toString());
    messenger.log(data);
    messenger.send((Object) data);

    KalimdorInvocation invocation = new KalimdorInvocation(data, messenger, data);
    Gson g = new Gson();
    String method = g.toJson(invocation);
    dispatchScript(method);
  }

  @Override
  public void onAppBecome() {
    dispatchEvent("onAppBecome");
  }

  @Override
  public void onAppHide() {
    dispatchEvent("onAppHide");
  }

  @Override
  public void onAppShow() {
    dispatchEvent("onAppShow");
  }

  @Override
  public void onPageEnter() {
    dispatchEvent("onPageEnter");
  }

}
