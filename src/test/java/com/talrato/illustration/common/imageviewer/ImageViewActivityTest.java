/*
 * Opens ImageViewActivity on work 5001 against the server started by CommonStandIn, signed in
 * through ApiStandIn, and checks the pager, the star count and wallpaper saving. Every check polls
 * with CommonStandIn.waitFor because the screen fills in from network answers.
 * openWork5001SignedIn returns only once the author's nickname has appeared. The star tests read
 * R.id.photo_view_star_count around clicks. The swipe test moves the pager between a click and its
 * answer, then checks where the answer shows up.
 */
package com.talrato.illustration.common.imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.common.R;
import com.talrato.illustration.testsupport.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The image viewer on work 5001 from the API server stand-in: its pages, author and star. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageViewActivityTest {

    /** The viewer on work 5001, signed in as the test user, once the work's author has shown. */
    private static ImageViewActivity openWork5001SignedIn() throws Exception {
        CommonStandIn.start();
        ApiStandIn.loginAsTestUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("imagePid", "5001").putExtra("categoryId", "2");
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        TextView nickname = activity.findViewById(R.id.photo_view_nickname);
        // Asserted here so each caller starts only after the work's details have arrived.
        assertTrue(CommonStandIn.waitFor(() -> "青柠插画".equals(nickname.getText().toString())));
        return activity;
    }

    @Test
    public void showsTheWorkAndStarsItThroughTheServer() throws Exception {
        ImageViewActivity activity = openWork5001SignedIn();
        ViewPager pager = activity.findViewById(R.id.photo_view_pager);
        // Waits for at least one page so the star views belong to a shown work.
        assertTrue(CommonStandIn.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0));

        TextView stars = activity.findViewById(R.id.photo_view_star_count);
        // Counts are compared relative to this value, e.g. 12 goes to 13 after the first click and
        // back to 12 after the second, so the test does not depend on the seeded count.
        int before = Integer.parseInt(stars.getText().toString());
        activity.findViewById(R.id.photo_view_star).performClick();
        assertTrue(CommonStandIn.waitFor(() -> String.valueOf(before + 1).equals(stars.getText().toString())));
        activity.findViewById(R.id.photo_view_star).performClick();
        assertTrue(CommonStandIn.waitFor(() -> String.valueOf(before).equals(stars.getText().toString())));
    }

    @Test
    public void aStarAnsweredAfterASwipeCountsForTheStarredWork() throws Exception {
        ImageViewActivity activity = openWork5001SignedIn();
        ViewPager pager = activity.findViewById(R.id.photo_view_pager);
        int page = pager.getCurrentItem();
        // There must be a page after the current one to swipe to.
        assertTrue(CommonStandIn.waitFor(() -> pager.getAdapter().getCount() > page + 1));

        TextView stars = activity.findViewById(R.id.photo_view_star_count);
        int starred = Integer.parseInt(stars.getText().toString());
        // Cleared so the toast awaited below can only come from this click's answer.
        ShadowToast.reset();
        activity.findViewById(R.id.photo_view_star).performClick();
        // work 5001 has one picture: the next page is the next work, reached before the answer
        pager.setCurrentItem(page + 1, false);
        // What the next work shows; the late answer must leave this text untouched.
        String next = stars.getText().toString();
        assertTrue(CommonStandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(next, stars.getText().toString());
        pager.setCurrentItem(page, false);
        // Back on work 5001, its count shows the star, e.g. starred 7 now reads 8.
        assertEquals(String.valueOf(starred + 1), stars.getText().toString());
    }

    @Test
    public void settingAWallpaperSavesItToTheCameraFolder() throws Exception {
        String base = CommonStandIn.start().baseUrl();
        // Storage permissions are granted up front so the save is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonStandIn.Host activity = Robolectric.buildActivity(CommonStandIn.Host.class).setup().get();
        // The image URL is served by the same server, under files/.
        WallPaperFragment fragment = WallPaperFragment.newInstance(base + "files/cover_a.png");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        activity.findViewById(R.id.wall_paper_set).performClick();
        assertTrue(CommonStandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("壁纸保存成功", ShadowToast.getTextOfLatestToast());
        // Counts the files in DCIM/Camera under external storage; exactly one means the wallpaper
        // was written there once.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").list().length);
    }
}
