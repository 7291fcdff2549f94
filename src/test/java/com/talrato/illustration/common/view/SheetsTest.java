/*
 * Shows the likers sheet and the reply-thread sheet of work 5001 inside a bare FragmentActivity,
 * and checks that their lists fill from the server that CommonStandIn starts. Each test goes
 * through show, which starts that server, sets up the activity, shows the sheet under the tag
 * "sheet" and hands back its comment_recycler. The field screen keeps the activity controller, so
 * a test can recreate the activity after the sheet is up.
 */
package com.talrato.illustration.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.bean.CommentBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The likers sheet and the reply thread of work 5001 on the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SheetsTest {

    /**
     * Set by show and kept as the controller rather than the activity, because the recreate test
     * needs recreate() on it.
     */
    private ActivityController<FragmentActivity> screen;

    private RecyclerView show(DialogFragment sheet) throws Exception {
        CommonStandIn.start();
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The tag "sheet" is how the recreate test later finds the restored fragment.
        sheet.show(screen.get().getSupportFragmentManager(), "sheet");
        // The condition never becomes true, so the returned flag is dropped; the call only gives
        // the sheet's loading time to run before getView is read.
        CommonStandIn.waitFor(() -> false);
        return sheet.getView().findViewById(R.id.comment_recycler);
    }

    @Test
    public void likersSheetListsWhoStarredTheWork() throws Exception {
        RecyclerView list = show(new FavoritePersonFragment("5001"));
        // The expected count is read from the server's own first page of 15 likers, so the test
        // follows the server's data instead of fixing a number.
        int starred = new JSONObject(CommonStandIn.call("api/project/getStarUserListByPid?pid=5001&page=1&size=15"))
                .getJSONObject("data").getJSONArray("list").length();
        // Guards against a trivial pass: with no likers, an empty list would match a count of
        // zero.
        assertTrue(starred > 0);
        assertTrue(CommonStandIn.waitFor(() -> list.getAdapter().getItemCount() == starred));
    }

    /** The system re-creates a showing likers sheet (on rotation, say) with the same work's likers. */
    @Test
    public void likersSheetComesBackWhenTheScreenIsRecreated() throws Exception {
        show(new FavoritePersonFragment("5001"));
        screen.recreate();
        // Re-creation puts a new fragment instance in place, found again by the tag show used; its
        // list fills only if the work id survives the re-creation.
        DialogFragment sheet = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("sheet");
        RecyclerView list = sheet.getView().findViewById(R.id.comment_recycler);
        assertTrue(CommonStandIn.waitFor(() -> list.getAdapter().getItemCount() > 0));
    }

    @Test
    public void replyThreadShowsTheCommentThenItsReplies() throws Exception {
        CommentBean.Comment comment = new CommentBean.Comment();
        comment.setCid("7001");
        comment.setDate("0");
        comment.setValue("好温暖的颜色");
        MoreCommentFragment thread = new MoreCommentFragment();
        // The reply target, comment 7001, is set before show so the sheet already has it when it
        // is displayed.
        thread.setReplyTarget(comment);
        RecyclerView list = show(thread);
        // The comment itself, then its one reply, counted in the title.
        assertTrue(CommonStandIn.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("共1条回复", ((TextView) thread.getView().findViewById(R.id.comment_total_count)).getText().toString());
    }
}
