package com.talrato.illustration.publishlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talrato.illustration.publishlib.activity.EditTagActivity;
import com.talrato.illustration.testsupport.ApiStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditTagJobTest {

    @Before
    public void setUp() {
        ApiStandIn.pointAppAtServer();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /** Recommendations come from the server; a picked one is appended and saving returns the tags. */
    @Test
    public void pickRecommendedTagAndSave() throws Exception {
        // "tagStr" pre-fills the field with one tag, so a picked tag must follow it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTagActivity.class).putExtra("tagStr", "#猫");
        EditTagActivity activity = Robolectric.buildActivity(EditTagActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.notification_recycler);
        // Polls up to 200 times with 20 ms sleeps until recommendations arrive.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(list.getAdapter().getItemCount() > 0);
        // measure(0, 0) uses UNSPECIFIED specs, and the layout that follows creates child views so
        // getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.search_tag_item).performClick();

        String text = ((EditText) activity.findViewById(R.id.et_content)).getText().toString();
        // The text must be the original tag, a '#', and a picked tag of at least one character.
        assertTrue(text.startsWith("#猫#") && text.length() > 3);
        activity.findViewById(R.id.common_save).performClick();
        assertTrue(activity.isFinishing());
        // The saved result uses code 3 and carries the field's exact text under "content".
        assertEquals(3, shadowOf(activity).getResultCode());
        assertEquals(text, shadowOf(activity).getResultIntent().getStringExtra("content"));
    }

    private EditTagActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTagActivity.class);
        return Robolectric.buildActivity(EditTagActivity.class, intent).setup().get();
    }

    private void save(EditTagActivity activity, String tags) {
        ((EditText) activity.findViewById(R.id.et_content)).setText(tags);
        activity.findViewById(R.id.common_save).performClick();
    }

    /** At most 10 tags, each at most 10 CJK characters (20 ASCII). */
    @Test
    public void tagLimits() {
        EditTagActivity activity = open();
        // Eleven tags, one over the limit, are refused.
        save(activity, "#1#2#3#4#5#6#7#8#9#10#11");
        assertFalse(activity.isFinishing());
        // A single tag of 11 CJK characters is one over the length limit.
        save(activity, "#一二三四五六七八九十一");
        assertFalse(activity.isFinishing());
        // Sits exactly at every limit: 20 ASCII characters, 10 CJK characters, and 10 tags in all,
        // so the save is accepted.
        save(activity, "#abcdefghijklmnopqrst#一二三四五六七八九十#3#4#5#6#7#8#9#10");
        assertTrue(activity.isFinishing());
    }

    /** Eleven tags typed without a leading '#' are over the limit too. */
    @Test
    public void elevenTagsWithoutALeadingSeparatorAreRefused() {
        EditTagActivity activity = open();
        // Without a leading '#', the first segment still counts as a tag, giving 11.
        save(activity, "1#2#3#4#5#6#7#8#9#10#11");
        assertFalse(activity.isFinishing());
    }
}
