/*
 * Fills a TestActivity's public template and latestPosition fields from the string extras of the
 * same names on its launching intent. An absent extra leaves the field null, and a target that is
 * not a TestActivity fails the cast with ClassCastException.
 */
package com.talrato.illustration.publishlib.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class TestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TestActivity substitute = (TestActivity)target;
    substitute.template = substitute.getIntent().getStringExtra("template");
    substitute.latestPosition = substitute.getIntent().getStringExtra("latestPosition");
  }
}
