package com.talrato.illustration.usercenterlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import h.a.a.a.b.a;

public class FollowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.b().a(SerializationService.class);
    FollowActivity substitute = (FollowActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    substitute.accessToken = substitute.getIntent().getStringExtra("access_token");
  }
}
