// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2): a playback failure, carrying the platform player's error codes.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
