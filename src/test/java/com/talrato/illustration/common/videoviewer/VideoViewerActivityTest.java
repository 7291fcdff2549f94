/*
 * Opens VideoViewerActivity on video work 5009 of user 1001 against the server from CommonStandIn
 * and checks its RecyclerView feed. The first test waits until the adapter holds at least one
 * item. The second signs in and finds the VideoController inside the feed by walking the view
 * tree. It sends that controller a double tap and expects the star toast and a count one higher in
 * the first row. The server's reset is called before and after the star so it does not carry into
 * other tests.
 */
package com.talrato.illustration.common.videoviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.common.R;
import com.talrato.illustration.testsupport.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The video viewer on video work 5009 from the API server stand-in: the feed of videos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoViewerActivityTest {

    @Test
    public void feedsTheVideosFromTheServer() throws Exception {
        CommonStandIn.start();
        RecyclerView feed = openFeed();
        assertTrue(CommonStandIn.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0));
    }

    /** A double tap stars the video playing: the count goes up by one and stays up once the server answers. */
    @Test
    public void doubleTapStarsTheVideo() throws Exception {
        CommonStandIn.start().reset();
        ApiStandIn.loginAsTestUser();
        RecyclerView feed = openFeed();
        // Waits until a VideoController shows up anywhere inside the feed.
        assertTrue(CommonStandIn.waitFor(() -> controllerIn(feed) != null));
        // The first child row holds the video the double tap applies to.
        TextView count = feed.getChildAt(0).findViewById(R.id.video_star_count);
        int before = Integer.parseInt(count.getText().toString());

        // The double tap goes straight to the controller with a null MotionEvent.
        controllerIn(feed).onDoubleTap(null);
        assertTrue(CommonStandIn.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(feed.getContext().getString(R.string.do_star_desc), ShadowToast.getTextOfLatestToast());
        // Checked after the toast has appeared, e.g. 3 now reads 4.
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        CommonStandIn.start().reset();
    }

    /** Opens the viewer on work 5009 of user 1001 and gives its feed. */
    private static RecyclerView openFeed() {
        // Each source reports 4000 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewerActivity.class)
                .putExtra("videoPid", "5009").putExtra("uid", "1001");
        VideoViewerActivity activity = Robolectric.buildActivity(VideoViewerActivity.class, intent).setup().get();
        return activity.findViewById(R.id.video_viewer_recycler);
    }

    /**
     * Depth-first search that checks a view before its children and returns the first
     * VideoController found, or null if there is none.
     */
    private static VideoController controllerIn(View view) {
        if (view instanceof VideoController) {
            return (VideoController) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoController found = controllerIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
