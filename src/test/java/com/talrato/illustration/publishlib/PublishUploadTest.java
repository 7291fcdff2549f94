package com.talrato.illustration.publishlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.talrato.illustration.common.CommonStandIn;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.event.Filler;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.publishlib.activity.PublishActivity;
import com.talrato.illustration.publishlib.oss.OssManager;
import com.talrato.illustration.usercenterlib.bean.AvatarOssTokenBean;
import com.talrato.illustration.testsupport.ApiStandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublishUploadTest {

    /**
     * Collects Filler events posted to EventBus so ApiStandIn.poll can hand one to the test
     * thread.
     */
    private final LinkedBlockingQueue<Filler> published = new LinkedBlockingQueue<>();

    @Subscribe
    public void onPublished(Filler event) {
        published.add(event);
    }

    private Application app;
    private ApiServer server;
    /**
     * Records the intent of the last editor started by edit, so returnResult can answer that same
     * request.
     */
    private Intent opened;

    /** The app on the API server stand-in's seed, signed in as user 1001. */
    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        server = ApiStandIn.pointAppAtServer();
        // The reset makes searches see only the seed plus what this test publishes.
        server.reset();
        ApiStandIn.loginAsTestUser();
    }

    private static void awaitToken(PublishActivity activity) throws Exception {
        // The token field is private, so it is read by reflection. The loop polls up to 400 times
        // at 25 ms and returns quietly if the token never arrives.
        java.lang.reflect.Field token = PublishActivity.class.getDeclaredField("ossToken");
        token.setAccessible(true);
        for (int i = 0; i < 400 && token.get(activity) == null; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    private Activity edit(Activity publish, int row) throws ClassNotFoundException {
        publish.findViewById(row).performClick();
        // Under Robolectric the click only records the for-result start, so the intent is taken
        // from the shadow instead of being launched.
        opened = shadowOf(publish).getNextStartedActivityForResult().intent;
        // Builds the class named in the intent's component with that same intent, so the editor
        // sees its extras.
        return Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
    }

    private void returnResult(Activity publish, Activity editor) {
        // The editor must have finished after its save or choice before its result can be passed
        // back.
        assertTrue(editor.isFinishing());
        // Delivers the editor's code and data to the publish screen as onActivityResult would,
        // matched by the recorded intent.
        shadowOf(publish).receiveResult(opened, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /**
     * Publish with two new pictures: the OSS token, both uploads through the SDK's client to the
     * bucket, then /api/project/publish with the uploaded objects' URLs.
     */
    @Test
    public void picturesAreUploadedThenTheProjectIsPublished() throws Exception {
        EventBus.getDefault().register(this);
        // The path is relative to the working directory; the same bytes back both pictures and are
        // the expected download content.
        byte[] picture = Files.readAllBytes(new File("stubs/apiserver/files/upload_placeholder.png").toPath());
        File a = new File(app.getCacheDir(), "a.png");
        File b = new File(app.getCacheDir(), "b.png");
        Files.write(a.toPath(), picture);
        Files.write(b.toPath(), picture);

        Intent intent = new Intent(app, PublishActivity.class)
                .putExtra("imageList", "[\"" + a.getAbsolutePath() + "\",\"" + b.getAbsolutePath() + "\"]");
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        awaitToken(activity);
        // the title through EditActivity, the type through EditTypeActivity, as their rows open them
        Activity title = edit(activity, R.id.rl_titles);
        ((TextView) title.findViewById(R.id.nick_bio_et)).setText("两张新图");
        title.findViewById(R.id.common_save).performClick();
        returnResult(activity, title);
        Activity type = edit(activity, R.id.rl_type);
        // Choosing the origin row is what finishes the type editor with a result.
        type.findViewById(R.id.rl_origin).performClick();
        returnResult(activity, type);
        assertEquals("两张新图", ((TextView) activity.findViewById(R.id.tv_titles)).getText().toString());
        ((TextView) activity.findViewById(R.id.tv_tags)).setText("#风景");
        activity.findViewById(R.id.iv_copyright).performClick();
        activity.findViewById(R.id.publish_projects).performClick();

        // Publishing is only considered done once a Filler event arrives.
        assertTrue(ApiStandIn.poll(published) != null);
        EventBus.getDefault().unregister(this);
        JsonObject found = ApiStandIn.call(server, "api/search/searchProject", "keyword=" + java.net.URLEncoder.encode("两张新图", "UTF-8"));
        // Finds uploaded objects in the search response by their hex-named PNG URLs under
        // /files/oss/.
        Matcher uploaded = Pattern.compile("http://[^\"]*/files/oss/[0-9a-f]+\\.png").matcher(found.toString());
        int count = 0;
        while (uploaded.find()) {
            count++;
            try (InputStream in = new URL(uploaded.group()).openStream()) {
                // Each downloaded object must match the source picture byte for byte.
                assertArrayEquals(picture, in.readAllBytes());
            }
        }
        // Exactly two URLs must be found, one for each picture.
        assertEquals(2, count);
    }

    /** An upload that fails (no bucket answers at the token's endpoint) is told, and nothing is published. */
    @Test
    public void aFailedUploadIsToldAndNothingIsPublished() throws Exception {
        File a = new File(app.getCacheDir(), "a.png");
        Files.write(a.toPath(), Files.readAllBytes(new File("stubs/apiserver/files/upload_placeholder.png").toPath()));
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, new Intent(app, PublishActivity.class)
                .putExtra("imageList", "[\"" + a.getAbsolutePath() + "\"]")).setup().get();
        // Once the activity's own token has arrived, OssManager is re-initialised with an endpoint
        // on port 1 and a bucket name that does not exist, so the upload fails.
        awaitToken(activity);
        OssManager.getInstance().init(app, JsonUtils.fromJson("{\"endpoint\":\"localhost:1\",\"bucketName\":\"missing-bucket\","
                + "\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\",\"securityToken\":\"t\"}", AvatarOssTokenBean.class));
        ((TextView) activity.findViewById(R.id.tv_titles)).setText("传不上的图");
        ((TextView) activity.findViewById(R.id.tv_tags)).setText("#风景");
        ((TextView) activity.findViewById(R.id.tv_type)).setText("原创");
        // Title, tags and type are set directly on their text views, skipping the editor screens.
        activity.findViewById(R.id.iv_copyright).performClick();
        activity.findViewById(R.id.publish_projects).performClick();

        // Waits for the upload-failure toast.
        assertTrue(CommonStandIn.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast())));
        // A search for the title must return no project id.
        assertFalse(ApiStandIn.call(server, "api/search/searchProject", "keyword=" + java.net.URLEncoder.encode("传不上的图", "UTF-8")).toString().contains("pid"));
    }

    /** Editing an own work: its pictures are kept, the changed title goes to the same project (opusId). */
    @Test
    public void anEditedProjectKeepsItsPicturesAndPid() throws Exception {
        // Takes project 5004 exactly as the server returns it and converts it to a Project for the
        // intent extra.
        JsonObject own = ApiStandIn.call(server, "api/project/getProjectsByPid", "pid=5004&page=1&size=1")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        Project project = JsonUtils.fromJson(own.toString(), Project.class);

        // Passing a "project" opens the screen in edit mode; no token wait or new pictures are
        // involved.
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class,
                new Intent(app, PublishActivity.class).putExtra("project", project)).setup().get();
        ((TextView) activity.findViewById(R.id.tv_titles)).setText("改过的标题");
        activity.findViewById(R.id.publish_projects).performClick();

        String found = "";
        // Polls up to 200 times, idling the looper and sleeping 25 ms, then re-running the search
        // until 5004 appears.
        for (int i = 0; i < 200 && !found.contains("5004"); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            found = ApiStandIn.call(server, "api/search/searchProject", "keyword=" + java.net.URLEncoder.encode("改过的标题", "UTF-8")).toString();
        }
        // The first 40 characters of the original cover JSON must reappear, showing the pictures
        // were kept; the raw response is the failure message.
        assertTrue(found, found.contains("\"pid\":\"5004\"") && found.contains(own.getAsJsonObject("cover").toString().substring(0, 40)));
    }
}
