/*
 * Video view whose constructors install the shared VideoPlayerFactory, so every player it creates
 * is a VideoPlayer.
 */
package com.talrato.illustration.common.videolib.player;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * DKPlayer's video view, playing through this app's VideoPlayer.
 */
public class VideoView<P extends VideoPlayer> extends BaseVideoView<P> {

    public VideoView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unchecked")
    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast is unchecked: the factory always returns a plain VideoPlayer, whatever P is.
        setPlayerFactory((PlayerFactory<P>) VideoPlayerFactory.getInstance());
    }

    /** Plays again from the start. */
    public void replay() {
        replay(true);
    }
}
