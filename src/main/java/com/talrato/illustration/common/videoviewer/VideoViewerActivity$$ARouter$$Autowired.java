/*
 * Copies intent extras into VideoViewerActivity's fields when ARouter injects it. Each string
 * field takes the extra with the same key, or null when that extra is absent. showMore reads the
 * isShowMore extra and keeps its current value when that extra is missing. This must run once the
 * activity's intent is set and before the fields are read.
 */
package com.talrato.illustration.common.videoviewer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoViewerActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VideoViewerActivity substitute = (VideoViewerActivity)target;
        substitute.videoPid = substitute.getIntent().getStringExtra("videoPid");
        substitute.uid = substitute.getIntent().getStringExtra("uid");
        substitute.categoryId = substitute.getIntent().getStringExtra("categoryId");
        substitute.stars = substitute.getIntent().getStringExtra("stars");
        substitute.createMillionTime = substitute.getIntent().getStringExtra("createMillionTime");
        substitute.tid = substitute.getIntent().getStringExtra("tid");
        substitute.showMore = substitute.getIntent().getBooleanExtra("isShowMore", substitute.showMore);
    }
}
