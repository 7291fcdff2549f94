package com.talrato.illustration.common.videolib.controller;

import android.view.View;

import com.talrato.illustration.common.videolib.player.VideoView;

/**
 * A part of the controller's UI that follows the play state.
 */
public interface VideoControllerComponent {

    void attach(VideoView videoView);

    View getView();

    void onVisibilityChanged(boolean isVisible);

    void onPlayStateChanged(int playState);

    void setProgress(long duration, long position);
}
