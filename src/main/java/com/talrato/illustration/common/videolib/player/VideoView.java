package com.talrato.illustration.common.videolib.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.talrato.illustration.common.videolib.controller.GestureVideoController;

import java.util.HashMap;

/**
 * Plays one URL on a TextureView through a VideoPlayer and reports each play state to its
 * controller.
 */
public class VideoView<P extends VideoPlayer> extends FrameLayout implements VideoPlayer.PlayerEventListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    private P player;
    private GestureVideoController controller;
    private TextureView textureView;
    private Surface surface;
    private String url;
    private boolean looping;
    private boolean mute;
    private int screenScaleType = SCREEN_SCALE_DEFAULT;
    private int videoWidth;
    private int videoHeight;
    private int playState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setVolume(mute ? 0f : 1f);
        }
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
        applyScale();
    }

    public void setVideoController(GestureVideoController controller) {
        removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * From idle or error this prepares the URL and plays once prepared; from pause it resumes.
     */
    public void start() {
        if (playState == STATE_IDLE || playState == STATE_ERROR) {
            if (url == null) {
                return;
            }
            startPrepare();
        } else if (player != null && playState != STATE_PREPARING) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    @SuppressWarnings("unchecked")
    private void startPrepare() {
        player = (P) VideoPlayerFactory.getInstance().create(getContext());
        player.setPlayerEventListener(this);
        player.initPlayer();
        addDisplay();
        player.setDataSource(url, new HashMap<String, String>());
        player.setLooping(looping);
        if (mute) {
            player.setVolume(0f);
        }
        player.prepare();
        player.start();
        setPlayState(STATE_PREPARING);
    }

    private void addDisplay() {
        if (textureView != null) {
            removeView(textureView);
        }
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void pause() {
        if (player != null && isPlaying()) {
            player.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    /**
     * Plays the current URL again from its start.
     */
    public void replay() {
        if (player != null && playState != STATE_ERROR) {
            player.seekTo(0);
            player.start();
            setPlayState(STATE_PLAYING);
        } else {
            start();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (textureView != null) {
            removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return player != null && playState == STATE_PLAYING;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return player != null ? player.getPosition() : 0;
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public int getCurrentPlayState() {
        return playState;
    }

    private void setPlayState(int playState) {
        this.playState = playState;
        if (controller != null) {
            controller.setPlayState(playState);
        }
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        applyScale();
    }

    /**
     * Centre-crop scales the picture up until it covers the view; otherwise it fits inside.
     */
    private void applyScale() {
        if (textureView == null || videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scaleX = (float) videoWidth / getWidth();
        float scaleY = (float) videoHeight / getHeight();
        float fit = screenScaleType == SCREEN_SCALE_CENTER_CROP ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
        textureView.setScaleX(scaleX / fit);
        textureView.setScaleY(scaleY / fit);
    }
}
