/*
 * Drives the chat layer under Robolectric: the ChatHelper singleton logs in, a ChatFragment for
 * user bob sends a typed text, and the test reads the result both from the EMClient conversation
 * store and from the fragment's message list. A second test checks that an empty user name is
 * refused through both error callbacks. Login state lives in the ChatHelper singleton, so every
 * test is followed by a logout.
 */
package com.talrato.illustration.easeui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.talrato.illustration.easeui.ui.ChatFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatJobTest {

    @After
    public void logOut() {
        // Without this the singleton would stay signed in, and the failed-login test's isLoggedIn
        // check could see the previous test's session.
        ChatHelper.getInstance().logout();
    }

    @Test
    public void loggedInUserSendsTextThatLandsInConversationAndIsHeard() {
        final boolean[] success = new boolean[1];
        ChatHelper.getInstance().login("alice", "secret", new ChatHelper.LoginCallback() {
            @Override
            public void onSuccess2() {
                success[0] = true;
            }
        });
        // Checked right after login returns, so the test requires onSuccess2 to have run
        // synchronously inside login.
        assertTrue(success[0]);
        assertTrue(ChatHelper.getInstance().isLoggedIn());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("userId", "bob");
        args.putString("userName", "Bob");
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ((EditText) fragment.requireView().findViewById(R.id.chat_input)).setText("hello bob");
        fragment.requireView().findViewById(R.id.chat_send).performClick();
        // Runs the main-looper work posted by the send click before the conversation and the list
        // are read.
        ShadowLooper.idleMainLooper();

        EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get("bob");
        assertEquals("hello bob", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
        RecyclerView list = fragment.requireView().findViewById(R.id.chat_message_list);
        assertEquals(1, list.getAdapter().getItemCount());
        // The conversation holds only the user's own outgoing message, so nothing counts as
        // unread.
        assertEquals(0, ChatHelper.getInstance().getTotalUnreadCount());
    }

    @Test
    public void loginWithoutUserNameFailsThroughBothCallbackForms() {
        final String[] errors = new String[2];
        ChatHelper.getInstance().login("", "secret", new ChatHelper.LoginCallback() {
            @Override
            public void onError(String error) {
                errors[0] = error;
            }

            @Override
            public void onError2(String error) {
                errors[1] = error;
            }
        });
        // Both callback forms must have been given an error; one alone fails the test.
        assertTrue(errors[0] != null && errors[1] != null);
        assertFalse(ChatHelper.getInstance().isLoggedIn());
    }
}
