package com.talrato.illustration.common.videolib.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.videolib.controller.VideoControllerComponent;
import com.talrato.illustration.common.videolib.player.VideoView;

/**
 * The cover (R.id.thumb) and a play button before playback; a loading bar while preparing.
 */
public class PrepareView extends FrameLayout implements VideoControllerComponent {

    private VideoView videoView;
    private final View thumb;
    private final View startPlay;
    private final View loading;

    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.videolib_prepare_view, this, true);
        thumb = findViewById(R.id.thumb);
        startPlay = findViewById(R.id.start_play);
        loading = findViewById(R.id.loading);
        startPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView != null) {
                    videoView.start();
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
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
                setVisibility(VISIBLE);
                thumb.setVisibility(VISIBLE);
                startPlay.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                startPlay.setVisibility(GONE);
                loading.setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void setProgress(long duration, long position) {
    }
}
