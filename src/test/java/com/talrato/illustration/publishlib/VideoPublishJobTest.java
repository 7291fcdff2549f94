package com.talrato.illustration.publishlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.videolib.player.VideoView;
import com.talrato.illustration.publishlib.activity.MusicFilterActivity;
import com.talrato.illustration.publishlib.activity.VideoPublishActivity;
import com.talrato.illustration.publishlib.activity.VideoSelectorActivity;
import com.talrato.illustration.testsupport.ApiStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** The video flow: the user's starred pictures, a music template, then the video work. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPublishJobTest {

    /**
     * Each round moves the main looper on 20 ms and also sleeps 20 ms of real time, so both posted
     * tasks and background threads can progress. After at most 200 rounds (about 4 s of looper
     * time) it returns the last check for the caller to assert.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call consumes one started
     * screen. Building from that intent hands the new screen its extras. If the app started
     * nothing, the intent is null and this throws.
     */
    private static <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        com.talrato.illustration.testsupport.ShadowDexFile.routeFrom(app);
        // Every media source reports a 4000 ms duration with no preparation delay, so players can
        // prepare and play without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        // as IllApplication does
        com.talrato.illustration.common.imageloader.ImageLoader.getInstance().setImageLoader(new com.talrato.illustration.common.imageloader.GlideImageLoader());
        server = ApiStandIn.pointAppAtServer();
        // Resetting to the seed data keeps stars and works published by earlier tests out of this
        // one.
        server.reset();
        ApiStandIn.loginAsTestUser();
    }

    @Test
    public void twoPicturesAndATemplateBecomeAVideoWork() throws Exception {
        VideoSelectorActivity selector = Robolectric.buildActivity(VideoSelectorActivity.class).setup().get();
        RecyclerView grid = selector.findViewById(R.id.rvImageList);
        // The wait is for laid-out rows as well as adapter items, because getChildAt below needs
        // attached views.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() >= 2 && grid.getChildCount() >= 2));
        grid.getChildAt(0).findViewById(R.id.ivPhotoCheaked).performClick();
        selector.findViewById(R.id.btnConfirm).performClick();
        // With only one picture checked, confirm shows this toast. Checking a second picture lets
        // confirm open the music screen.
        assertEquals("最少选择两张图片", ShadowToast.getTextOfLatestToast());
        grid.getChildAt(1).findViewById(R.id.ivPhotoCheaked).performClick();
        selector.findViewById(R.id.btnConfirm).performClick();

        MusicFilterActivity music = next(MusicFilterActivity.class);
        RecyclerView templates = music.findViewById(R.id.music_filter_bottom_recycler);
        assertTrue(waitFor(() -> templates.getChildCount() >= 2));
        templates.getChildAt(1).findViewById(R.id.music_item_bottom_container).performClick();
        music.findViewById(R.id.music_next_step).performClick();

        VideoPublishActivity publish = next(VideoPublishActivity.class);
        ((TextView) publish.findViewById(R.id.tv_titles)).setText("夏天的猫");
        ((TextView) publish.findViewById(R.id.tv_tags)).setText("#猫");
        // Publishing uploads in the background, so the check below polls the server instead of the
        // screen.
        publish.findViewById(R.id.publish_projects).performClick();
        assertTrue(waitFor(() -> {
            try {
                // A search by the new title finds the published work; its JSON must hold a project
                // with "type":3.
                String found = ApiStandIn.call(server, "api/search/searchProject", "keyword=" + java.net.URLEncoder.encode("夏天的猫", "UTF-8")).toString();
                return found.contains("\"type\":3");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    /** Once the user has unstarred everything, a pull to refresh leaves no old picture to pick. */
    @Test
    public void aRefreshAfterUnstarringLeavesNoOldPictures() throws Exception {
        VideoSelectorActivity selector = Robolectric.buildActivity(VideoSelectorActivity.class).setup().get();
        RecyclerView grid = selector.findViewById(R.id.rvImageList);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() > 0));
        // Picture 5002 is unstarred directly on the server, behind the app's back. The URL-encoded
        // token signs the request as the test user. The empty-list checks below hold only if 5002
        // was that user's only star.
        ApiStandIn.call(server, "api/users/unstar", "pid=5002&access_token="
                + java.net.URLEncoder.encode(PreferenceUtils.getString("access_token", null), "UTF-8"));

        ((SmartRefreshLayout) selector.findViewById(R.id.like_projects_refresh)).autoRefresh();
        // The refresh has to replace the list rather than add to it: the empty view shows and the
        // adapter keeps no old item.
        assertTrue(waitFor(() -> selector.findViewById(R.id.empty_comment).getVisibility() == View.VISIBLE));
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    /** Editing an own video work: the screen plays it, the new title goes to the same project, and closing the screen stops it. */
    @Test
    public void anEditedVideoWorkPlaysAndKeepsItsPid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Project 5009 is fetched and parsed with the app's own JSON helper, then passed as the
        // project extra, so the screen opens on an existing work.
        Project project = JsonUtils.fromJson(ApiStandIn.call(server, "api/project/getProjectsByPid", "pid=5009&page=1&size=1")
                .getAsJsonArray("list").get(0).toString(), Project.class);

        ActivityController<VideoPublishActivity> screen = Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent(app, VideoPublishActivity.class).putExtra("project", project)).setup();
        VideoPublishActivity edit = screen.get();
        // The player is taken as the second child of video_container, so this line depends on the
        // layout's child order.
        VideoView<?> player = (VideoView<?>) ((android.view.ViewGroup) edit.findViewById(R.id.video_container)).getChildAt(1);
        assertTrue(waitFor(player::isPlaying));
        ((TextView) edit.findViewById(R.id.tv_titles)).setText("晚风改");
        edit.findViewById(R.id.publish_projects).performClick();
        assertTrue(waitFor(() -> {
            try {
                // Searching the edited title must return pid 5009, which shows the new title
                // reached the existing project.
                return ApiStandIn.call(server, "api/search/searchProject", "keyword=" + java.net.URLEncoder.encode("晚风改", "UTF-8")).toString().contains("\"pid\":\"5009\"");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        // the closed screen's video stops with it
        screen.pause().stop().destroy();
        // The player reference outlives the destroyed screen, which lets the test confirm that
        // playback stopped along with it.
        assertFalse(player.isPlaying());
    }
}
