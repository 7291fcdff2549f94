package com.talrato.illustration.common.videolib.player;

import android.content.Context;

/**
 * Makes the players that VideoView and the music screens play through.
 */
public class VideoPlayerFactory {

    private static final VideoPlayerFactory INSTANCE = new VideoPlayerFactory();

    public static VideoPlayerFactory getInstance() {
        return INSTANCE;
    }

    public VideoPlayer create(Context context) {
        return new VideoPlayer(context);
    }
}
