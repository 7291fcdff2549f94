/*
 * Exercises LoginActivity against the ApiServer from CommonStandIn, with the phone field filled
 * before each test. The phone path requests a code, reads the code the server recorded for PHONE,
 * enters it, ticks the agreement box and logs in. Success is a stored access_token and the
 * activity finishing. The QQ path logs in, logs out and logs in again, comparing the uid the
 * server reports for each stored token. The last test checks the two refusals: no agreement, then
 * a code that is not four digits.
 */
package com.talrato.illustration.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** Login on the API server stand-in: by phone (the code request, the login, and its two gates) and by QQ. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {
    private static final String PHONE = "13800000001";
    private ApiServer server;
    private LoginActivity activity;

    @Before
    public void open() {
        // A fresh server reference for each test, used to read back the code sent to PHONE.
        server = CommonStandIn.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone_num)).setText(PHONE);
    }


    @Test
    public void codeFromTheServerLogsInAndStoresTheToken() throws Exception {
        activity.findViewById(R.id.login_get_auth_code).performClick();
        // sentCode stays null until the code request has reached the server, so this wait also
        // proves the request went out.
        assertTrue(CommonStandIn.waitFor(() -> server.sentCode(PHONE) != null));
        ((EditText) activity.findViewById(R.id.login_auth_code)).setText(server.sentCode(PHONE));
        ((CheckBox) activity.findViewById(R.id.login_check_box)).setChecked(true);
        activity.findViewById(R.id.login).performClick();

        // Login counts as done only when a token is stored and the screen is finishing.
        assertTrue(CommonStandIn.waitFor(() -> PreferenceUtils.getString("access_token", null) != null));
        assertTrue(CommonStandIn.waitFor(activity::isFinishing));
    }

    @Test
    public void qqSignInLogsInThroughTheServerToTheSameAccountEachTime() throws Exception {
        ((CheckBox) activity.findViewById(R.id.login_check_box)).setChecked(true);
        activity.findViewById(R.id.login_qq).performClick();

        assertTrue(CommonStandIn.waitFor(() -> PreferenceUtils.getString("access_token", null) != null));
        assertTrue(CommonStandIn.waitFor(activity::isFinishing));
        String account = signedInUid();

        // Clears the session so the second sign-in starts signed out and must store a token of its
        // own.
        UserManager.logout();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) again.findViewById(R.id.login_check_box)).setChecked(true);
        again.findViewById(R.id.login_qq).performClick();
        assertTrue(CommonStandIn.waitFor(again::isFinishing));
        // The same uid both times means the second QQ sign-in reached the account made by the
        // first.
        assertEquals(account, signedInUid());
    }

    /** The uid of the account that the server knows the stored session by. */
    private static String signedInUid() throws Exception {
        // Asks the server, not local storage, which user the token belongs to, and returns the
        // answer's data.uid.
        String info = CommonStandIn.call("api/users/info?access_token=" + PreferenceUtils.getString("access_token", null));
        return JsonParser.parseString(info).getAsJsonObject().getAsJsonObject("data").get("uid").getAsString();
    }

    @Test
    public void loginNeedsTheAgreementAndAFourDigitCode() throws Exception {
        EditText code = (EditText) activity.findViewById(R.id.login_auth_code);
        // Four digits, but the agreement box is unticked, so only the agreement message can
        // appear.
        code.setText("1234");
        activity.findViewById(R.id.login).performClick();
        assertEquals("您需要同意用户协议和隐私政策才能登录哦", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.login_check_box)).setChecked(true);
        // With the agreement ticked, a three-digit code is refused: "1234" would pass this gate,
        // "123" does not.
        code.setText("123");
        activity.findViewById(R.id.login).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        // The condition never holds, so this only waits out waitFor's limit, giving any request
        // that was sent time to land before the checks below.
        CommonStandIn.waitFor(() -> false);
        assertNull(PreferenceUtils.getString("access_token", null));
        assertFalse(activity.isFinishing());
    }
}
