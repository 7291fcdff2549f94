package com.talrato.illustration.testsupport;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part: Android's MediaPlayer answers its playback params (speed 1 until one is set);
 * Robolectric's answers null. Everything else is Robolectric's ShadowMediaPlayer.
 */
@Implements(MediaPlayer.class)
public class ShadowMediaPlayerParams extends ShadowMediaPlayer {

    private PlaybackParams params = new PlaybackParams().setSpeed(1f);

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }
}
