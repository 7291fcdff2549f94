/*
 * ARouter injector for AuthorPageActivity: on inject it copies the "uid" intent extra into
 * authorUid, leaving it null when the extra is absent.
 */
package com.talrato.illustration.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthorPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up but not used by this activity's single String field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthorPageActivity substitute = (AuthorPageActivity)target;
    substitute.authorUid = substitute.getIntent().getStringExtra("uid");
  }
}
