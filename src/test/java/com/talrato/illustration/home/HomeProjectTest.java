/*
 * Opens a work's pages for user 1001: ProjectInfoActivity for works 5002 and 5006,
 * ProjectDetailActivity for 5001's comments, and PreviewActivity for 5002's images. Screens are
 * started with HomeStandIn.start or Robolectric's activity builder, with the work id in the
 * intent. Tests poll them with waitFor and read their effects back from the server through
 * serverSays. The star test puts 5002's seed star back, and ShadowMediaPlayer is given media info
 * so that video playback can start.
 */
package com.talrato.illustration.home;

import static com.talrato.illustration.home.HomeStandIn.serverSays;
import static com.talrato.illustration.home.HomeStandIn.start;
import static com.talrato.illustration.home.HomeStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.videolib.player.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A work's pages on the API server stand-in, signed in as user 1001: the project pages, a video work's page, the comments' order and the image preview. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeProjectTest {

    @Before
    public void open() {
        HomeStandIn.open();
    }

    @Test
    public void projectPagesOpenAtTheLinkedWorkAndUnstarIt() throws Exception {
        ProjectInfoActivity screen = start(ProjectInfoActivity.class, "pid", "5002");
        ViewPager pager = screen.findViewById(R.id.vp_content);
        // Waits for the pages and for the bottom star button before clicking it.
        assertTrue(waitFor(() -> pager.getAdapter().getCount() > 0 && screen.findViewById(R.id.iv_bottom_star) != null));

        screen.findViewById(R.id.iv_bottom_star).performClick();
        // 5002 starts out starred by 1001 in the seed, so one click unstars it.
        assertTrue(serverSays("api/project/getProjectsByPid?pid=5002&page=1&size=1", "\"star_status\":0"));
        // the seed's star back, for the other tests on the shared stand-in
        assertTrue(serverSays("api/users/star?pid=5002", "\"star_status\":1"));
    }

    @Test
    public void swipingALinkedWorksPagesLoadsNoPageTwice() throws Exception {
        ProjectInfoActivity screen = start(ProjectInfoActivity.class, "pid", "5002");
        ViewPager pager = screen.findViewById(R.id.vp_content);
        assertTrue(waitFor(() -> pager.getAdapter().getCount() > 2));
        // The page count is taken after the first load; moving to page 1 must not add pages.
        int count = pager.getAdapter().getCount();
        pager.setCurrentItem(1);
        // This wait is meant to time out: its result is ignored, and the next line checks that the
        // count stayed the same.
        waitFor(() -> pager.getAdapter().getCount() != count);
        assertEquals(count, pager.getAdapter().getCount());
    }

    @Test
    public void videoWorkPageOpensAndPlays() throws Exception {
        // Every source gets a 10000 ms duration with no preparation delay, so the video on 5006's
        // page can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        ProjectInfoActivity screen = start(ProjectInfoActivity.class, "pid", "5006");
        // Searches the whole window, since the VideoView may sit deep in the page's view tree.
        assertTrue(waitFor(() -> playing(screen.getWindow().getDecorView())));
    }

    /**
     * Depth-first search of the view tree for a VideoView that is playing; it returns true at the
     * first one found and false for a tree with none.
     */
    private static boolean playing(View view) {
        if (view instanceof VideoView) {
            return ((VideoView<?>) view).isPlaying();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (playing(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void sendingTheUntouchedCommentBoxPostsNothing() throws Exception {
        ProjectInfoActivity screen = start(ProjectInfoActivity.class, "pid", "5002");
        assertTrue(waitFor(() -> screen.findViewById(R.id.tv_bottom_comment) != null));
        screen.findViewById(R.id.tv_bottom_comment).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        box.findViewById(R.id.add_comment_publish).performClick();
        // Publishing the untouched box must be refused with the empty-content toast 发布内容不能为空.
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) box.findViewById(R.id.add_comment_et)).setText("画得真好");
        box.findViewById(R.id.add_comment_publish).performClick();
        String comments = "api/comment/getCommentListByPid?pid=5002&page=1&size=15";
        assertTrue(serverSays(comments, "画得真好"));
        // The false form checks that the box's hint text 写评论 was not posted as a comment.
        assertTrue(serverSays(comments, "写评论", false));
    }

    @Test
    public void hotSortListsTheMostStarredCommentFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                .putExtra("pid", "5001").putExtra("type", 2).putExtra("categoryId", "2");
        ProjectDetailActivity screen = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.project_detail_recycler);
        // Four items in the list; the comment checked below sits at position 2.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4));
        // 最热, the screen's first sort: 7001 (one star) before the newer 7002
        assertEquals("好温暖的颜色", ((TextView) HomeStandIn.row(list, 2).findViewById(R.id.project_comment_value)).getText().toString());
    }

    @Test
    public void previewPagesThroughTheCoverImages() throws Exception {
        String body;
        // The work is read straight from the server over HTTP, so the preview gets the work with
        // its full image list.
        try (InputStream in = new URL(HomeStandIn.server.baseUrl() + "api/project/getProjectsByPid?pid=5002&page=1&size=1").openStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Project project = new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0), Project.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("project", project);
        PreviewActivity screen = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // 5002 has three images, one pager page each.
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.photo_view_pager)).getAdapter().getCount());
    }
}
