/*
 * Copies the "template" and "latestPosition" string extras from the launching Intent into the
 * matching public fields of a SavePublishActivity when ARouter injects it, so those fields hold
 * their values only after injection has run.
 */
package com.talrato.illustration.publishlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SavePublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes ARouter passes only a SavePublishActivity here; a missing extra leaves the
    // field null.
    SavePublishActivity substitute = (SavePublishActivity)target;
    substitute.template = substitute.getIntent().getStringExtra("template");
    substitute.latestPosition = substitute.getIntent().getStringExtra("latestPosition");
  }
}
