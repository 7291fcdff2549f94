/*
 * Copies the launch extras into PreviewActivity. project is read as a Parcelable, while position
 * and isFromScore keep their current field values when their extras are missing: 0 and false
 * unless set earlier.
 */
package com.talrato.illustration.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    PreviewActivity substitute = (PreviewActivity)target;
    substitute.project = substitute.getIntent().getParcelableExtra("project");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.isFromScore = substitute.getIntent().getBooleanExtra("isFromScore", substitute.isFromScore);
  }
}
