/*
 * Copies the "uid" and "access_token" string extras from a FollowActivity's launching intent into
 * its uid and accessToken fields, after fetching the ARouter SerializationService.
 */
package com.talrato.illustration.usercenterlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FollowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not a FollowActivity, and a
    // missing extra leaves its field null.
    FollowActivity substitute = (FollowActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    substitute.accessToken = substitute.getIntent().getStringExtra("access_token");
  }
}
