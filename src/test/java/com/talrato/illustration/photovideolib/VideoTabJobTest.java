/*
 * Hosts VideoFragment in a bare activity and checks the video feed. openTab builds the tab, waits
 * until the feed has items and laid-out children, and returns the pager. One test checks that the
 * first item's player is running. The other resets the server and signs in, then clicks star,
 * follow, comments and picture source, confirming the effects on the server and in child
 * fragments.
 */
package com.talrato.illustration.photovideolib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.common.view.BottomCommentFragment;
import com.talrato.illustration.common.view.PicSourceFragment;
import com.talrato.illustration.common.videolib.player.VideoView;
import com.talrato.illustration.testsupport.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoTabJobTest {

    /**
     * Kept in a field so tests can inspect its child fragment manager after openTab returns.
     */
    private VideoFragment fragment;

    private RecyclerView openTab() throws Exception {
        CommonStandIn.start();
        // Every media source reports 5000 ms with no prepare delay, so the shadow player can
        // start, and the duration assertion relies on this value.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        CommonStandIn.Host activity = Robolectric.buildActivity(CommonStandIn.Host.class).setup().get();
        fragment = new VideoFragment();
        // commitNow attaches the fragment synchronously so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView pager = fragment.requireView().findViewById(R.id.video_recycler);
        // Polls up to 200 times with 20 ms sleeps until the adapter has items and the pager has
        // laid out children, since callers use getChildAt(0).
        for (int i = 0; i < 200 && (pager.getAdapter().getItemCount() == 0 || pager.getChildCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(pager.getAdapter().getItemCount() > 0);
        // One more idle runs work posted after layout, such as starting playback.
        ShadowLooper.idleMainLooper();
        return pager;
    }

    /** The tab loads the video feed from the server and plays the first video in the shared player. */
    @Test
    public void feedLoadsAndFirstVideoPlays() throws Exception {
        RecyclerView pager = openTab();
        ViewGroup container = pager.getChildAt(0).findViewById(R.id.video_container);
        // Assumes the shared player is the container's first child.
        VideoView<?> player = (VideoView<?>) container.getChildAt(0);
        assertTrue(player.isPlaying());
        assertEquals(5000, player.getDuration());
    }

    /** On the first video (5006 by 1003): star and follow reach the server; comments and picture sources open their sheets. */
    @Test
    public void starFollowCommentsAndSourcesOfTheVideo() throws Exception {
        // The server is reset and the user signed in before openTab, so the feed and the clicks
        // act as user 1001 on seed data.
        CommonStandIn.start().reset();
        ApiStandIn.loginAsTestUser();
        View item = openTab().getChildAt(0);
        // Star and follow are clicked back to back; the poll below waits for both to appear on the
        // server.
        item.findViewById(R.id.video_star).performClick();
        item.findViewById(R.id.video_notice).performClick();
        item.findViewById(R.id.video_comment).performClick();
        assertTrue(CommonStandIn.waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("video") instanceof BottomCommentFragment));
        assertTrue(CommonStandIn.waitFor(() -> {
            try {
                return CommonStandIn.call("api/users/favoriteList?uid=1001").contains("\"5006\"")
                        && CommonStandIn.call("api/follow/following?uid=1001").contains("\"1003\"");
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so a failed call aborts the
                // wait instead of being retried.
                throw new IllegalStateException(e);
            }
        }));
        item.findViewById(R.id.ll_video_pic_source).performClick();
        // The picture-source sheet is found by type because no tag is checked for it.
        assertTrue(CommonStandIn.waitFor(() -> fragment.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PicSourceFragment)));
    }
}
