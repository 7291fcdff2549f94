/*
 * Copies the router's intent extras into the public fields of ProjectDetailActivity when inject is
 * called with that activity; any other target type fails at the cast.
 */
package com.talrato.illustration.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProjectDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProjectDetailActivity substitute = (ProjectDetailActivity)target;
    substitute.projectId = substitute.getIntent().getStringExtra("pid");
    // A missing type extra keeps the field's current value, 0 if it was never set; missing string
    // extras give null.
    substitute.projectType = substitute.getIntent().getIntExtra("type", substitute.projectType);
    substitute.categoryId = substitute.getIntent().getStringExtra("categoryId");
  }
}
