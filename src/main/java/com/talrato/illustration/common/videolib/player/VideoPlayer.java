/*
 * Wraps a MediaPlayer so DKPlayer's video view can drive it. initPlayer must run before any other
 * call, because it creates the MediaPlayer and attaches its listeners. Two flags carry state
 * between calls: prepared guards every query and command that MediaPlayer accepts only after
 * preparation, and playWhenReady keeps the latest start or pause so the prepared callback can act
 * on it. Each MediaPlayer callback goes first to the exoPlayer mirror and then to
 * mPlayerEventListener. Failures in setDataSource and prepareAsync, and the player's own errors,
 * all end in error().
 */
package com.talrato.illustration.common.videolib.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * DKPlayer's player over android.media.MediaPlayer. prepare() is asynchronous and plays once
 * prepared, as VideoView expects; start() and pause() before then only record whether to play.
 * getExoPlayer() is the ExoPlayer view of the same player, for listeners written against
 * ExoPlayer's states.
 */
public class VideoPlayer extends AbstractPlayer {

    private final Context context;
    private MediaPlayer mediaPlayer;
    private SimpleExoPlayer exoPlayer;
    /**
     * Set only in onPrepared and cleared by the error listener, stop, reset and release. While it
     * is false, position, duration and speed read as 0, 0 and 1, and seeks and speed changes are
     * dropped.
     */
    private boolean prepared;
    /**
     * Set true by prepareAsync and start, and false by pause and stop. onPrepared reads it once to
     * decide whether playback begins.
     */
    private boolean playWhenReady;
    /**
     * reset() leaves this untouched, so after a new source is set it still holds the old source's
     * value until the new source sends its first update.
     */
    private int bufferedPercent;

    public VideoPlayer(Context context) {
        // The application context is kept so the player holds no activity; setDataSource uses it
        // to resolve the URI.
        this.context = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        // Each call makes a new MediaPlayer and mirror; the fields keep only the latest pair.
        mediaPlayer = new MediaPlayer();
        exoPlayer = new SimpleExoPlayer(mediaPlayer);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Set before the listeners run, so a listener that calls getDuration or seekTo
                // from onPrepared sees a prepared player.
                prepared = true;
                exoPlayer.onPrepared(mp);
                if (mPlayerEventListener != null) {
                    mPlayerEventListener.onPrepared();
                }
                // Example: prepareAsync and then pause before preparation ends leaves this false,
                // so the video stays paused and no rendering-start event is sent.
                if (playWhenReady) {
                    mp.start();
                    if (mPlayerEventListener != null) {
                        // Rendering start is reported as soon as start() is called, with 0 as the
                        // extra; no info listener is registered on the MediaPlayer.
                        mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
                    }
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                exoPlayer.onCompletion(mp);
                if (mPlayerEventListener != null) {
                    mPlayerEventListener.onCompletion();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Clearing the flag makes the getters return their defaults and makes start and
                // seekTo leave the failed player alone.
                prepared = false;
                exoPlayer.onError(mp, what, extra);
                error();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (mPlayerEventListener != null) {
                    mPlayerEventListener.onVideoSizeChanged(width, height);
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // Kept for getBufferedPercentage.
                bufferedPercent = percent;
            }
        });
    }

    private void error() {
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onError();
        }
    }

    /**
     * Replaces the source: whatever was loaded before is reset.
     */
    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        // MediaPlayer accepts a data source only in its idle state, which reset brings it back to;
        // reset also clears prepared.
        reset();
        try {
            mediaPlayer.setDataSource(context, android.net.Uri.parse(path), headers);
        } catch (Exception e) {
            // A bad path or an I/O failure is reported to the listener instead of thrown, and the
            // player stays reset.
            error();
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        reset();
        try {
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            error();
        }
    }

    public void prepare() {
        prepareAsync();
    }

    @Override
    public void prepareAsync() {
        // Preparing means play once ready; a later pause or stop overrides this.
        playWhenReady = true;
        try {
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            error();
        }
    }

    @Override
    public void start() {
        playWhenReady = true;
        // Before preparation only the wish to play is recorded; onPrepared starts playback.
        if (prepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        playWhenReady = false;
        // Skipped unless the player is actually playing.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        playWhenReady = false;
        // After stop, MediaPlayer must be prepared again, so clearing the flag makes start only
        // record the wish to play.
        prepared = false;
        mediaPlayer.stop();
    }

    @Override
    public void reset() {
        prepared = false;
        mediaPlayer.reset();
    }

    @Override
    public void release() {
        // After release this MediaPlayer cannot be used again; initPlayer must run to get a new
        // one.
        prepared = false;
        mediaPlayer.release();
    }

    @Override
    public boolean isPlaying() {
        // Checks the flag first so the MediaPlayer is never queried before it is prepared.
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public long getPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getCurrentPosition() {
        // Milliseconds, or 0 before preparation.
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public SimpleExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercent;
    }

    @Override
    public void seekTo(long position) {
        if (prepared) {
            // The position in milliseconds is narrowed to int, which covers about 24.8 days.
            mediaPlayer.seekTo((int) position);
        }
    }

    @Override
    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setSpeed(float speed) {
        // A speed set before preparation is not stored, so getSpeed reports 1 until prepared.
        if (prepared) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    @Override
    public float getSpeed() {
        return prepared ? mediaPlayer.getPlaybackParams().getSpeed() : 1f;
    }

    @Override
    public long getTcpSpeed() {
        // Network speed is not measured here.
        return 0;
    }
}
