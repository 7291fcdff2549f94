/*
 * Checks that a search from SearchActivity fills the results list from the server and rewrites the
 * stored keyword history.
 */
package com.talrato.illustration.home;

import static com.talrato.illustration.home.HomeStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.home.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** Search on the API server stand-in, signed in as user 1001: results and the keyword history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeSearchTest {

    @Before
    public void open() {
        HomeStandIn.open();
    }

    @Test
    public void searchFindsWorksAndKeepsTheKeywordNewestLast() throws Exception {
        // The history is seeded with the same keyword at the front. After the search it must move
        // to the end, e.g. "猫,海" becomes "海,猫": duplicates are dropped and the newest is last.
        PreferenceUtils.put("SEARCH_KEYWORD_HISTORY", "猫,海");
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.search_input)).setText("猫");
        screen.findViewById(R.id.search_action).performClick();

        // The results list is looked up on every poll, and null-checked, because it may only exist
        // once results are shown.
        assertTrue(waitFor(() -> {
            RecyclerView results = screen.findViewById(R.id.search_common_recycler);
            return results != null && results.getAdapter().getItemCount() > 0;
        }));
        assertEquals("海,猫", PreferenceUtils.get("SEARCH_KEYWORD_HISTORY", null));
    }
}
