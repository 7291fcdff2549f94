/*
 * Copies routing extras from the target's launch Intent into the public fields of an
 * ImageViewActivity, one field per extra name, after fetching a SerializationService from ARouter.
 */
package com.talrato.illustration.common.imageviewer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImageViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService.class);
    ImageViewActivity substitute = (ImageViewActivity)target;
    substitute.imagePid = substitute.getIntent().getStringExtra("imagePid");
    substitute.categoryId = substitute.getIntent().getStringExtra("categoryId");
    // For tag and isShowMore the field's current value is the default, so a missing extra leaves
    // it unchanged; the string fields become null when their extra is absent.
    substitute.tag = substitute.getIntent().getIntExtra("tag", substitute.tag);
    substitute.stars = substitute.getIntent().getStringExtra("stars");
    substitute.createMillionTime = substitute.getIntent().getStringExtra("createMillionTime");
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    substitute.tid = substitute.getIntent().getStringExtra("tid");
    substitute.isShowMore = substitute.getIntent().getBooleanExtra("isShowMore", substitute.isShowMore);
  }
}
