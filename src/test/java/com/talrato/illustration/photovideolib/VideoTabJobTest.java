package com.talrato.illustration.photovideolib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.videolib.player.VideoView;
import com.talrato.illustration.testsupport.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoTabJobTest {

    /** A plain screen of the app to hold the tab, as HomeEntranceFragment's activity does. */
    public static class Host extends BKBaseFragmentActivity {
        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected View getLayoutView() {
            return new FrameLayout(this);
        }

        @Override
        protected void initView() {
        }
    }

    /** The tab loads the video feed from the server and plays the first video in the shared player. */
    @Test
    public void feedLoadsAndFirstVideoPlays() throws Exception {
        ApiStandIn.pointAppAtServer();
        ARouter.init(RuntimeEnvironment.getApplication());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        VideoFragment fragment = new VideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView pager = fragment.requireView().findViewById(R.id.video_recycler);
        for (int i = 0; i < 200 && (pager.getAdapter().getItemCount() == 0 || pager.getChildCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(pager.getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper();

        ViewGroup container = pager.getChildAt(0).findViewById(R.id.video_container);
        VideoView<?> player = (VideoView<?>) container.getChildAt(0);
        assertTrue(player.isPlaying());
        assertEquals(5000, player.getDuration());
    }
}
