package com.talrato.illustration.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.easeui.EaseConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Phone login on the API server stand-in: the code request, the login, and its two gates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {
    private static final String PHONE = "13800000001";
    private ApiServer server;
    private LoginActivity activity;

    @Before
    public void open() {
        EaseConstants.getInstance().init((Application) RuntimeEnvironment.getApplication());
        server = ApiServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone_num)).setText(PHONE);
    }

    @After
    public void close() {
        server.stop();
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }

    @Test
    public void codeFromTheServerLogsInAndStoresTheToken() throws Exception {
        activity.findViewById(R.id.login_get_auth_code).performClick();
        assertTrue(waitFor(() -> server.sentCode(PHONE) != null));
        ((EditText) activity.findViewById(R.id.login_auth_code)).setText(server.sentCode(PHONE));
        ((CheckBox) activity.findViewById(R.id.login_check_box)).setChecked(true);
        activity.findViewById(R.id.login).performClick();

        assertTrue(waitFor(() -> PreferenceUtils.getString("access_token", null) != null));
        assertTrue(waitFor(activity::isFinishing));
    }

    @Test
    public void loginNeedsTheAgreementAndAFourDigitCode() throws Exception {
        EditText code = (EditText) activity.findViewById(R.id.login_auth_code);
        code.setText("1234");
        activity.findViewById(R.id.login).performClick();
        assertEquals("您需要同意用户协议和隐私政策才能登录哦", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.login_check_box)).setChecked(true);
        code.setText("12345");
        activity.findViewById(R.id.login).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        waitFor(() -> false);
        assertNull(PreferenceUtils.getString("access_token", null));
        assertFalse(activity.isFinishing());
    }
}
