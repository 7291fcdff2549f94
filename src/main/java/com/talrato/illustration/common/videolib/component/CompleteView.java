package com.talrato.illustration.common.videolib.component;

import android.content.Context;

import com.talrato.illustration.common.videolib.controller.VideoControllerComponent;

/**
 * DKPlayer's end-of-video overlay (replay), as a component of this app's controllers.
 */
public class CompleteView extends xyz.doikki.videocontroller.component.CompleteView implements VideoControllerComponent {

    public CompleteView(Context context) {
        super(context);
    }
}
