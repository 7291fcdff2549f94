/*
 * Checks the rules that the user-centre screens follow: the code countdown and its resend, the two
 * dialogs shown before binding a number that is already in use, the follow button's changes
 * between states, and a forced update that can't be dismissed. Setup matches UserCenterJobsTest:
 * start the local ApiServer, reset it and log in as user 1001. The open and waitFor helpers come
 * from that class.
 */
package com.talrato.illustration.usercenterlib;

import static com.talrato.illustration.usercenterlib.UserCenterJobsTest.open;
import static com.talrato.illustration.usercenterlib.UserCenterJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.testsupport.ApiStandIn;
import com.talrato.illustration.usercenterlib.activity.AuthCodeActivity;
import com.talrato.illustration.usercenterlib.activity.BindPhoneActivity;
import com.talrato.illustration.usercenterlib.activity.FansActivity;
import com.talrato.illustration.usercenterlib.activity.SettingActivity;
import com.talrato.illustration.usercenterlib.bean.UpdateInfo;
import com.talrato.illustration.usercenterlib.manager.AppUpdater;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apiserver.ApiServer;

/** The rules the user-centre screens rest on, on the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCenterRulesTest {

    /**
     * Used for sentCode, which shows that a code was asked for, and for baseUrl, which builds the
     * update's download address.
     */
    private ApiServer server;

    @Before
    public void logIn() {
        server = CommonStandIn.start();
        server.reset();
        ApiStandIn.loginAsTestUser();
    }

    @Test
    public void authCodeCountsDownSixtySecondsThenOffersAResendThatRestartsIt() throws Exception {
        // Opening the screen starts the countdown at once, without this test asking for a code.
        AuthCodeActivity code = open(AuthCodeActivity.class, new Intent().putExtra("phoneNum", "13900000008"));
        View countDown = code.findViewById(R.id.tv_auth_code_count_down);
        View resend = code.findViewById(R.id.tv_resend_auth_code);
        // Checked with no looper time passed, so the countdown already reads 59 right after the
        // screen opens.
        assertTrue(((TextView) countDown).getText().toString().contains("59"));
        assertEquals(View.GONE, resend.getVisibility());
        // Sixty seconds of looper time run the count to its end at once, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.GONE, countDown.getVisibility());
        assertEquals(View.VISIBLE, resend.getVisibility());

        // The resend goes through the server, so the test waits for the countdown to come back.
        // sentCode then shows that a code was issued for the number.
        resend.performClick();
        assertTrue(waitFor(() -> countDown.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, resend.getVisibility());
        assertTrue(server.sentCode("13900000008") != null);
    }

    @Test
    public void aNumberBoundElsewhereAsksTwiceThenRequestsTheCodeWithForceBind() throws Exception {
        BindPhoneActivity bind = open(BindPhoneActivity.class, new Intent());
        ((EditText) bind.findViewById(R.id.bind_phone_number_et)).setText("13800000002");
        bind.findViewById(R.id.bind_phone_send_auth_code).performClick();
        // code 181 carries the other account's name
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) first.findViewById(R.id.dialog_tv_content)).getText().toString().contains("青柠插画"));
        // Both dialogs are accepted through their left button, and the first one leads to a
        // second.
        first.findViewById(R.id.dialog_tv_layout_btn_left).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // Reference inequality shows that a new dialog was shown rather than the first one being
        // reused.
        assertTrue(second != first && second.isShowing());
        second.findViewById(R.id.dialog_tv_layout_btn_left).performClick();
        // The code request goes out and the code screen starts for a result only after the second
        // dialog is accepted.
        assertTrue(waitFor(() -> shadowOf(bind).peekNextStartedActivityForResult() != null));
        assertTrue(server.sentCode("13800000002") != null);
    }

    @Test
    public void followButtonFollowsBackAsMutualAndUnfollows() throws Exception {
        FansActivity fans = open(FansActivity.class, new Intent().putExtra("uid", "1001"));
        RecyclerView list = fans.findViewById(R.id.fans_recycler);
        // Waits for two bound child views and not just two adapter items, because the test reads
        // the first row's button.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2));
        TextView button = list.getChildAt(0).findViewById(R.id.fans_item_notice);
        assertEquals("+ 关注", button.getText().toString());
        button.performClick();
        // The row is looked up again on each poll, in case the list rebinds its rows after the
        // change.
        assertTrue(waitFor(() -> "互相关注".equals(((TextView) list.getChildAt(0).findViewById(R.id.fans_item_notice)).getText().toString())));
        list.getChildAt(0).findViewById(R.id.fans_item_notice).performClick();
        assertTrue(waitFor(() -> "+ 关注".equals(((TextView) list.getChildAt(0).findViewById(R.id.fans_item_notice)).getText().toString())));
    }

    @Test
    public void aForcedUpdateHasNoCloseAndIgnoresBack() throws Exception {
        SettingActivity screen = open(SettingActivity.class, new Intent());
        UpdateInfo info = new UpdateInfo();
        // Points at an APK file on the server; the end of the test compares its size with the
        // download.
        info.setUrl(server.baseUrl() + "files/update/illustration-1.0.apk");
        info.setContent("修复了一些问题");
        info.setForce(true);
        // Shows the update dialog at once for the info built above; with force set, the third
        // button is gone.
        new AppUpdater().checkUpdate(screen, info, true, false, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_update_layout_btn_3).getVisibility());
        // A full back press, key down and then key up, is sent; the dialog staying open shows that
        // back is ignored.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        // the download lands in storage; an APK not signed as the app is not installed
        dialog.findViewById(R.id.dialog_update_layout_btn_1).performClick();
        // Where the download is expected: under the storage dir, named after the last part of the
        // URL.
        java.io.File apk = new java.io.File(CommonUtils.getStorageDir() + "/illustration/illustration-1.0.apk");
        // The failure toast is the expected end, reached after the download.
        assertTrue(UserCenterJobsTest.waitFor(() -> "更新失败".equals(ShadowToast.getTextOfLatestToast())));
        // Equal lengths show that the whole file was written to storage.
        assertEquals(new java.io.File("stubs/apiserver/files/update/illustration-1.0.apk").length(), apk.length());
    }
}
