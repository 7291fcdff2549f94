/*
 * Copies the "tid" string extra into TagActivity.tagId. The cast requires a TagActivity, and a
 * missing extra leaves tagId null.
 */
package com.talrato.illustration.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TagActivity substitute = (TagActivity)target;
    substitute.tagId = substitute.getIntent().getStringExtra("tid");
  }
}
