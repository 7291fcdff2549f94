/*
 * Drives the user-centre screens end to end under Robolectric against a local ApiServer, and
 * judges each job by what the screens show and by what the server returns afterwards. Before every
 * test, logIn starts the server, resets it and logs in as user 1001. Screens are built with open,
 * and asynchronous results are awaited with waitFor, which advances the main looper in 20 ms
 * steps. adapterOf reads a list's adapter. The three static helpers are package-visible and are
 * imported by UserCenterRulesTest and UserCenterScreensTest.
 */
package com.talrato.illustration.usercenterlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.testsupport.ApiStandIn;
import com.talrato.illustration.usercenterlib.activity.AuthCodeActivity;
import com.talrato.illustration.usercenterlib.activity.AvatarClipActivity;
import com.talrato.illustration.usercenterlib.activity.BindPhoneActivity;
import com.talrato.illustration.usercenterlib.activity.FansActivity;
import com.talrato.illustration.usercenterlib.activity.NotificationActivity;
import com.talrato.illustration.usercenterlib.activity.SettingActivity;
import com.talrato.illustration.usercenterlib.activity.UserInfoActivity;
import com.talrato.illustration.usercenterlib.fragment.UserCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** One test per user-centre job, on the API server stand-in as the test user 1001 (小林画画). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCenterJobsTest {

    /**
     * Set in logIn. The tests read from it the code that the server recorded as sent to a phone
     * number (sentCode).
     */
    private ApiServer server;

    @Before
    public void logIn() {
        // This runs before every test, so the login below always happens against the server as it
        // stands after this reset.
        server = CommonStandIn.start();
        server.reset();
        // The login comes after the reset, so every screen a test opens starts out as the
        // logged-in user.
        ApiStandIn.loginAsTestUser();
    }

    /**
     * Overwrites the intent's component with screen and takes the activity through setup (create,
     * start, resume, visible) before returning it. Callers can therefore pass an Intent that
     * another screen started for a result and keep its extras.
     */
    static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Runs the main looper, its clock and frames included, until done holds (at most ~8 s). */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks done before each step, for at most 200 steps. Each step moves the looper's clock
        // on by 20 ms and also sleeps 20 ms of real time, so work on other threads, such as HTTP
        // calls to the server, has time to post its results back.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Checks once more after the loop, so the caller learns whether the condition finally
        // held. False means the steps ran out, and assertTrue turns that into a failure.
        return done.getAsBoolean();
    }

    /**
     * Finds the RecyclerView by id under root. A missing id makes this throw a
     * NullPointerException rather than return null.
     */
    static RecyclerView.Adapter<?> adapterOf(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    @Test
    public void ownProfileTabShowsTheUserAndPagesBothWorkTabs() throws Exception {
        // The fragment needs a host activity, so Host is set up first; the fragment is then added
        // to the host's content view and committed synchronously with commitNow.
        CommonStandIn.Host host = Robolectric.buildActivity(CommonStandIn.Host.class).setup().get();
        UserCenterFragment tab = new UserCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The list view is taken once, but each poll reads its adapter again because the items
        // only arrive after the network replies.
        RecyclerView list = tab.getView().findViewById(R.id.user_center_recycler);
        // the header and the user's one picture work (5004)
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewById(R.id.user_center_nickname) != null
                && "小林画画".equals(((TextView) list.findViewById(R.id.user_center_nickname)).getText().toString())));
        // Switches the works tab to videos. The header stays at position 0, and item 1 is expected
        // to become view type 3 once the video list has arrived.
        list.findViewById(R.id.user_center_projects_tab_video0).performClick();
        // the header and the video work, once its list has come
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getAdapter().getItemViewType(1) == 3));
    }

    /** Avatar: album, the clip screen, the OSS token, the upload to the bucket, then modifyUserInfo. */
    @Test
    public void avatarChangeUploadsTheClipAndSavesIt() throws Exception {
        // Both storage permissions are granted before the fragment starts, so no permission prompt
        // stands between the avatar click and the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonStandIn.Host host = Robolectric.buildActivity(CommonStandIn.Host.class).setup().get();
        UserCenterFragment tab = new UserCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.user_center_recycler);
        // The avatar view exists only once the header row is bound, so the test waits for it
        // before clicking.
        assertTrue(waitFor(() -> list.findViewById(R.id.user_center_avatar) != null));
        list.findViewById(R.id.user_center_avatar).performClick();
        // The avatar click opens a dialog, and its album entry starts a picker for a result; the
        // host's shadow hands that intent over next.
        ShadowDialog.getLatestDialog().findViewById(R.id.update_avatar_album).performClick();
        Intent album = shadowOf(host).getNextStartedActivityForResult().intent;
        // A real PNG is copied into the cache dir and returned as the picker's result, given as a
        // file URI.
        java.io.File picture = new java.io.File(host.getCacheDir(), "picked.png");
        java.nio.file.Files.copy(new java.io.File("stubs/apiserver/files/avatar_1002.png").toPath(), picture.toPath());
        shadowOf(host).receiveResult(album, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));

        // Handing back the picture makes the fragment start the clip screen for a result. That
        // intent is opened as a real activity, so the clipped image is produced by the clip
        // screen's own code.
        Intent clipIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        AvatarClipActivity clip = open(AvatarClipActivity.class, clipIntent);
        clip.findViewById(R.id.avatar_sure).performClick();
        // The clip screen's result intent is fed back to the host under the same request intent,
        // which lets the upload chain go on.
        shadowOf(host).receiveResult(clipIntent, android.app.Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        // Starts empty so the polling loop runs at least once.
        String info = "";
        // Polls the user's info until the avatar URL points under /files/oss/. This shows that the
        // token, upload and save steps all completed; each round runs the looper for 20 ms and
        // sleeps 20 ms, for up to 200 rounds.
        for (int i = 0; i < 200 && !info.contains("/files/oss/"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            info = CommonStandIn.call("api/users/info?uid=1001");
        }
        // Captures the full http URL of the new avatar, which ends in a hex name. The info text is
        // passed as the failure message, so a mismatch shows what the server returned.
        java.util.regex.Matcher avatar = java.util.regex.Pattern.compile("avatar_url\":\"(http[^\"]*/files/oss/[0-9a-f]+)\"").matcher(info);
        assertTrue(info, avatar.find());
        try (java.io.InputStream in = new java.net.URL(avatar.group(1)).openStream()) {
            // The first two bytes are joined, so a file starting FF D8 (the JPEG start marker)
            // gives 0xFFD8. The PNG that was picked starts with 0x89 and would fail, so this
            // proves the stored file is the clip and not the picked file.
            byte[] jpeg = in.readAllBytes();
            assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF); // the clip, as written by AvatarClipActivity
        }
    }

    @Test
    public void settingsShowTheUserAndLogOut() throws Exception {
        com.bumptech.glide.Glide.tearDown(); // Glide is one per JVM: here it takes this test's cache dir
        // This is the disk cache folder that Glide uses under this test's cache dir once it has
        // been set up afresh.
        java.io.File images = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        images.mkdirs();
        // 1536 × 1024 bytes is 1.5 × 1024 × 1024, which the settings screen shows as 1.5MB.
        java.nio.file.Files.write(new java.io.File(images, "cover.0").toPath(), new byte[1536 * 1024]);
        SettingActivity settings = open(SettingActivity.class, new Intent());
        TextView nickname = settings.findViewById(R.id.setting_nickname);
        assertTrue(waitFor(() -> "小林画画".equals(nickname.getText().toString())));
        // the image cache's size, cleared after the dialog's confirm
        TextView cache = settings.findViewById(R.id.setting_catch_tv);
        // Read straight after open without any wait, so the size is worked out while the screen
        // starts.
        assertEquals("1.5MB", cache.getText().toString());
        settings.findViewById(R.id.setting_cache).performClick();
        // For clearing, the left button confirms. The label drops to 0.0MB only once the clearing
        // finishes, hence the wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_layout_btn_left).performClick();
        assertTrue(waitFor(() -> "0.0MB".equals(cache.getText().toString())));
        settings.findViewById(R.id.setting_exit_login).performClick();
        // For logging out, the right button confirms. Both results are checked without waiting, so
        // the logout and the finish happen within the click.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_layout_btn_right).performClick();
        assertFalse(UserManager.isLoggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void profileEditSavesACityPickedOnTheWheel() throws Exception {
        UserInfoActivity info = open(UserInfoActivity.class, new Intent());
        info.findViewById(R.id.userinfo_city_rl).performClick();
        // The picker's first child is the province column.
        ViewGroup picker = ShadowDialog.getLatestDialog().findViewById(R.id.city_picker);
        View provinces = picker.getChildAt(0);
        // Heights are zero until layout has run, and the touch positions below depend on the
        // height.
        assertTrue(waitFor(() -> provinces.getHeight() > 0));
        // Each column height holds five rows. For example, a 500 px column gives 100 px rows, so
        // dragging from y 300 to y 200 moves the wheel up by one row.
        float row = provinces.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        provinces.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, row * 3, 0));
        provinces.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, row * 2, 0));
        provinces.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, row * 2, 0));
        // Confirming writes the chosen province, city and district into the row and sends the
        // change to the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.city_sure).performClick();
        assertEquals("上海市上海市黄浦区", ((TextView) info.findViewById(R.id.userinfo_city)).getText().toString());
        // The latest toast text is the failure message, so a different toast shows up in the
        // report.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // Reads the server's copy to prove the city was saved and not just shown.
        assertTrue(CommonStandIn.call("api/users/info?uid=1001").contains("上海市上海市黄浦区"));
    }

    /** Sure on the wheel as it opens saves the city that it first shows. */
    @Test
    public void profileEditSavesTheFirstShownCityWhenTheWheelIsNotTurned() throws Exception {
        UserInfoActivity info = open(UserInfoActivity.class, new Intent());
        info.findViewById(R.id.userinfo_city_rl).performClick();
        // Sure is clicked with no layout pass or touch, so the saved city is the wheel's initial
        // selection.
        ShadowDialog.getLatestDialog().findViewById(R.id.city_sure).performClick();
        assertEquals("北京市北京市东城区", ((TextView) info.findViewById(R.id.userinfo_city)).getText().toString());
    }

    @Test
    public void bindPhoneSendsACodeAndTheCodeBindsTheNumberToTheQqAccount() throws Exception {
        // an account without a phone, which the account screen sends here
        ApiStandIn.loginAsQqUser();
        // Kept so the test can check later that the number was bound to this same account.
        String uid = UserManager.getInstance().getUserInfo().getUid();
        BindPhoneActivity bind = open(BindPhoneActivity.class, new Intent());
        ((EditText) bind.findViewById(R.id.bind_phone_number_et)).setText("13700001111");
        bind.findViewById(R.id.bind_phone_send_auth_code).performClick();
        // Sending the code is asynchronous. peek waits without consuming the started intent, which
        // get then takes.
        assertTrue(waitFor(() -> shadowOf(bind).peekNextStartedActivityForResult() != null));
        Intent next = shadowOf(bind).getNextStartedActivityForResult().intent;
        assertEquals(AuthCodeActivity.class.getName(), next.getComponent().getClassName());

        // Opened with the intent that BindPhoneActivity built, so it carries whatever extras that
        // screen set.
        AuthCodeActivity code = open(AuthCodeActivity.class, next);
        ((EditText) code.findViewById(R.id.et_auth_code)).setText(server.sentCode("13700001111"));
        // Typing the code the server recorded for this number is enough to submit it; the wait
        // ends when the screen finishes.
        assertTrue(waitFor(code::isFinishing));
        // Locally the number is kept with its middle four digits masked, while the server keeps it
        // in full.
        assertEquals("137****1111", UserManager.getInstance().getUserInfo().getPhoneNum());
        // Asks by access_token rather than by uid, so the reply is the account that the current
        // session belongs to.
        String account = CommonStandIn.call("api/users/info?access_token=" + PreferenceUtils.getString("access_token", null));
        assertTrue(account, account.contains("\"uid\":\"" + uid + "\"") && account.contains("\"phoneNum\":\"13700001111\""));
    }

    @Test
    public void fansListShowsWhoFollowsTheUser() throws Exception {
        // FansActivity takes the user's id as the "uid" extra; two followers are expected for user
        // 1001.
        FansActivity fans = open(FansActivity.class, new Intent().putExtra("uid", "1001"));
        assertTrue(waitFor(() -> adapterOf(fans.getWindow().getDecorView(), R.id.fans_recycler).getItemCount() == 2));
    }

    @Test
    public void activitiesListTheServersNotices() throws Exception {
        // This screen's extra is named "userId", unlike the "uid" extra that FansActivity takes.
        NotificationActivity notices = open(NotificationActivity.class, new Intent().putExtra("userId", "1001"));
        assertTrue(waitFor(() -> adapterOf(notices.getWindow().getDecorView(), R.id.system_recycler).getItemCount() == 2));
    }
}
