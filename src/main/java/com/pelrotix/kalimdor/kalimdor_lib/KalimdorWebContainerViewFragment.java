/*
 * Hosts a web page inside a fragment. onCreateView inflates the layout, finds the web view, gives
 * its page view the hosting activity, registers this fragment for back events, and then calls the
 * subclass's initUrl(). Because initUrl() runs last, a subclass can call loadUrl() from it once
 * the web view has been set.
 */
package com.pelrotix.kalimdor.kalimdor_lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelrotix.kalimdor.kalimdor_lib.widget.KalidorWebView;

/**
 * H5 页容器 as a fragment: the subclass names its page in initUrl().
 */
public abstract class KalimdorWebContainerViewFragment extends Fragment implements KalidorWebView.OnBackListener {

    /**
     * Set in onCreateView, so loadUrl() needs the view to have been created first.
     */
    private KalidorWebView webView;

    public abstract void initUrl();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kalidor, container, false);
        webView = view.findViewById(R.id.webview_parent);
        webView.getPageView().setActivity(getActivity());
        // The web view reports back events to onBack(), which does nothing here unless a subclass
        // overrides it.
        webView.setOnBackListener(this);
        initUrl();
        return view;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onBack() {
    }
}
