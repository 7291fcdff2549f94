package com.talrato.illustration.home;

import static com.talrato.illustration.home.HomeStandIn.serverSays;
import static com.talrato.illustration.home.HomeStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The home module's own screens on the API server stand-in, as user 1001. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeScreensTest {

    @Before
    public void open() {
        HomeStandIn.open();
    }

    private <A extends Activity> A start(Class<A> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void tagPageShowsTheTagAndJoinsAndLeavesIt() throws Exception {
        TagActivity screen = start(TagActivity.class, "tid", "204");
        assertTrue(waitFor(() -> "#风景".equals(((TextView) screen.findViewById(R.id.tag_name)).getText().toString())));

        screen.findViewById(R.id.tag_join_tag).performClick();
        assertTrue(serverSays("api/project/getTagInfo?tid=204", "\"join_status\":1"));
        screen.findViewById(R.id.tag_join_tag).performClick();
        assertTrue(serverSays("api/project/getTagInfo?tid=204", "\"join_status\":0"));
    }

    @Test
    public void musicPageShowsTheTemplateAndItsVideos() throws Exception {
        MusicTagActivity screen = start(MusicTagActivity.class, "templateId", "301");
        RecyclerView grid = screen.findViewById(R.id.music_tag_recycler);
        // the header row, then 5009, the one video made with template 301
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 2));
    }

    @Test
    public void moreTagsListsTheHotTags() throws Exception {
        AppConfig.pathList.addAll(Arrays.asList("201", "202"));
        MoreHotTagAcitvity screen = Robolectric.buildActivity(MoreHotTagAcitvity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.tag_recycler);
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5));
    }
}
