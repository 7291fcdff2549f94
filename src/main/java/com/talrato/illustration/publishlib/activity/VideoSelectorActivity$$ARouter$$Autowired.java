package com.talrato.illustration.publishlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import h.a.a.a.b.a;

/**
 * Copies the "intentCode" extra from the launching intent onto the activity's field.
 */
public class VideoSelectorActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = a.b().a(SerializationService.class);
        VideoSelectorActivity substitute = (VideoSelectorActivity) target;
        // Null when the intent lacks the extra.
        substitute.intentCode = substitute.getIntent().getStringExtra("intentCode");
    }
}
