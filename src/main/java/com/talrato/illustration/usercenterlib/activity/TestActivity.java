/*
 * Plays a looping video with a thumbnail on a test screen. initView binds the views and builds a
 * VideoView with a VideoController. playVideo then loads the thumbnail, inserts the player into
 * the container and starts a stream through the cache proxy. The controller reports state changes
 * to playStateListener, which shows or hides the play button, and the activity pauses or resumes
 * playback along with its own lifecycle.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.os.Handler;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.imageloader.ImageLoader;
import com.talrato.illustration.common.imageloader.ImageRequest;
import com.talrato.illustration.common.media.cache.VideoCacheProvider;
import com.talrato.illustration.common.videolib.player.VideoView;
import com.talrato.illustration.common.videoviewer.VideoController;
import com.talrato.illustration.usercenterlib.R;

public class TestActivity extends BKBaseFragmentActivity {

  private static final Handler mHandler = new Handler();

  private ImageView playButton;

  private VideoView videoView;

  private VideoController videoController;

  private void initVideo() {
    playButton = findViewById(R.id.video_start_play);
    videoView = new VideoView<>(getContext());
    videoView.setLooping(true);

    videoController = new VideoController(getContext());
    // The callback is registered before playback starts, so the first prepared or playing event
    // can hide the play button.
    videoController.setmPlayStateCallback(playStateListener);
    videoView.setVideoController(videoController);
    playVideo(0);
  }

  private void playVideo(final int index) {
    FrameLayout mVideoContainer = findViewById(R.id.video_container);
    ImageRequest request = ImageLoader.getInstance().with(this);
    request.load("https://rescartoon.talrato.com/66af21a7c2e54cbb9df577d179c1a380");
    request.into(videoController.getThumb());
    // 断UI跟videoview的连接
    ViewParent parent = videoView.getParent();
    // A View can have only one parent, so a player still attached somewhere else must be detached
    // before the addView call below.
    if (parent instanceof FrameLayout) {
      ((FrameLayout) parent).removeView(videoView);
    }
    // Index 1 places the player after the container's first child. The container must therefore
    // already hold at least one child, or addView throws IndexOutOfBoundsException.
    mVideoContainer.addView(videoView, 1);
    // The remote address is swapped for a proxy URL from the cache provider, and that proxy URL is
    // what the player loads.
    String proxyUrl =
        VideoCacheProvider.getProxy().getProxyUrl("https://rescartoon.talrato.com/d3920348231e417480e61822a2fa4d30.mp4");
    videoView.setUrl(proxyUrl);
    videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
    videoView.start();
  }

  VideoController.PlayStateCallback playStateListener = new VideoController.PlayStateCallback() {
    @Override
    public void onPrepared() {
      playButton.setVisibility(View.GONE);
    }

    @Override
    public void onPlaying() {
      playButton.setVisibility(View.GONE);
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onPaused() {
      playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScreenModeChanged() {
    }

    @Override
    public void onError() {
    }
  };

  public void pauseVideo() {
    // Both fields are null until initView runs. The isPlaying check keeps a pause or resume from
    // being sent when the player is already in that state.
    if (videoView != null && videoController != null) {
      if (videoView.isPlaying()) {
        videoController.pause();
      }
    }
  }

  public void resumeVideo() {
    if (videoView != null && videoController != null) {
      if (!videoView.isPlaying()) {
        videoController.resume();
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.test_layout;
  }

  @Override
  protected View getLayoutView() {
    return null;
  }

  @Override
  protected void initView() {
    ButterKnife.bind(this);
    initVideo();
  }

  @Override
  protected void onPause() {
    super.onPause();
    pauseVideo();
  }

  @Override
  protected void onResume() {
    super.onResume();
    resumeVideo();
  }
}
