/*
 * Two Robolectric tests of VideoShareDialog, hosted by a bare FragmentActivity and built with null
 * as its second argument. The first lays the sheet out at 1080 px wide and checks that each share
 * target has a width and stays within the row. The second logs in, loads work 5001 from the server
 * into a Project, and opens the report dialog through the share dialog's report button. It then
 * picks a reason and waits for the success toast.
 */
package com.talrato.illustration.common.dialog;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.common.R;
import com.talrato.illustration.testsupport.ApiStandIn;
import com.talrato.illustration.common.bean.Project;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share dialog of work 5001: its four share targets, and reporting its author through the report dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoShareDialogTest {

    @Test
    public void theFourShareTargetsShareTheRow() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoShareDialog share = new VideoShareDialog(activity, null);
        share.show();
        View sheet = share.getWindow().getDecorView();
        // The width is exact at 1080 px and the height is capped, so the sheet takes its natural
        // height, which the layout call then uses.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
        for (int id : new int[] {R.id.video_share_wx, R.id.video_share_circle, R.id.video_share_qq, R.id.video_share_qzone}) {
            View target = share.findViewById(id);
            // A target squeezed to zero width, or pushed past the 1080-pixel edge, fails this
            // check.
            assertTrue(target.getWidth() > 0 && target.getRight() <= 1080);
        }
    }

    @Test
    public void reportFromTheShareDialogReachesTheServer() throws Exception {
        CommonStandIn.start();
        ApiStandIn.loginAsTestUser();
        String works = CommonStandIn.call("api/project/getProjectsByPid?pid=5001");
        // The first entry of data.list is parsed with Gson into the app's Project bean and handed
        // to the dialog as its work.
        Project project = new Gson().fromJson(new JSONObject(works).getJSONObject("data").getJSONArray("list").get(0).toString(), Project.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoShareDialog share = new VideoShareDialog(activity, null);
        share.setProject(project);
        share.show();
        share.findViewById(R.id.video_share_report).performClick();

        // After the click, the report dialog is the newest dialog Robolectric has recorded.
        Dialog report = ShadowDialog.getLatestDialog();
        RecyclerView reasons = report.findViewById(R.id.report_recycler);
        // The forced layout binds the reason rows as children, so getChildAt(1), the second
        // reason, exists to click.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        reasons.layout(0, 0, 1080, 1920);
        reasons.getChildAt(1).performClick();
        // The report request answers asynchronously, so the test polls until the latest toast
        // shows the app's success text.
        assertTrue(CommonStandIn.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}
