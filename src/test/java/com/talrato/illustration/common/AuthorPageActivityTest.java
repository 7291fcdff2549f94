/*
 * Robolectric tests of AuthorPageActivity opened with uid "1002" after CommonStandIn.start().
 * Results arrive asynchronously, so each check polls with CommonStandIn.waitFor. The first test
 * checks the profile header and the work cells in the list. The second logs in, clicks the chat
 * button, follows the started intent into ChatActivity and sends one message.
 */
package com.talrato.illustration.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.chat.ChatActivity;
import com.talrato.illustration.testsupport.ApiStandIn;
import com.talrato.illustration.testsupport.ShadowDexFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The author page of user 1002 on the API server stand-in: the profile header, the works and the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthorPageActivityTest {

    @Test
    public void showsTheAuthorsProfileAndPictures() throws Exception {
        CommonStandIn.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorPageActivity.class).putExtra("uid", "1002");
        AuthorPageActivity activity = Robolectric.buildActivity(AuthorPageActivity.class, intent).setup().get();
        // Position 0 of this list is the profile header and the works follow, so an item count
        // above 1 means at least one work has loaded.
        RecyclerView works = activity.findViewById(R.id.video_user_center_recycler);
        assertTrue(CommonStandIn.waitFor(() -> works.getAdapter() != null && works.getAdapter().getItemCount() > 1));
        // the profile comes by its own request, which may answer after the works
        assertTrue(CommonStandIn.waitFor(() -> "青柠插画".contentEquals(((TextView) activity.findViewById(R.id.video_user_center_nickname)).getText())));
        // A layout pass at 1080×1920 is forced so the adapter's rows are bound as child views
        // before they are read.
        works.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        works.layout(0, 0, 1080, 1920);
        // Child 0 is the header row, which carries its own nickname view and the two tab labels.
        TextView nickname = works.getChildAt(0).findViewById(R.id.video_user_center_nickname);
        assertEquals("青柠插画", nickname.getText().toString());
        assertEquals("插画", ((TextView) works.getChildAt(0).findViewById(R.id.user_center_projects_tab_pic1)).getText().toString());
        assertEquals("画册", ((TextView) works.getChildAt(0).findViewById(R.id.user_center_projects_tab_video)).getText().toString());
        // every picture work shows a cell, whether or not it has the image-count badge
        int shown = 0;
        // Counting starts at 1 to skip the header. The equality holds only while every work's cell
        // fits within the 1920-pixel height, since only rows inside the laid-out area become
        // children.
        for (int i = 1; i < works.getChildCount(); i++) {
            if (works.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
        }
        assertEquals(works.getAdapter().getItemCount() - 1, shown);
    }

    @Test
    public void chatButtonOpensTheChatWithTheAuthor() throws Exception {
        CommonStandIn.start();
        ShadowDexFile.routeFrom(RuntimeEnvironment.getApplication());
        ApiStandIn.loginAsTestUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorPageActivity.class).putExtra("uid", "1002");
        AuthorPageActivity activity = Robolectric.buildActivity(AuthorPageActivity.class, intent).setup().get();
        assertTrue(CommonStandIn.waitFor(() -> "青柠插画".contentEquals(((TextView) activity.findViewById(R.id.video_user_center_nickname)).getText())));
        activity.findViewById(R.id.video_user_center_chat).performClick();

        // The latest toast text is the failure message, so a timeout shows what the app displayed
        // instead of opening the chat. peek does not consume the intent, so getNextStartedActivity
        // can take it next.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), CommonStandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The expected conversation id is the author's uid 1002 with an "hx" prefix.
        assertEquals("hx1002", chat.getStringExtra("conversationId"));
        // Robolectric only records started activities, so the captured intent is launched by hand.
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ((EditText) screen.findViewById(com.talrato.illustration.easeui.R.id.chat_input)).setText("想约一张头像");
        screen.findViewById(com.talrato.illustration.easeui.R.id.chat_send).performClick();
        RecyclerView messages = screen.findViewById(com.talrato.illustration.easeui.R.id.chat_message_list);
        // Sending the typed text should add exactly one row to the message list.
        assertTrue(CommonStandIn.waitFor(() -> messages.getAdapter().getItemCount() == 1));
    }
}
