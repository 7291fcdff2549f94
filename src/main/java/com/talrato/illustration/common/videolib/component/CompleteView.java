package com.talrato.illustration.common.videolib.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.videolib.controller.VideoControllerComponent;
import com.talrato.illustration.common.videolib.player.VideoView;

/**
 * Shown when playback has completed; its button plays the video again.
 */
public class CompleteView extends FrameLayout implements VideoControllerComponent {

    private VideoView videoView;

    public CompleteView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.videolib_complete_view, this, true);
        setVisibility(GONE);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView != null) {
                    videoView.replay();
                }
            }
        });
    }

    @Override
    public void attach(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(long duration, long position) {
    }
}
