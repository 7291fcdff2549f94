package com.talrato.illustration.common.videolib.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.videolib.controller.VideoControllerComponent;
import com.talrato.illustration.common.videolib.player.VideoView;

import java.util.Locale;

/**
 * The bottom bar shown with the controller: play/pause, elapsed time, seek bar, duration.
 */
public class VodControlView extends FrameLayout implements VideoControllerComponent {

    private VideoView videoView;
    private final View bottomContainer;
    private final TextView playButton;
    private final TextView currTime;
    private final TextView totalTime;
    private final SeekBar seekBar;
    private boolean dragging;

    public VodControlView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.videolib_vod_control_view, this, true);
        bottomContainer = findViewById(R.id.bottom_container);
        playButton = findViewById(R.id.iv_play);
        currTime = findViewById(R.id.curr_time);
        totalTime = findViewById(R.id.total_time);
        seekBar = findViewById(R.id.seekBar);
        bottomContainer.setVisibility(GONE);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) {
                    return;
                }
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && videoView != null) {
                    currTime.setText(format(videoView.getDuration() * progress / bar.getMax()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                if (videoView != null) {
                    videoView.seekTo(videoView.getDuration() * bar.getProgress() / bar.getMax());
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
        bottomContainer.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            bottomContainer.setVisibility(GONE);
            seekBar.setProgress(0);
        }
        playButton.setText(playState == VideoView.STATE_PLAYING ? R.string.videolib_pause : R.string.videolib_play);
    }

    @Override
    public void setProgress(long duration, long position) {
        if (dragging || duration <= 0) {
            return;
        }
        seekBar.setProgress((int) (position * seekBar.getMax() / duration));
        currTime.setText(format(position));
        totalTime.setText(format(duration));
    }

    private static String format(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
