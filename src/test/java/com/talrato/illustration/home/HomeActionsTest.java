/*
 * Exercises the home module's user actions against the server HomeStandIn runs. Each test starts
 * from HomeStandIn.open, shows a fragment or starts a screen, and clicks views inside RecyclerView
 * rows, popups and dialogs. It then checks the effect by asking the server through serverSays
 * rather than trusting the UI. The private helpers wait for things that appear later: a sheet
 * under a fragment tag, the latest popup, a content row and the next started activity.
 */
package com.talrato.illustration.home;

import static com.talrato.illustration.home.HomeStandIn.row;
import static com.talrato.illustration.home.HomeStandIn.serverSays;
import static com.talrato.illustration.home.HomeStandIn.show;
import static com.talrato.illustration.home.HomeStandIn.start;
import static com.talrato.illustration.home.HomeStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.home.adapter.HomeFeedAdapter;
import com.talrato.illustration.home.fragment.HomePageChildFragment;
import com.talrato.illustration.home.search.SearchActivity;
import com.talrato.illustration.testsupport.ApiStandIn;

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
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The home module's actions on the API server stand-in, signed in as user 1001: feed cards, feed paging, search tabs, a work's menu, the music page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeActionsTest {

    @Before
    public void open() throws Exception {
        HomeStandIn.open();
        com.talrato.illustration.testsupport.ShadowDexFile.routeFrom(RuntimeEnvironment.getApplication());
    }

    /** Picks a reason in the report dialog that is showing. */
    private static void pickReportReason() throws InterruptedException {
        // The report dialog is the latest dialog Robolectric recorded; row 1 of its reason list is
        // clicked, and the success toast 举报成功 confirms that the report went through.
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.report_recycler);
        row(reasons, 1).performClick();
        assertTrue(waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The view of the sheet shown under tag, once it is there. */
    private static View shown(FragmentManager manager, String tag) throws InterruptedException {
        // Waits for both the fragment and its view, since a fragment is in the manager before its
        // view is created.
        assertTrue(waitFor(() -> manager.findFragmentByTag(tag) != null && manager.findFragmentByTag(tag).getView() != null));
        return manager.findFragmentByTag(tag).getView();
    }

    /** A view of the popup window showing. */
    private static View popup(int id) {
        // Reads the popup Robolectric last recorded for the application, so it must be called
        // after the click that opens the popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static Intent nextScreen() {
        Intent next = null;
        // Idles the main looper up to 40 times until an activity start shows up;
        // getNextStartedActivity consumes the intent it returns, and the result is null if no
        // start came within 40 rounds.
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    private static View contentRow(ProjectInfoActivity screen, int position) throws InterruptedException {
        View[] found = new View[1];
        // The one-element array carries the row out of the lambda, which cannot assign a local;
        // rv_list is checked for null first because the screen builds that list only after loading
        // the work.
        assertTrue(waitFor(() -> screen.findViewById(R.id.rv_list) != null && (found[0] = row(screen.findViewById(R.id.rv_list), position)) != null));
        return found[0];
    }

    @Test
    public void feedCardLikesFollowsCommentsAndReports() throws Exception {
        HomePageChildFragment feed = HomePageChildFragment.newInstance("2", "推荐");
        RecyclerView list = show(feed).findViewById(R.id.home_page_child_recycler);
        // The seed gives the recommend feed 12 works.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 12));
        // row 0 is 5001 by 1002, who follows 1001
        row(list, 0).findViewById(R.id.home_page_recommend_like).performClick();
        // Each action is confirmed by re-reading the work or the user from the server, not by the
        // button's state.
        assertTrue(serverSays("api/project/getProjectsByPid?pid=5001&page=1&size=1", "\"like_status\":1"));
        row(list, 0).findViewById(R.id.home_page_recommend_follow_desc).performClick();
        // Because 1002 already follows 1001, following back makes the server report follow_status
        // 2 for 1002.
        assertTrue(serverSays("api/users/info?uid=1002", "\"follow_status\":2"));

        row(list, 0).findViewById(R.id.home_page_recommend_comment).performClick();
        // The comment sheet opens under the tag "tag"; tapping its publish area brings up the
        // comment dialog, which is then the latest dialog.
        shown(feed.getChildFragmentManager(), "tag").findViewById(R.id.comment_publish_container).performClick();
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.add_comment_et)).setText("画得真好");
        comment.findViewById(R.id.add_comment_publish).performClick();
        // The new comment must appear on the first page of 5001's comments.
        assertTrue(serverSays("api/comment/getCommentListByPid?pid=5001&page=1&size=15", "画得真好"));

        row(list, 0).findViewById(R.id.home_page_recommend_report).performClick();
        // This popup item opens the report dialog that pickReportReason then handles.
        popup(R.id.tv_shanchu).performClick();
        pickReportReason();
    }

    @Test
    public void recommendFeedAppendsTheNextPageAndPutsARefreshOnTop() throws Exception {
        // 29 more works: 41 in all, pages of 20
        for (int i = 0; i < 29; i++) {
            // Each publish adds one work with the signed-in user's access token; with the 12
            // seeded works this makes 41, which splits into pages of 20, 20 and 1.
            ApiStandIn.call(HomeStandIn.server, "api/project/publish", "type=2&title=w" + i
                    + "&images=[{\"image_url\":\"x.png\"}]&access_token=" + PreferenceUtils.getString("access_token"));
        }
        View page = show(HomePageChildFragment.newInstance("2", "推荐"));
        RecyclerView list = page.findViewById(R.id.home_page_child_recycler);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 20));

        row(list, 0); // laid out, so that it can scroll
        list.smoothScrollToPosition(19);
        // Scrolling to the last of the 20 rows and letting two seconds of main-looper time pass
        // triggers the load of page 2, giving 40 rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 40));

        // a pull asks for the next page (3), and its one work goes on top
        Project first = ((HomeFeedAdapter) list.getAdapter()).getData().get(0);
        ((SmartRefreshLayout) page.findViewById(R.id.home_page_child_refresh)).autoRefresh();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 41));
        // Page 3 holds one work, which is placed at index 0, so the former first work moves to
        // index 1.
        assertEquals(first, ((HomeFeedAdapter) list.getAdapter()).getData().get(1));
    }

    @Test
    public void searchTabsShowTheServersResultsAndFollowFromUsers() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.search_input)).setText("插画");
        screen.findViewById(R.id.search_action).performClick();
        ViewPager pager = screen.findViewById(R.id.search_pager);
        // The recyclers of the four result tabs in pager order (common, image, tag, user); counts
        // holds the expected hits for the search term: 9, 8, 1 and 1.
        int[] recyclers = {R.id.search_common_recycler, R.id.search_image_recycler, R.id.search_tag_recycler, R.id.search_user_recycler};
        int[] counts = {9, 8, 1, 1};
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab);
            int id = recyclers[tab], count = counts[tab];
            // A page's view may not exist until its tab is selected, so the lambda treats a
            // missing recycler or adapter as not yet done.
            assertTrue("tab " + tab, waitFor(() -> {
                RecyclerView results = screen.findViewById(id);
                return results != null && results.getAdapter() != null && results.getAdapter().getItemCount() == count;
            }));
        }
        // Follows the first user hit, which the server then reports as 1002 with follow_status 2.
        row(screen.findViewById(R.id.search_user_recycler), 0).findViewById(R.id.search_item_follow_desc).performClick();
        assertTrue(serverSays("api/users/info?uid=1002", "\"follow_status\":2"));
    }

    @Test
    public void ownWorkShowsLikersAndCommentsAndItsMenuEditsAndDeletesIt() throws Exception {
        // 5004 belongs to user 1001, so its menu is the owner's menu.
        ProjectInfoActivity screen = start(ProjectInfoActivity.class, "pid", "5004");
        // 5004 has one image row, then its content row
        View content = contentRow(screen, 1);
        content.findViewById(R.id.ll_stars).performClick();
        // The likers sheet opens under the tag "favorite" and lists 5004's two likers; the comment
        // sheet below uses "tag" and holds one comment.
        RecyclerView likers = shown(screen.getSupportFragmentManager(), "favorite").findViewById(R.id.comment_recycler);
        assertTrue(waitFor(() -> likers.getAdapter().getItemCount() == 2));
        content.findViewById(R.id.ll_hot_comment).performClick();
        RecyclerView comments = shown(screen.getSupportFragmentManager(), "tag").findViewById(R.id.comment_recycler);
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 1));

        content.findViewById(R.id.iv_operation_more).performClick();
        // On the owner's own work, the block item is hidden.
        assertEquals(View.GONE, popup(R.id.rl_black).getVisibility());
        popup(R.id.rl_edit).performClick();
        // Edit starts a screen whose intent carries the work as a parcelable under "project".
        assertEquals("5004", ((Project) nextScreen().getParcelableExtra("project")).getPid());

        content.findViewById(R.id.iv_operation_more).performClick();
        popup(R.id.rl_delete).performClick();
        // The left button of the confirm dialog carries out the delete; afterwards the server
        // answers 5004's lookup with its not-found message 作品不存在.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_layout_btn_left).performClick();
        assertTrue(serverSays("api/project/getProjectsByPid?pid=5004&page=1&size=1", "作品不存在"));
    }

    @Test
    public void othersWorkMenuReportsAndBlocksTheAuthor() throws Exception {
        ProjectInfoActivity screen = start(ProjectInfoActivity.class, "pid", "5002");
        // 5002 has three image rows, then its content row
        View more = contentRow(screen, 3).findViewById(R.id.iv_operation_more);
        more.performClick();
        popup(R.id.rl_report).performClick();
        pickReportReason();

        more.performClick();
        popup(R.id.rl_black).performClick();
        // Blocking takes the confirm button add_black_user_sure; 1003, the author of 5002, then
        // shows in the block list.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_black_user_sure).performClick();
        assertTrue(serverSays("api/users/getBlackUserList?page=1", "\"uid\":\"1003\""));
    }

    @Test
    public void musicPagePlaysTheTemplatesMusicAndOpensTheVideoSelector() throws Exception {
        // only the music of template 301 can be played
        DataSource music = DataSource.toDataSource(HomeStandIn.server.baseUrl() + "files/music/301.mp3");
        // Media info is given only for template 301's music URL, with a 10000 ms duration and no
        // preparation delay; any other source gets null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> music.equals(source) ? new ShadowMediaPlayer.MediaInfo(10000, 0) : null);
        MusicTagActivity screen = start(MusicTagActivity.class, "templateId", "301");
        RecyclerView grid = screen.findViewById(R.id.music_tag_recycler);
        // Two items, with row 0 laid out, so that the header's controls can be clicked.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 2 && row(grid, 0) != null));
        // the header's play button
        row(grid, 0).findViewById(R.id.music_item_start_play).performClick();
        // Three seconds of main-looper time let the player advance, so the progress bar rises
        // above 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((SeekBar) row(grid, 0).findViewById(R.id.music_item_progress)).getProgress() > 0);

        screen.findViewById(R.id.music_tag_publish_video).performClick();
        // The selector is checked by the class-name string on the started intent rather than by a
        // class reference.
        assertEquals("com.talrato.illustration.publishlib.activity.VideoSelectorActivity", nextScreen().getComponent().getClassName());
    }
}
