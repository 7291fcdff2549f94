/*
 * Fills the activity's two routed fields from its launch intent. The string extra "type" goes
 * straight into mType. The "imageList" extra is parsed into a List<String> only when ARouter can
 * supply a SerializationService; otherwise the field keeps its current value and an error is
 * logged.
 */
package com.talrato.illustration.publishlib.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class ImageSelectorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call, and the result decides which branch
    // below runs.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImageSelectorActivity substitute = (ImageSelectorActivity)target;
    substitute.mType = substitute.getIntent().getStringExtra("type");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic List<String> type, so the parser gets
      // the element type as well as the raw List.
      substitute.mHasChoiceImageList = serializationService.parseObject(substitute.getIntent().getStringExtra("imageList"), new TypeWrapper<List<String>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mHasChoiceImageList' in class 'ImageSelectorActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
