/*
 * Fills the routed fields of a PublishActivity from its launch Intent: template as a string,
 * project as a Parcelable and imageList as a JSON string.
 */
package com.talrato.illustration.publishlib.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talrato.illustration.common.bean.Project;

import java.util.List;

public class PublishActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishActivity substitute = (PublishActivity) target;
    substitute.template = substitute.getIntent().getStringExtra("template");
    substitute.project = (Project) substitute.getIntent().getParcelableExtra("project");
    // The image list is filled only when the service exists; otherwise the error is logged and
    // imageList stays null, so the activity falls back to the project or starts with no images.
    if (null != serializationService) {
      substitute.imageList = serializationService.parseObject(substitute.getIntent().getStringExtra("imageList"), new TypeWrapper<List<String>>() {

      }.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mChoiceImageList' in class 'PublishActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
