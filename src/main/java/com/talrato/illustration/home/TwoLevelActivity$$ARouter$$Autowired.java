/*
 * Fills TwoLevelActivity.comment from the launching intent's "commentInfo" string extra. inject
 * asks ARouter for a SerializationService on each call. If one exists, the string is parsed into a
 * CommentBean.Comment; if none exists, an error is logged and the field is left unchanged.
 */
package com.talrato.illustration.home;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talrato.illustration.common.bean.CommentBean;

public class TwoLevelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TwoLevelActivity substitute = (TwoLevelActivity)target;
    if (null != serializationService) {
      // The empty anonymous TypeWrapper subclass keeps the generic type at runtime, which is how
      // the parser knows to build CommentBean.Comment.
      substitute.comment = serializationService.parseObject(substitute.getIntent().getStringExtra("commentInfo"), new TypeWrapper<CommentBean.Comment>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'commentInfo' in class 'TwoLevelActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
