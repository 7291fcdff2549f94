/*
 * Copies the colorFilterPosition string extra from the target's launch intent into its public
 * field. The field becomes null when the extra is absent.
 */
package com.talrato.illustration.publishlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SaveMusicFilterActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override 
    public void inject(Object target) {
        serializationService =  ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a SaveMusicFilterActivity, or this cast throws ClassCastException.
        SaveMusicFilterActivity substitute = (SaveMusicFilterActivity)target;
        substitute.colorFilterPosition = substitute.getIntent().getStringExtra("colorFilterPosition");
    }
}
