/*
 * Checks the home tab's fragments for user 1001, who follows nobody: the category tabs, the
 * recommend feed with starring, the follow feed and the tag grid. Each fragment is shown with
 * HomeStandIn.show, and its RecyclerView or ViewPager is polled with waitFor until the server's
 * data arrives. Changes on the server are verified through serverSays. Tests that follow authors
 * unfollow them again before ending, so the following-nobody state holds for the other tests.
 */
package com.talrato.illustration.home;

import static com.talrato.illustration.home.HomeStandIn.row;
import static com.talrato.illustration.home.HomeStandIn.serverSays;
import static com.talrato.illustration.home.HomeStandIn.show;
import static com.talrato.illustration.home.HomeStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.event.ProjectAddEvent;
import com.talrato.illustration.home.fragment.HomePageChildFragment;
import com.talrato.illustration.home.fragment.HomePageChildTagFragment;
import com.talrato.illustration.home.fragment.HomePageFollowFragment;
import com.talrato.illustration.home.fragment.HomePageFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The home tab on the API server stand-in, as user 1001 who follows nobody: tabs, feeds, tag grid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeFeedTest {

    @Before
    public void open() {
        HomeStandIn.open();
    }

    @Test
    public void tabsComeFromTheCategoryListWithRecommendSelected() throws Exception {
        ViewPager pager = show(new HomePageFragment()).findViewById(R.id.home_page_viewpager);
        // Six tabs, with the follow tab 关注 first and the category 头像 last.
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6));
        assertEquals("关注", pager.getAdapter().getPageTitle(0));
        assertEquals("头像", pager.getAdapter().getPageTitle(5));
        // Index 1, the recommend tab, is selected on open rather than the follow tab at 0.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void recommendFeedShowsTheWorksAndStarsAndUnstarsOne() throws Exception {
        RecyclerView list = show(HomePageChildFragment.newInstance("2", "推荐")).findViewById(R.id.home_page_child_recycler);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 12));
        // most-starred first: 5001 and 5004 have two stars each, 5001 the newer
        assertEquals("猫与夏天", ((TextView) row(list, 0).findViewById(R.id.home_page_recommend_title)).getText().toString());

        // Starring and then unstarring 5001 leaves its seed state unchanged for the other tests.
        row(list, 0).findViewById(R.id.home_page_recommend_star).performClick();
        assertTrue(serverSays("api/project/getProjectsByPid?pid=5001&page=1&size=1", "\"star_status\":1"));
        // 5001's two seed stars plus this one give the count 3.
        assertTrue(waitFor(() -> "3".equals(((TextView) row(list, 0).findViewById(R.id.home_page_recommend_star_count)).getText().toString())));
        row(list, 0).findViewById(R.id.home_page_recommend_star).performClick();
        assertTrue(serverSays("api/project/getProjectsByPid?pid=5001&page=1&size=1", "\"star_status\":0"));
    }

    @Test
    public void followFeedOffersAuthorsAndFollowingOneFillsIt() throws Exception {
        View page = show(HomePageFollowFragment.newInstance("1", "关注"));
        RecyclerView authors = page.findViewById(R.id.home_page_follow_recycler);
        // With nobody followed, the follow tab lists authors to follow; the test needs at least
        // three (1002, 1003 and 1004 are unfollowed below).
        assertTrue(waitFor(() -> authors.getAdapter().getItemCount() >= 3));
        row(authors, 0).findViewById(R.id.search_item_follow_desc).performClick();
        // Following the first author offered fills category 1's feed, seen as a pid in the
        // server's list.
        assertTrue(serverSays("api/project/projects?categoryid=1&page=1&size=20", "\"pid\""));

        // back to following nobody, for the other tests on the shared stand-in
        for (String uid : new String[]{"1002", "1003", "1004"}) {
            // All three are unfollowed, because the test does not know which of them row 0 was.
            assertTrue(serverSays("api/follow/unfollow?uid=" + uid, "\"follow_status\""));
        }
    }

    @Test
    public void followFeedTakesTheWorksTheDetailPageLoaded() throws Exception {
        // Following 1002 first makes the follow tab show a feed of works instead of authors to
        // follow.
        assertTrue(serverSays("api/follow/follow?uid=1002", "\"follow_status\""));
        RecyclerView feed = show(HomePageFollowFragment.newInstance("1", "关注")).findViewById(R.id.home_page_child_recycler);
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() > 0));
        int count = feed.getAdapter().getItemCount();

        // A minimal work with only pid 5999 and type 1, parsed with Gson.
        Project more = new Gson().fromJson("{\"pid\":\"5999\",\"type\":1}", Project.class);
        // Posted on the test thread and checked at once, so the feed must add the work while post
        // runs; the event names category "1", the follow feed's id.
        EventBus.getDefault().post(new ProjectAddEvent("homeFeed", "1", Collections.singletonList(more), 2, 0));
        assertEquals(count + 1, feed.getAdapter().getItemCount());

        // back to following nobody, for the other tests on the shared stand-in
        assertTrue(serverSays("api/follow/unfollow?uid=1002", "\"follow_status\""));
    }

    @Test
    public void tagTabListsTheWorksOfItsTag() throws Exception {
        // Category 204, named 风景.
        RecyclerView grid = show(HomePageChildTagFragment.newInstance("204", "风景")).findViewById(R.id.like_projects_recycler);
        // 5003, 5007 and 5011 carry tag 204
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3));
    }
}
