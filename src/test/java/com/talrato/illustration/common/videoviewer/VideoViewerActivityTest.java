package com.talrato.illustration.common.videoviewer;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The video viewer on video work 5009 from the API server stand-in: the feed of videos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoViewerActivityTest {

    @Test
    public void feedsTheVideosFromTheServer() throws Exception {
        CommonStandIn.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewerActivity.class)
                .putExtra("videoPid", "5009").putExtra("uid", "1001");
        VideoViewerActivity activity = Robolectric.buildActivity(VideoViewerActivity.class, intent).setup().get();
        RecyclerView feed = activity.findViewById(R.id.video_viewer_recycler);
        assertTrue(CommonStandIn.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0));
    }
}
