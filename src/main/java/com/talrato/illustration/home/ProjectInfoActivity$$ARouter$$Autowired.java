/*
 * Fills ProjectInfoActivity's two routed fields from the launching Intent: the parcelable under
 * "pageTransBean" becomes pageTrans, and the "pid" string becomes projectId. The target is cast,
 * so inject accepts only a ProjectInfoActivity. A missing extra leaves its field null.
 */
package com.talrato.illustration.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talrato.illustration.common.bean.PageTransBean;

public class ProjectInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProjectInfoActivity substitute = (ProjectInfoActivity)target;
    substitute.pageTrans = (PageTransBean) substitute.getIntent().getParcelableExtra("pageTransBean");
    substitute.projectId = substitute.getIntent().getStringExtra("pid");
  }
}
