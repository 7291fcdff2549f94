/*
 * Dialog fragment that hosts the layout's web view and forwards its own lifecycle to the view's
 * lifecycle listener. Start reports become and then show, and pause reports hide. onCreateView
 * assigns the web view, so it must run before loadUrl, onStart or onPause.
 */
package com.pelrotix.kalimdor.kalimdor_lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.pelrotix.kalimdor.kalimdor_lib.widget.KalidorWebView;

public abstract class KalimdorFragment extends AppCompatDialogFragment implements KalidorWebView.OnBackListener {

  protected KalidorWebView webView;
  protected boolean initialized = false;

  public abstract void onFirstVisible();

  @Override
  public void onBack() {

  }

  public KalidorWebView getWebView() {
    return webView;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_kalidor, container, false);
    webView = view.findViewById(R.id.webview_parent);
    webView.getPageView().setActivity(getActivity());
    webView.getPageView().setShowBackBar(true);
    webView.setOnBackListener(this);
    return view;
  }

  public void loadUrl(String url) {
    webView.loadUrl(url);
  }

  @Override
  public void onPause() {
    super.onPause();
    webView.getLifecycleListener().onAppHide();
  }

  @Override
  public void onResume() {
    super.onResume();
    // onFirstVisible runs once, on the first resume while the user-visible hint is set, and the
    // flag stops later resumes from repeating it.
    if (!initialized && getUserVisibleHint()) {
      initialized = true;
      onFirstVisible();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    webView.getLifecycleListener().onAppBecome();
    webView.getLifecycleListener().onAppShow();
  }

}
