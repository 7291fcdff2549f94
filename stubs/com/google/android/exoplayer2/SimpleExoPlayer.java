// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2): a view of an android.media.MediaPlayer whose owner forwards its prepared, completion and error callbacks here, heard by listeners as player states.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private final MediaPlayer mediaPlayer;
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean prepared;

    public SimpleExoPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    /** The media's length in ms, 0 until it is prepared. */
    public long getDuration() {
        // Gives 0 before onPrepared, where ExoPlayer gives C.TIME_UNSET while the duration is
        // unknown.
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(true, STATE_READY);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        for (Player.EventListener listener : listeners) {
            // Reports playWhenReady as false on end; ExoPlayer leaves playWhenReady unchanged and
            // only moves to STATE_ENDED.
            listener.onPlayerStateChanged(false, STATE_ENDED);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        ExoPlaybackException error = new ExoPlaybackException("MediaPlayer error " + what + "/" + extra);
        for (Player.EventListener listener : listeners) {
            listener.onPlayerError(error);
            listener.onPlayerStateChanged(false, STATE_IDLE);
        }
        return true;
    }
}
