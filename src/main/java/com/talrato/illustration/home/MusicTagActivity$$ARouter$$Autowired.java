/*
 * Fills MusicTagActivity.templateId from the launching intent's "templateId" string extra. When
 * the extra is absent the field becomes null and the activity sends no list or template requests.
 */
package com.talrato.illustration.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MusicTagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    MusicTagActivity substitute = (MusicTagActivity)target;
    substitute.templateId = substitute.getIntent().getStringExtra("templateId");
  }
}
