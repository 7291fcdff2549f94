/*
 * Fills VideoPublishActivity's routed fields from its launching Intent. The template and image
 * list arrive as serialized strings and are parsed through the router's SerializationService. The
 * location string and the Parcelable project are read directly. Call inject after the activity has
 * its Intent and before anything reads these fields.
 */
package com.talrato.illustration.publishlib.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.Template;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class VideoPublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each inject. It is null when no SerializationService is registered; the two
    // object fields then stay unset and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPublishActivity substitute = (VideoPublishActivity)target;
    if (null != serializationService) {
      // The extra key 'tempLate' must match the name given in @Autowired on mTemplate. The
      // anonymous TypeWrapper subclass hands the full generic type to parseObject.
      substitute.mTemplate = (Template) (serializationService.parseObject(substitute.getIntent().getStringExtra("tempLate"), new TypeWrapper<Template>(){}.getType()));
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mTemplate' in class 'VideoPublishActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mImageList = (java.util.List<com.talrato.illustration.common.bean.Image>) (serializationService.parseObject(substitute.getIntent().getStringExtra("imageList"), new TypeWrapper<List<Image>>(){}.getType()));
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mImageList' in class 'VideoPublishActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // These two need no serializer. A missing extra leaves them null, and initContent uses that to
    // choose edit mode or template mode.
    substitute.mLocationInfo = substitute.getIntent().getStringExtra("latestPosition");
    substitute.project = (Project) substitute.getIntent().getParcelableExtra("project");
  }
}
