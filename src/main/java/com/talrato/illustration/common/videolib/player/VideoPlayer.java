package com.talrato.illustration.common.videolib.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Map;

/**
 * One media player over android.media.MediaPlayer. prepare() is asynchronous: start() and pause()
 * before it completes only record whether to play once prepared. getExoPlayer() is the ExoPlayer
 * view of the same player, for listeners written against ExoPlayer's states.
 */
public class VideoPlayer {

    public interface PlayerEventListener {
        void onPrepared();

        void onCompletion();

        void onError();

        void onVideoSizeChanged(int width, int height);
    }

    private final Context context;
    private MediaPlayer mediaPlayer;
    private SimpleExoPlayer exoPlayer;
    private PlayerEventListener eventListener;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean looping;

    public VideoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void initPlayer() {
        mediaPlayer = new MediaPlayer();
        exoPlayer = new SimpleExoPlayer(mediaPlayer);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.setLooping(looping);
                exoPlayer.onPrepared(mp);
                if (eventListener != null) {
                    eventListener.onPrepared();
                }
                if (playWhenReady) {
                    mp.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                exoPlayer.onCompletion(mp);
                if (eventListener != null) {
                    eventListener.onCompletion();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                prepared = false;
                exoPlayer.onError(mp, what, extra);
                if (eventListener != null) {
                    eventListener.onError();
                }
                return true;
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (eventListener != null) {
                    eventListener.onVideoSizeChanged(width, height);
                }
            }
        });
    }

    public void setPlayerEventListener(PlayerEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Replaces the source: whatever was loaded before is reset.
     */
    public void setDataSource(String path, Map<String, String> headers) {
        prepared = false;
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(context, android.net.Uri.parse(path), headers);
        } catch (Exception e) {
            if (eventListener != null) {
                eventListener.onError();
            }
        }
    }

    public void prepare() {
        try {
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            if (eventListener != null) {
                eventListener.onError();
            }
        }
    }

    public void start() {
        playWhenReady = true;
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        playWhenReady = false;
        prepared = false;
        mediaPlayer.stop();
    }

    public void release() {
        prepared = false;
        mediaPlayer.release();
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        mediaPlayer.setLooping(looping);
    }

    public long getPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public SimpleExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public void seekTo(long position) {
        if (prepared) {
            mediaPlayer.seekTo((int) position);
        }
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }
}
