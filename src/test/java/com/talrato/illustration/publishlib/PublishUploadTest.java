package com.talrato.illustration.publishlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.event.Filler;
import com.talrato.illustration.publishlib.oss.OssUploader;
import com.talrato.illustration.testsupport.ApiStandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublishUploadTest {

    private int published;

    @Subscribe
    public void onPublished(Filler event) {
        published++;
    }

    private Image picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        file.createNewFile();
        Image image = new Image();
        image.setImage_url(file.getAbsolutePath());
        return image;
    }

    private void settle() throws Exception {
        for (int i = 0; i < 150 && published == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The project is posted to /api/project/publish only once every new picture is in the bucket. */
    @Test
    @SuppressWarnings("unchecked")
    public void publishWaitsForTheLastUpload() throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        ApiStandIn.loginAsTestUser();
        EventBus.getDefault().register(this);
        final List<PutObjectRequest> puts = new ArrayList<>();
        final List<OSSCompletedCallback<PutObjectRequest, PutObjectResult>> callbacks = new ArrayList<>();
        OSS oss = (OSS) Proxy.newProxyInstance(OSS.class.getClassLoader(), new Class[]{OSS.class}, (proxy, method, args) -> {
            if (method.getName().equals("asyncPutObject")) {
                puts.add((PutObjectRequest) args[0]);
                callbacks.add((OSSCompletedCallback<PutObjectRequest, PutObjectResult>) args[1]);
            }
            return null;
        });
        Map<Integer, Image> pictures = new HashMap<>();
        pictures.put(0, picture("a.jpg"));
        pictures.put(1, picture("b.png"));
        WeakHashMap<String, Object> form = new WeakHashMap<>();
        form.put("title", "两张新图");
        form.put("type", 2);

        new OssUploader(oss, "stand-in-bucket").startUpload(pictures, new HashMap<>(pictures), Arrays.asList("k0", "k1"), form);
        assertEquals("k0.jpg", puts.get(0).getObjectKey());
        assertEquals("k1.png", puts.get(1).getObjectKey());

        callbacks.get(0).onSuccess(puts.get(0), null);
        settle();
        assertEquals(0, published);

        callbacks.get(1).onSuccess(puts.get(1), null);
        settle();
        assertEquals(1, published);
        assertTrue(pictures.get(1).getImage_url().endsWith("/k1.png"));
        EventBus.getDefault().unregister(this);
    }
}
