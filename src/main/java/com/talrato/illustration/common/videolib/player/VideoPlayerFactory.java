/*
 * A single shared factory whose create and createPlayer both return a new VideoPlayer on every
 * call; createPlayer is the method DKPlayer's view calls.
 */
package com.talrato.illustration.common.videolib.player;

import android.content.Context;

import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Makes the players that VideoView and the music screens play through.
 */
public class VideoPlayerFactory extends PlayerFactory<VideoPlayer> {

    private static final VideoPlayerFactory INSTANCE = new VideoPlayerFactory();

    public static VideoPlayerFactory getInstance() {
        return INSTANCE;
    }

    public VideoPlayer create(Context context) {
        return createPlayer(context);
    }

    @Override
    public VideoPlayer createPlayer(Context context) {
        return new VideoPlayer(context);
    }
}
