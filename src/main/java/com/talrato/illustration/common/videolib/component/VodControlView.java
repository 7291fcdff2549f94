package com.talrato.illustration.common.videolib.component;

import android.content.Context;

import com.talrato.illustration.common.videolib.controller.VideoControllerComponent;

/**
 * DKPlayer's play bar (play and pause, position, seek bar), as a component of this app's controllers.
 */
public class VodControlView extends xyz.doikki.videocontroller.component.VodControlView implements VideoControllerComponent {

    public VodControlView(Context context) {
        super(context);
    }
}
