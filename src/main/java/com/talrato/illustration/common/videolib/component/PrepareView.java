package com.talrato.illustration.common.videolib.component;

import android.content.Context;
import android.util.AttributeSet;

import com.talrato.illustration.common.videolib.controller.VideoControllerComponent;

/**
 * DKPlayer's cover (R.id.thumb) with its start button and loading state, as a component of this
 * app's controllers.
 */
public class PrepareView extends xyz.doikki.videocontroller.component.PrepareView implements VideoControllerComponent {

    public PrepareView(Context context) {
        super(context);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
