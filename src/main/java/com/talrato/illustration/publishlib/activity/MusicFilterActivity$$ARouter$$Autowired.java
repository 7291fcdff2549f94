/*
 * Fills MusicFilterActivity's imageList from the launching intent: it fetches a
 * SerializationService through ARouter, reads the "imageList" string extra and parses it as a list
 * of Image. Without a registered service, the field keeps its old value and only an error is
 * logged.
 */
package com.talrato.illustration.publishlib.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.talrato.illustration.common.bean.Image;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class MusicFilterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MusicFilterActivity substitute = (MusicFilterActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full generic type List<Image> for the parser,
      // which a plain class literal cannot carry.
      substitute.imageList = (List<com.talrato.illustration.common.bean.Image>) serializationService.parseObject(substitute.getIntent().getStringExtra("imageList"), new TypeWrapper<List<com.talrato.illustration.common.bean.Image>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mImageList' in class 'MusicFilterActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
