/*
 * Copies the uid string extra from UserLikeActivity's launching intent into its uid field, which
 * becomes null when the extra is absent. It must run before initView reads uid.
 */
package com.talrato.illustration.usercenterlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserLikeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserLikeActivity substitute = (UserLikeActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
  }
}
