/*
 * Fills the activity's intentCode field from the launching Intent's "intentCode" string extra when
 * inject is given that activity, after first looking up the router's SerializationService.
 */
package com.talrato.illustration.publishlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class VideoSelectorActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VideoSelectorActivity substitute = (VideoSelectorActivity) target;
        substitute.intentCode = substitute.getIntent().getStringExtra("intentCode");
    }
}
