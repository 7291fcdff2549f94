/*
 * Copies the "oldPhoneNum" and "phoneNum" string extras from the target AuthCodeActivity's launch
 * Intent into its public fields of the same names; a missing extra leaves the field null.
 */
package com.talrato.illustration.usercenterlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthCodeActivity substitute = (AuthCodeActivity)target;
    substitute.oldPhoneNum = substitute.getIntent().getStringExtra("oldPhoneNum");
    substitute.phoneNum = substitute.getIntent().getStringExtra("phoneNum");
  }
}
