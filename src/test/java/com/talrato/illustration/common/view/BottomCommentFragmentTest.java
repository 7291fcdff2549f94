package com.talrato.illustration.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** The comment sheet of work 5001 on the API server stand-in: its list, replies and stars. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomCommentFragmentTest {
    private ApiServer server;
    private View sheet;

    @Before
    public void open() throws Exception {
        EaseConstants.getInstance().init((Application) RuntimeEnvironment.getApplication());
        server = ApiServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        PreferenceUtils.putString("access_token", "token-1001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomCommentFragment.setTargetId("5001");
        BottomCommentFragment.setCurrentUserId("1001");
        BottomCommentFragment fragment = new BottomCommentFragment();
        fragment.show(activity.getSupportFragmentManager(), "comments");
        shadowOf(Looper.getMainLooper()).idle();
        sheet = fragment.getView();
        assertTrue(waitFor(() -> list().getAdapter().getItemCount() == 2));
    }

    @After
    public void close() {
        server.stop();
    }

    private RecyclerView list() {
        return sheet.findViewById(R.id.comment_recycler);
    }

    private View row(String text) {
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(R.id.tv_expandable_textview)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }

    @Test
    public void listsTheWorksCommentsWithTheirReplies() {
        assertEquals("3", ((TextView) sheet.findViewById(R.id.comment_total_count)).getText().toString());
        RecyclerView replies = row("好温暖的颜色").findViewById(R.id.comment_display_recycler);
        assertEquals(1, replies.getAdapter().getItemCount());
        assertEquals(View.GONE, row("好温暖的颜色").findViewById(R.id.comment_more_replay).getVisibility());
    }

    @Test
    public void starTogglesTheCommentsCountThroughTheServer() throws Exception {
        row("猫好可爱").findViewById(R.id.comment_star_status).performClick();
        assertTrue(waitFor(() -> "1".equals(((TextView) row("猫好可爱").findViewById(R.id.comment_star_count)).getText().toString())));
        row("猫好可爱").findViewById(R.id.comment_star_status).performClick();
        assertTrue(waitFor(() -> "0".equals(((TextView) row("猫好可爱").findViewById(R.id.comment_star_count)).getText().toString())));
    }
}
