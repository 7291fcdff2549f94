package com.talrato.illustration.common.imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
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

/** The image viewer on work 5001 from the API server stand-in: its pages, author and star. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageViewActivityTest {

    @Test
    public void showsTheWorkAndStarsItThroughTheServer() throws Exception {
        CommonStandIn.start();
        ApiStandIn.loginAsTestUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("imagePid", "5001").putExtra("categoryId", "2");
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.photo_view_pager);
        assertTrue(CommonStandIn.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0));
        TextView nickname = activity.findViewById(R.id.photo_view_nickname);
        assertTrue(CommonStandIn.waitFor(() -> "青柠插画".equals(nickname.getText().toString())));

        TextView stars = activity.findViewById(R.id.photo_view_star_count);
        int before = Integer.parseInt(stars.getText().toString());
        activity.findViewById(R.id.photo_view_star).performClick();
        assertTrue(CommonStandIn.waitFor(() -> String.valueOf(before + 1).equals(stars.getText().toString())));
        activity.findViewById(R.id.photo_view_star).performClick();
        assertTrue(CommonStandIn.waitFor(() -> String.valueOf(before).equals(stars.getText().toString())));
    }

    @Test
    public void aStarAnsweredAfterASwipeCountsForTheStarredWork() throws Exception {
        CommonStandIn.start();
        ApiStandIn.loginAsTestUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("imagePid", "5001").putExtra("categoryId", "2");
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.photo_view_pager);
        TextView nickname = activity.findViewById(R.id.photo_view_nickname);
        assertTrue(CommonStandIn.waitFor(() -> "青柠插画".equals(nickname.getText().toString())));
        int page = pager.getCurrentItem();
        assertTrue(CommonStandIn.waitFor(() -> pager.getAdapter().getCount() > page + 1));

        TextView stars = activity.findViewById(R.id.photo_view_star_count);
        int starred = Integer.parseInt(stars.getText().toString());
        ShadowToast.reset();
        activity.findViewById(R.id.photo_view_star).performClick();
        // work 5001 has one picture: the next page is the next work, reached before the answer
        pager.setCurrentItem(page + 1, false);
        String next = stars.getText().toString();
        assertTrue(CommonStandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(next, stars.getText().toString());
        pager.setCurrentItem(page, false);
        assertEquals(String.valueOf(starred + 1), stars.getText().toString());
    }
}
