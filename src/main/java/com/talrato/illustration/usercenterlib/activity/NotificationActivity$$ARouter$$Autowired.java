/*
 * Fills NotificationActivity.userId from the "userId" string extra of the activity's launch
 * intent. The field stays null when that extra is absent.
 */
package com.talrato.illustration.usercenterlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NotificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a NotificationActivity.
    NotificationActivity substitute = (NotificationActivity)target;
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
