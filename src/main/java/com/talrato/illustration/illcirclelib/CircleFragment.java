/*
 * Web-container fragment whose initUrl passes one fixed test address to the inherited loadUrl.
 */
package com.talrato.illustration.illcirclelib;

import com.pelrotix.kalimdor.kalimdor_lib.KalimdorWebContainerViewFragment;

public class CircleFragment extends KalimdorWebContainerViewFragment{

    @Override
    public void initUrl() {
        loadUrl("http://test.circle.example/#/");
    }
}
