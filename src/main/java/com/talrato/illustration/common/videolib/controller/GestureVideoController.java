package com.talrato.illustration.common.videolib.controller;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.talrato.illustration.common.videolib.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller laid over a VideoView: a tap shows or hides the components, a double tap plays or
 * pauses. The components follow the play state and, while shown, the progress.
 */
public abstract class GestureVideoController extends FrameLayout {

    private static final int HIDE_DELAY_MS = 4000;
    private static final int PROGRESS_INTERVAL_MS = 1000;

    protected VideoView videoView;
    private final List<VideoControllerComponent> components = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private boolean showing;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (videoView == null) {
                return;
            }
            for (VideoControllerComponent component : components) {
                component.setProgress(videoView.getDuration(), videoView.getCurrentPosition());
            }
            if (videoView.isPlaying()) {
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public GestureVideoController(Context context) {
        super(context);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (showing) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onDoubleTapped();
                return true;
            }
        });
    }

    protected abstract int getLayoutId();

    public void setMediaPlayer(VideoView videoView) {
        this.videoView = videoView;
        for (VideoControllerComponent component : components) {
            component.attach(videoView);
        }
    }

    /**
     * A private component is only driven: its view stays where it is (e.g. in the item layout).
     */
    public void addControlComponent(VideoControllerComponent component, boolean isPrivate) {
        components.add(component);
        if (videoView != null) {
            component.attach(videoView);
        }
        if (!isPrivate) {
            addView(component.getView(), 0);
        }
    }

    public void addControlComponents(VideoControllerComponent... components) {
        for (VideoControllerComponent component : components) {
            addControlComponent(component, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    protected void onDoubleTapped() {
        togglePlay();
    }

    public void togglePlay() {
        if (videoView == null) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
        for (VideoControllerComponent component : components) {
            component.onVisibilityChanged(true);
        }
        removeCallbacks(progressRunnable);
        post(progressRunnable);
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    public void hide() {
        showing = false;
        removeCallbacks(hideRunnable);
        removeCallbacks(progressRunnable);
        for (VideoControllerComponent component : components) {
            component.onVisibilityChanged(false);
        }
    }

    /**
     * Called by the VideoView on each change of its play state.
     */
    public void setPlayState(int playState) {
        for (VideoControllerComponent component : components) {
            component.onPlayStateChanged(playState);
        }
        if (playState == VideoView.STATE_PLAYING && showing) {
            removeCallbacks(progressRunnable);
            post(progressRunnable);
        }
        onPlayStateChanged(playState);
    }

    protected void onPlayStateChanged(int playState) {
    }
}
