package com.talrato.illustration.common.videolib.controller;

import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * A part of the controller's UI that follows the play state (DKPlayer's control component).
 */
public interface VideoControllerComponent extends IControlComponent {
}
