/*
 * Covers the settings' sub-screens and the messages tab against the local ApiServer, as user 1001.
 * Setup keeps the login's access token so that ask can call the API directly, both to arrange data
 * before a screen opens and to check the server's state after a screen acts. count reads the item
 * count of a screen's list. likesTab and pullToRefresh drive the likes screen's pager pages and
 * their refresh layouts.
 */
package com.talrato.illustration.usercenterlib;

import static com.talrato.illustration.usercenterlib.UserCenterJobsTest.adapterOf;
import static com.talrato.illustration.usercenterlib.UserCenterJobsTest.open;
import static com.talrato.illustration.usercenterlib.UserCenterJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.common.manager.RedDotManager;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.testsupport.ApiStandIn;
import com.talrato.illustration.usercenterlib.activity.AboutActivity;
import com.talrato.illustration.usercenterlib.activity.AccountManageActivity;
import com.talrato.illustration.usercenterlib.activity.AuthCodeActivity;
import com.talrato.illustration.usercenterlib.activity.BlackUserManageActivity;
import com.talrato.illustration.usercenterlib.activity.CancellationActivity;
import com.talrato.illustration.usercenterlib.activity.FollowActivity;
import com.talrato.illustration.usercenterlib.activity.NoticeManageActivity;
import com.talrato.illustration.usercenterlib.activity.NotificationDetailActivity;
import com.talrato.illustration.usercenterlib.activity.PhoneRebindActivity;
import com.talrato.illustration.usercenterlib.activity.PicManageActivity;
import com.talrato.illustration.usercenterlib.activity.UserLikeActivity;
import com.talrato.illustration.usercenterlib.activity.VideoManageActivity;
import com.talrato.illustration.usercenterlib.fragment.MessageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/** The settings' screens and the messages tab, on the API server stand-in as the test user 1001. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCenterScreensTest {

    private ApiServer server;
    /**
     * The access token from the login; every ask call puts it first in the form.
     */
    private String token;

    @Before
    public void logIn() {
        server = CommonStandIn.start();
        server.reset();
        token = ApiStandIn.loginAsTestUser();
    }

    /**
     * form is appended as it is after the token, so it must start with "&" when it holds fields.
     * An empty string sends the token alone.
     */
    private String ask(String path, String form) {
        return ApiStandIn.call(server, path, "access_token=" + token + form).toString();
    }

    /**
     * Searches the activity's decor view, so the list can sit anywhere in the window.
     */
    private static int count(Activity screen, int id) {
        return adapterOf(screen.getWindow().getDecorView(), id).getItemCount();
    }

    @Test
    public void blacklistListsTheBlockedAndRemovesOne() throws Exception {
        // The blocked user is added through the API before the screen opens, so the first load
        // already contains it.
        ask("api/users/addBlackList", "&blackUserId=1002");
        BlackUserManageActivity screen = open(BlackUserManageActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.black_user_recycler);
        // Waits on child views because the row's button is clicked next.
        assertTrue(waitFor(() -> list.getChildCount() == 1));
        list.getChildAt(0).findViewById(R.id.btn_addnewfriends).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0));
        // The server's empty list confirms that the removal reached the server.
        assertEquals("{\"list\":[]}", ask("api/users/getBlackUserList", ""));
    }

    @Test
    public void blacklistShowsItsEmptyViewOnceTheLastOfTwoIsRemoved() throws Exception {
        ask("api/users/addBlackList", "&blackUserId=1002");
        ask("api/users/addBlackList", "&blackUserId=1003");
        BlackUserManageActivity screen = open(BlackUserManageActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.black_user_recycler);
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        // The first row is removed; the remaining row, now at index 0, is removed in turn.
        list.getChildAt(0).findViewById(R.id.btn_addnewfriends).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1));
        list.getChildAt(0).findViewById(R.id.btn_addnewfriends).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0));
        // Checked after the last removal, when the adapter has no items left.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_comment).getVisibility());
    }

    @Test
    public void followsListWhomTheUserFollowsAndUnfollows() throws Exception {
        // Arranges one follow, so the following list has exactly one entry.
        ask("api/follow/follow", "&uid=1003");
        FollowActivity screen = open(FollowActivity.class, new Intent().putExtra("uid", "1001"));
        RecyclerView list = screen.findViewById(R.id.follow_recycler);
        assertTrue(waitFor(() -> list.getChildCount() == 1));
        TextView button = list.getChildAt(0).findViewById(R.id.follower_item_notice);
        assertEquals("已关注", button.getText().toString());
        button.performClick();
        // The same button object is polled, so this holds only if the row view is updated in
        // place.
        assertTrue(waitFor(() -> "+ 关注".equals(button.getText().toString())));
        assertEquals("{\"list\":[]}", ask("api/follow/following", ""));
    }

    @Test
    public void likesTabsShowFavouritesLikesAndJoinedTags() throws Exception {
        UserLikeActivity screen = open(UserLikeActivity.class, new Intent().putExtra("uid", "1001"));
        // Tabs 0 and 1 share a list id, but each tab is its own fragment, so each lookup is made
        // inside that page's own view.
        int[] lists = {R.id.like_projects_recycler, R.id.like_projects_recycler, R.id.like_tags_recycler};
        int[] expected = {1, 1, 2}; // favourite 5002, like 5003, tags 201 and 203
        for (int tab = 0; tab < 3; tab++) {
            Fragment page = likesTab(screen, tab);
            int id = lists[tab], n = expected[tab];
            // getView() is null until the pager creates the page, so it is checked before the list
            // is read.
            assertTrue(waitFor(() -> page.getView() != null && adapterOf(page.getView(), id).getItemCount() == n));
        }
    }

    /** Pulls the page's list down and runs until the refresh has ended. */
    private static void pullToRefresh(Fragment page, int refreshId) throws Exception {
        // autoRefresh starts a refresh as if the list were pulled. Idling the looper lets it
        // begin, and the wait ends when the state is back to None.
        SmartRefreshLayout refresh = page.getView().findViewById(refreshId);
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(waitFor(() -> refresh.getState() == RefreshState.None));
    }

    /**
     * Selecting the tab makes the pager create that page. Pages are tagged
     * "android:switcher:<pager id>:<position>", and that tag is how the fragment is found.
     */
    private static Fragment likesTab(UserLikeActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.user_like_pager);
        pager.setCurrentItem(tab);
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
    }

    @Test
    public void aLikesScreenRefreshesItsOwnUsersWorksWhileAnotherUsersIsOpen() throws Exception {
        Fragment mine = likesTab(open(UserLikeActivity.class, new Intent().putExtra("uid", "1001")), 0);
        assertTrue(waitFor(() -> mine.getView() != null && adapterOf(mine.getView(), R.id.like_projects_recycler).getItemCount() == 1)); // 5002
        // A second likes screen, for user 1002, opens on top. Its two items differ from 1001's
        // one, so any mix-up between the two screens shows in the counts.
        Fragment theirs = likesTab(open(UserLikeActivity.class, new Intent().putExtra("uid", "1002")), 0);
        assertTrue(waitFor(() -> theirs.getView() != null && adapterOf(theirs.getView(), R.id.like_projects_recycler).getItemCount() == 2)); // 5004, 5006
        // Refreshing the first screen must still load 1001's list, which has one item and not
        // 1002's two.
        pullToRefresh(mine, R.id.like_projects_refresh);
        assertEquals(1, adapterOf(mine.getView(), R.id.like_projects_recycler).getItemCount());
    }

    @Test
    public void aRefreshAfterEveryTagIsDroppedEmptiesTheTagsList() throws Exception {
        Fragment tags = likesTab(open(UserLikeActivity.class, new Intent().putExtra("uid", "1001")), 2);
        assertTrue(waitFor(() -> tags.getView() != null && adapterOf(tags.getView(), R.id.like_tags_recycler).getItemCount() == 2)); // 201, 203
        // Both tags are dropped on the server after the list has loaded, so only the refresh can
        // bring the change.
        ask("api/tag/dropTagByTid", "&tid=201");
        ask("api/tag/dropTagByTid", "&tid=203");
        pullToRefresh(tags, R.id.like_tags_refresh);
        // A reply with no tags must clear the old rows rather than leave them in place.
        assertEquals(0, adapterOf(tags.getView(), R.id.like_tags_recycler).getItemCount());
    }

    @Test
    public void pictureAndVideoManagementListTheOwnWorks() throws Exception {
        PicManageActivity pictures = open(PicManageActivity.class, new Intent());
        // Both management screens use the like_projects_recycler id for their lists.
        assertTrue(waitFor(() -> count(pictures, R.id.like_projects_recycler) == 1)); // 5004
        VideoManageActivity videos = open(VideoManageActivity.class, new Intent());
        assertTrue(waitFor(() -> count(videos, R.id.like_projects_recycler) == 1)); // 5009
    }

    @Test
    public void noticeSwitchShowsAndChangesTheServersState() throws Exception {
        NoticeManageActivity screen = open(NoticeManageActivity.class, new Intent());
        CheckBox box = screen.findViewById(R.id.account_manage_message_checkbox);
        // The box is ticked once the server's state has loaded.
        assertTrue(waitFor(box::isChecked));
        Thread.sleep(300); // the box's echo of the loaded state reaches the server first
        // The click turns the switch off. The server's state for notifyType 4 is polled until its
        // switchState reads 0.
        box.performClick();
        assertTrue(waitFor(() -> ask("api/push/checkSwitchState", "").contains("{\"notifyType\":\"4\",\"switchState\":0}")));
    }

    @Test
    public void aboutShowsTheVersionAndSixLogoTapsOpenTheDebugDialog() throws Exception {
        AboutActivity screen = open(AboutActivity.class, new Intent());
        assertEquals("V1.0", ((TextView) screen.findViewById(R.id.about_version)).getText().toString());
        // Six taps on the logo; the debug dialog is a fragment looked up by its tag.
        for (int i = 0; i < 6; i++) {
            screen.findViewById(R.id.about_logo).performClick();
        }
        assertTrue(waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("debug_confirm_dialog") != null));
    }

    @Test
    public void accountShowsThePhoneRebindsItAndCancellationDeletesTheAccount() throws Exception {
        AccountManageActivity account = open(AccountManageActivity.class, new Intent());
        // The account screen shows the login's phone number, ApiStandIn.TEST_PHONE, in full.
        assertEquals(ApiStandIn.TEST_PHONE, ((TextView) account.findViewById(R.id.account_manage_bind_phone_tv)).getText().toString());

        PhoneRebindActivity rebind = open(PhoneRebindActivity.class, new Intent());
        ((EditText) rebind.findViewById(R.id.et_rebind_phone_old_number)).setText(ApiStandIn.TEST_PHONE);
        ((EditText) rebind.findViewById(R.id.et_rebind_phone_new_number)).setText("13900000007");
        // Next sends a code to the new number and starts the code screen for a result.
        rebind.findViewById(R.id.tv_rebind_next).performClick();
        assertTrue(waitFor(() -> shadowOf(rebind).peekNextStartedActivityForResult() != null));
        // The code screen is opened with the rebind screen's own intent, so it keeps that intent's
        // extras.
        AuthCodeActivity code = open(AuthCodeActivity.class, shadowOf(rebind).getNextStartedActivityForResult().intent);
        ((EditText) code.findViewById(R.id.et_auth_code)).setText(server.sentCode("13900000007"));
        assertTrue(waitFor(code::isFinishing));
        // The server now holds the new number for this token's account.
        assertTrue(ask("api/users/info", "").contains("\"phoneNum\":\"13900000007\""));

        CancellationActivity cancel = open(CancellationActivity.class, new Intent());
        cancel.findViewById(R.id.btn_cancellation).performClick();
        // For cancellation, the right button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_layout_btn_right).performClick();
        assertTrue(waitFor(() -> !UserManager.isLoggedIn()));
        // The test expects this call to throw IllegalStateException once the token's account no
        // longer exists.
        assertThrows(IllegalStateException.class, () -> ask("api/users/info", "")); // the account is gone
    }

    @Test
    public void rebindStaysOpenWhenTheCodeScreenIsLeftWithoutACode() throws Exception {
        PhoneRebindActivity rebind = open(PhoneRebindActivity.class, new Intent());
        ((EditText) rebind.findViewById(R.id.et_rebind_phone_old_number)).setText(ApiStandIn.TEST_PHONE);
        ((EditText) rebind.findViewById(R.id.et_rebind_phone_new_number)).setText("13900000007");
        rebind.findViewById(R.id.tv_rebind_next).performClick();
        assertTrue(waitFor(() -> shadowOf(rebind).peekNextStartedActivityForResult() != null));
        // A cancelled result with no data models leaving the code screen without entering a code;
        // the rebind screen must then stay open.
        shadowOf(rebind).receiveResult(shadowOf(rebind).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(rebind.isFinishing());
    }

    @Test
    public void messagesTabShowsDotsOfficialRowAndChatsAndItsHeaderOpensTheNotifications() throws Exception {
        // Red dots are fetched and cached first, so the tab can read the counts when it opens.
        RedDotManager.getInstance().fetchRedDots();
        assertTrue(waitFor(() -> RedDotManager.loadCachedRedDot() != null));
        // Clearing all conversations and then sending one message leaves exactly one conversation,
        // the one with hx1002.
        EMClient.getInstance().chatManager().getAllConversations().clear();
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", "hx1002"));
        CommonStandIn.Host host = Robolectric.buildActivity(CommonStandIn.Host.class).setup().get();
        MessageFragment tab = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.rv_list);
        // the header, the official row and the chat with 1002
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        TextView fansDot = list.findViewById(R.id.tv_fans_dot);
        assertEquals(View.VISIBLE, fansDot.getVisibility());
        // The fans entry's dot shows the number of new fans, here 2.
        assertEquals("2", fansDot.getText().toString());

        // The fans entry starts an activity. Its intent is reused to open the first of the three
        // detail screens.
        list.findViewById(R.id.ll_fans).performClick();
        Intent fans = shadowOf(host).getNextStartedActivity();
        // The other two detail screens are opened with notificationType "zan" and "comment"; i - 1
        // maps rounds 1 and 2 onto these.
        String[] types = {"zan", "comment"};
        int[] expected = {2, 2, 1}; // fans 1004 and 1002; stars on 5004 by 1002 and 1004; comment 7004
        for (int i = 0; i < 3; i++) {
            NotificationDetailActivity detail = open(NotificationDetailActivity.class, i == 0 ? fans : new Intent().putExtra("notificationType", types[i - 1]));
            // Copied into an effectively final local so the lambda can read it.
            int n = expected[i];
            assertTrue(waitFor(() -> count(detail, R.id.notification_recycler) == n));
        }
    }
}
