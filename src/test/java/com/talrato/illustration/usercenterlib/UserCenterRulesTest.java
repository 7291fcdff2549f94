package com.talrato.illustration.usercenterlib;

import static com.talrato.illustration.usercenterlib.UserCenterJobsTest.open;
import static com.talrato.illustration.usercenterlib.UserCenterJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.testsupport.ApiStandIn;
import com.talrato.illustration.usercenterlib.activity.AuthCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import apiserver.ApiServer;

/** The rules the user-centre screens rest on, on the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCenterRulesTest {

    private ApiServer server;

    @Before
    public void logIn() {
        server = CommonStandIn.start();
        ApiStandIn.loginAsTestUser();
    }

    @Test
    public void authCodeCountsDownSixtySecondsThenOffersAResendThatRestartsIt() throws Exception {
        AuthCodeActivity code = open(AuthCodeActivity.class, new Intent().putExtra("phoneNum", "13900000008"));
        View countDown = code.findViewById(R.id.tv_auth_code_count_down);
        View resend = code.findViewById(R.id.tv_resend_auth_code);
        assertTrue(((TextView) countDown).getText().toString().contains("59"));
        assertEquals(View.GONE, resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.GONE, countDown.getVisibility());
        assertEquals(View.VISIBLE, resend.getVisibility());

        resend.performClick();
        assertTrue(waitFor(() -> countDown.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, resend.getVisibility());
        assertTrue(server.sentCode("13900000008") != null);
    }

}
