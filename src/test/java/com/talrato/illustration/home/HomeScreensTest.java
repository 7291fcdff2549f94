package com.talrato.illustration.home;

import static com.talrato.illustration.home.HomeStandIn.row;
import static com.talrato.illustration.home.HomeStandIn.serverSays;
import static com.talrato.illustration.home.HomeStandIn.start;
import static com.talrato.illustration.home.HomeStandIn.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The tag, music-tag, hot-tags and project-detail screens on the API server stand-in, signed in as user 1001. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeScreensTest {

    /**
     * The reset runs before every test, so a join or star left by one test is never seen by the
     * next.
     */
    @Before
    public void open() {
        HomeStandIn.open();
    }

    @Test
    public void tagPageShowsTheTagAndJoinsAndLeavesIt() throws Exception {
        // The tag id travels as a string extra under "tid", the key the screen reads.
        TagActivity screen = start(TagActivity.class, "tid", "204");
        // waitFor idles the main looper and sleeps 25 ms up to 400 times, so the header must show
        // the expected name within about ten seconds.
        assertTrue(waitFor(() -> "#风景".equals(((TextView) screen.findViewById(R.id.tag_name)).getText().toString())));

        // The join control toggles, so order matters: the first click must yield join_status 1 and
        // the second click returns it to 0.
        screen.findViewById(R.id.tag_join_tag).performClick();
        // serverSays re-fetches getTagInfo with the stored access token on each poll until the
        // body contains the text.
        assertTrue(serverSays("api/project/getTagInfo?tid=204", "\"join_status\":1"));
        screen.findViewById(R.id.tag_join_tag).performClick();
        assertTrue(serverSays("api/project/getTagInfo?tid=204", "\"join_status\":0"));
    }

    @Test
    public void musicPageShowsTheTemplateAndItsVideos() throws Exception {
        // The template id is passed as a string under "templateId".
        MusicTagActivity screen = start(MusicTagActivity.class, "templateId", "301");
        RecyclerView grid = screen.findViewById(R.id.music_tag_recycler);
        // the header row, then 5009, the one video made with template 301
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 2));
    }

    @Test
    public void moreTagsListsTheHotTags() throws Exception {
        // hotTagIds is app-wide static state, so it is filled before the screen is built and is
        // not cleared afterwards.
        AppConfig.hotTagIds.addAll(Arrays.asList("201", "202"));
        MoreHotTagAcitvity screen = Robolectric.buildActivity(MoreHotTagAcitvity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.tag_recycler);
        // The adapter is null-checked because the grid may not have one until the load completes.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5));
    }

    @Test
    public void projectDetailListsTheCommentsAndStarsAndUnstarsOne() throws Exception {
        // "type" is put as an int while "pid" and "categoryId" are strings, so the screen must
        // read them with matching getters.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                .putExtra("pid", "5001").putExtra("type", 2).putExtra("categoryId", "2");
        ProjectDetailActivity screen = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.project_detail_recycler);
        // the post, the sort bar, then the two top comments of 5001
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4));

        // row lays the list out at 1080×1920 so findViewByPosition returns a view; position 2 is
        // the first comment, after the post and the sort bar.
        HomeStandIn.row(list, 2).findViewById(R.id.project_comment_star_status).performClick();
        assertTrue(serverSays("api/comment/getCommentListByPid?pid=5001&page=1&size=15", "\"star_status\":1"));
        // The row is fetched again because rebinding after the first click may have replaced the
        // view.
        HomeStandIn.row(list, 2).findViewById(R.id.project_comment_star_status).performClick();
        // With present false, the wait ends only when no comment on that page reports star_status
        // 1, which assumes no other comment in the seed is starred.
        assertTrue(serverSays("api/comment/getCommentListByPid?pid=5001&page=1&size=15", "\"star_status\":1", false));

        // a comment's replies open in the replies sheet, with the comment at its top
        HomeStandIn.row(list, 2).findViewById(R.id.project_comment_more_replay).performClick();
        // The replies sheet is found by its "moreComment" tag, and its view must exist before the
        // count label can be read.
        assertTrue(waitFor(() -> {
            androidx.fragment.app.Fragment replies = screen.getSupportFragmentManager().findFragmentByTag("moreComment");
            return replies != null && replies.getView() != null
                    && ((TextView) replies.getView().findViewById(R.id.comment_total_count)).getText().toString().startsWith("共");
        }));
    }

}
