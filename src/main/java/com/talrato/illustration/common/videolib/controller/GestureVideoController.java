package com.talrato.illustration.common.videolib.controller;

import android.content.Context;

/**
 * DKPlayer's gesture controller: a tap shows or hides the components, a double tap toggles play.
 */
public abstract class GestureVideoController extends xyz.doikki.videoplayer.controller.GestureVideoController {

    public GestureVideoController(Context context) {
        super(context);
    }

    public void addControlComponents(VideoControllerComponent... components) {
        addControlComponent(components);
    }
}
