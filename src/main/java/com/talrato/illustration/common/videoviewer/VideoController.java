/*
 * Built on DKPlayer's gesture controller: it inflates the cover layout and turns each play-state
 * change into calls on the PlayStateCallback. lastPlayState keeps the previous state so that
 * entering PLAYING can be reported as a start or as a resume. With no callback set, it still shows
 * the cover when idle and hides it while playing. Double taps are consumed whether or not a
 * callback is set. pause and resume act through mControlWrapper and do nothing while it is null.
 */
package com.talrato.illustration.common.videoviewer;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.videolib.controller.GestureVideoController;
import com.talrato.illustration.common.videolib.controller.VideoPlayerState;
import com.talrato.illustration.common.videolib.player.VideoView;

/**
 * Controller of the feed's and the editors' players: it shows the cover, reports each play state
 * to the PlayStateCallback and hands a double tap to it instead of toggling playback.
 */
public class VideoController extends GestureVideoController {

    /**
     * May be null; every use checks.
     */
    private PlayStateCallback mPlayStateCallback;
    private Fragment fragment;
    /**
     * One per controller; callers store the current video id in it.
     */
    private final VideoPlayerState playerState = new VideoPlayerState();
    /**
     * Starts as IDLE, so the first PLAYING is reported as a start.
     */
    private int lastPlayState = VideoView.STATE_IDLE;

    public VideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_controller_layout;
    }

    public void setmPlayStateCallback(PlayStateCallback callback) {
        this.mPlayStateCallback = callback;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public VideoPlayerState getPlayerState() {
        return playerState;
    }

    public ImageView getThumb() {
        // Looked up on every call, in video_controller_layout.
        return findViewById(R.id.thumb);
    }

    public void pause() {
        // Does nothing while mControlWrapper is null.
        if (mControlWrapper != null) mControlWrapper.pause();
    }

    public void resume() {
        if (mControlWrapper != null) mControlWrapper.start();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // super is never called, so a double tap never toggles playback; returning true marks the
        // event as consumed even when no callback is set.
        if (mPlayStateCallback == null) return true;
        mPlayStateCallback.onDoubleTap();
        // Each double tap fires onDoubleTap and then onStarClicked.
        mPlayStateCallback.onStarClicked();
        return true;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // The base class handles the state first, so its components have updated before any
        // callback runs.
        super.onPlayStateChanged(playState);
        // The old state is read before it is overwritten; every state updates it, including states
        // this switch ignores.
        int previous = lastPlayState;
        lastPlayState = playState;
        // A local copy, so if a callback method calls setmPlayStateCallback(null), the rest of the
        // calls still go to the same object.
        PlayStateCallback callback = mPlayStateCallback;
        if (callback == null) {
            if (playState == VideoView.STATE_IDLE) getThumb().setVisibility(VISIBLE);
            if (playState == VideoView.STATE_PLAYING) getThumb().setVisibility(GONE);
            return;
        }
        // Several states fire two calls in a fixed order, so a screen can listen under either
        // name.
        switch (playState) {
            case VideoView.STATE_IDLE:
                getThumb().setVisibility(VISIBLE);
                callback.onShowCover();
                callback.onPlayReset();
                break;
            case VideoView.STATE_PREPARING:
                callback.onLoading();
                callback.onBuffering();
                break;
            case VideoView.STATE_PREPARED:
                callback.onPrepared();
                break;
            case VideoView.STATE_PLAYING:
                getThumb().setVisibility(GONE);
                // Example: PLAYING, then PAUSED, then PLAYING fires onPlayResumed; PREPARED
                // followed by PLAYING, or any other previous state, fires onPlayStarted.
                if (previous == VideoView.STATE_PAUSED) {
                    callback.onPlayResumed();
                } else {
                    callback.onPlayStarted();
                }
                callback.onPlaying();
                break;
            case VideoView.STATE_PAUSED:
                callback.onPlayPaused();
                callback.onPaused();
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                callback.onPlayCompleted();
                // The feed replays from here.
                callback.onPlayStateChanged();
                break;
            case VideoView.STATE_ERROR:
                callback.onPlayError();
                callback.onError();
                break;
        }
    }

    /**
     * The screens that use this controller each listen to some of these; the rest stay no-ops.
     */
    public interface PlayStateCallback {
        default void onPlayStarted() {}
        default void onShowCover() {}
        default void onDoubleTap() {}
        default void onPlayPaused() {}
        default void onPlayCompleted() {}
        default void onPlayStateChanged() {}
        default void onStarClicked() {}
        default void onPlayReset() {}
        default void onPlayResumed() {}
        default void onBuffering() {}
        default void onPlayError() {}
        default void onPrepared() {}
        default void onPlaying() {}
        default void onLoading() {}
        default void onPaused() {}
        default void onScreenModeChanged() {}
        default void onError() {}
    }
}
