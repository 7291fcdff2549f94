/*
 * Runs the video library under Robolectric, with ShadowMediaPlayer reporting every source as 4000
 * ms long. The first test plays a URL through VideoView with an anonymous GestureVideoController
 * that records each play state it is told about. It then pauses and releases and compares the
 * whole sequence. The second drives a VideoPlayer from VideoPlayerFactory directly, pausing
 * between prepare and the looper running. The ExoPlayer must reach READY with a 4000 ms duration,
 * yet not play until start is called.
 */
package com.talrato.illustration.common.videolib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.Player;
import com.talrato.illustration.common.videolib.controller.GestureVideoController;
import com.talrato.illustration.common.videolib.player.VideoPlayer;
import com.talrato.illustration.common.videolib.player.VideoPlayerFactory;
import com.talrato.illustration.common.videolib.player.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Every source prepares as 4000 ms with no preparation delay, which is where the durations
        // asserted below come from.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    /** The shared VideoView plays a URL and its controller hears each state. */
    @Test
    public void videoViewPlaysPausesAndReleases() {
        final List<Integer> states = new ArrayList<>();
        GestureVideoController controller = new GestureVideoController(context) {
            @Override
            protected int getLayoutId() {
                // Layout id 0: the test uses this controller only for its state callbacks.
                return 0;
            }

            @Override
            protected void onPlayStateChanged(int playState) {
                // Records every state in order for the sequence check at the end.
                states.add(playState);
            }
        };
        VideoView<VideoPlayer> videoView = new VideoView<>(context);
        videoView.setVideoController(controller);
        videoView.setUrl("http://127.0.0.1/video/1.mp4");
        videoView.start();
        // Preparation completes only when the main looper runs, so isPlaying is checked after
        // draining it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(videoView.isPlaying());
        assertEquals(4000, videoView.getDuration());

        videoView.pause();
        assertFalse(videoView.isPlaying());
        videoView.release();
        // Expected order is preparing, prepared, playing, paused, then idle after release; a
        // missing or extra state fails the list comparison.
        assertEquals(List.of(VideoView.STATE_PREPARING, VideoView.STATE_PREPARED, VideoView.STATE_PLAYING,
                VideoView.STATE_PAUSED, VideoView.STATE_IDLE), states);
    }

    /** A pause before the player is ready keeps it from playing; the ExoPlayer view still hears READY. */
    @Test
    public void pauseBeforeReadyHoldsPlaybackAndExoPlayerHearsReady() {
        VideoPlayer player = VideoPlayerFactory.getInstance().create(context);
        player.initPlayer();
        // An array so the listener can write to it; -1 means READY was never heard.
        final long[] readyDuration = {-1};
        player.getExoPlayer().addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_READY) {
                    readyDuration[0] = player.getExoPlayer().getDuration();
                }
            }
        });
        player.setDataSource("http://127.0.0.1/music/1.mp3", new HashMap<String, String>());
        player.prepare();
        // Paused before the looper runs, so before the player can be ready.
        player.pause();
        shadowOf(Looper.getMainLooper()).idle();
        // READY still arrives, carrying the 4000 ms duration.
        assertEquals(4000, readyDuration[0]);
        assertFalse(player.isPlaying());

        // start after the hold begins playback at once.
        player.start();
        assertTrue(player.isPlaying());
    }
}
