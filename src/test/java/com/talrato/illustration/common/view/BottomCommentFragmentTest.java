/*
 * Shows BottomCommentFragment as a dialog in a bare FragmentActivity, signed in through
 * ApiStandIn, and works its comment list through the server from CommonStandIn. open sets the
 * static target id and current user before showing the sheet. The @Before opens work 5001 and
 * waits for its two top-level rows. row lays the RecyclerView out at 1080×1920 so its children
 * exist, then finds a row by its comment text. Other tests seed comments through
 * CommonStandIn.call with the stored token and reopen the sheet on another work.
 */
package com.talrato.illustration.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.testsupport.ApiStandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The comment sheet of work 5001 on the API server stand-in: its list, replies and stars. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomCommentFragmentTest {
    private View sheet;

    @Before
    public void open() throws Exception {
        sheet = open("5001");
        assertTrue(CommonStandIn.waitFor(() -> list().getAdapter().getItemCount() == 2));
    }

    private static View open(String pid) throws Exception {
        CommonStandIn.start();
        ApiStandIn.loginAsTestUser();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Static setters, so they run before the fragment is created, and their values stay set
        // for any later open.
        BottomCommentFragment.setTargetId(pid);
        BottomCommentFragment.setCurrentUserId("1001");
        BottomCommentFragment fragment = new BottomCommentFragment();
        fragment.show(activity.getSupportFragmentManager(), "comments");
        // The condition never holds, so this only waits out waitFor's limit before the view is
        // returned.
        CommonStandIn.waitFor(() -> false);
        return fragment.getView();
    }

    private RecyclerView list() {
        return sheet.findViewById(R.id.comment_recycler);
    }

    private View row(String text) {
        RecyclerView list = list();
        // Measured and laid out by hand so the RecyclerView creates its child rows; without this,
        // getChildCount can be 0 and every lookup throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches the whole comment text exactly.
            if (text.equals(((TextView) row.findViewById(R.id.tv_expandable_textview)).getText().toString())) return row;
        }
        // The failure message names the text that was not found.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void listsTheWorksCommentsWithTheirReplies() {
        // The total is 3 while the list has two rows, and one reply is shown under the row checked
        // next.
        assertEquals("3", ((TextView) sheet.findViewById(R.id.comment_total_count)).getText().toString());
        RecyclerView replies = row("好温暖的颜色").findViewById(R.id.comment_display_recycler);
        assertEquals(1, replies.getAdapter().getItemCount());
        // GONE: no more-replies control for this comment with its single reply.
        assertEquals(View.GONE, row("好温暖的颜色").findViewById(R.id.comment_more_replay).getVisibility());
    }

    @Test
    public void starTogglesTheCommentsCountThroughTheServer() throws Exception {
        // The row is looked up again at each step rather than kept, since the list may be redrawn
        // after the server answers.
        row("猫好可爱").findViewById(R.id.comment_star_status).performClick();
        // The count goes from 0 to 1 on the first click and back to 0 on the second.
        assertTrue(CommonStandIn.waitFor(() -> "1".equals(((TextView) row("猫好可爱").findViewById(R.id.comment_star_count)).getText().toString())));
        row("猫好可爱").findViewById(R.id.comment_star_status).performClick();
        assertTrue(CommonStandIn.waitFor(() -> "0".equals(((TextView) row("猫好可爱").findViewById(R.id.comment_star_count)).getText().toString())));
    }

    @Test
    public void pullingUpLoadsTheNextFifteen() throws Exception {
        String token = PreferenceUtils.getString("access_token", null);
        // Sixteen comments on 5003 through the server, so a first page of 15 leaves one for the
        // next load.
        for (int i = 0; i < 16; i++) CommonStandIn.call("api/comment/addComment?pid=5003&value=c" + i + "&access_token=" + token);
        sheet = open("5003");
        assertTrue(CommonStandIn.waitFor(() -> list().getAdapter().getItemCount() == 15));
        // Scrolls to the last loaded row; the wait below confirms the list is at its bottom.
        list().scrollToPosition(14);
        assertTrue(CommonStandIn.waitFor(() -> !list().canScrollVertically(1)));
        View refresh = sheet.findViewById(R.id.comment_refresh);
        // An upward drag on the refresh layout at x=500, from y=1500 to 100, which should load the
        // next page.
        for (int[] move : new int[][] {{MotionEvent.ACTION_DOWN, 1500}, {MotionEvent.ACTION_MOVE, 800}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], 500, move[1], 0));
        }
        // Page two adds the 16th comment, and the total also reads 16.
        assertTrue(CommonStandIn.waitFor(() -> list().getAdapter().getItemCount() == 16));
        assertEquals("16", ((TextView) sheet.findViewById(R.id.comment_total_count)).getText().toString());
    }

    private static void typeAndSend(String text) {
        // The comment input is the latest dialog, opened by the click just before.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_comment_et)).setText(text);
        dialog.findViewById(R.id.add_comment_publish).performClick();
    }

    @Test
    public void aReplyAfterPublishingGoesUnderTheTappedComment() throws Exception {
        String token = PreferenceUtils.getString("access_token", null);
        // Seeds work 5010 with a comment, keeps its cid and adds one reply to it, then adds a
        // second top-level comment: two rows, the first with one reply.
        String cid = new JSONObject(CommonStandIn.call("api/comment/addComment?pid=5010&value=%E6%97%A9%E4%B8%8A%E5%A5%BD&access_token=" + token))
                .getJSONObject("data").getString("cid");
        CommonStandIn.call("api/comment/commentTo?parentId=" + cid + "&value=hi&access_token=" + token);
        CommonStandIn.call("api/comment/addComment?pid=5010&value=%E6%99%9A%E4%B8%8A%E5%A5%BD&access_token=" + token);
        sheet = open("5010");
        assertTrue(CommonStandIn.waitFor(() -> list().getAdapter().getItemCount() == 2));
        // A new top-level comment is published first, so the later reply must find the tapped row
        // after the list has grown to three.
        sheet.findViewById(R.id.comment_publish_container).performClick();
        typeAndSend("新的评论");
        assertTrue(CommonStandIn.waitFor(() -> list().getAdapter().getItemCount() == 3));
        // Tapping a comment's text opens the input as a reply to that comment.
        row("早上好").findViewById(R.id.tv_expandable_textview).performClick();
        typeAndSend("谢谢");
        // The reply lands under 早上好, whose replies go from 1 to 2.
        assertTrue(CommonStandIn.waitFor(() -> ((RecyclerView) row("早上好").findViewById(R.id.comment_display_recycler)).getAdapter().getItemCount() == 2));
        // Throws if this other row is gone, so the reply must not have replaced it.
        row("晚上好");
    }
}
