/*
 * The contract MusicTemplatePresenter uses to hand a loaded MusicTemplateBean to the screen as a
 * whole.
 */
package com.talrato.illustration.publishlib.mvp.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.publishlib.bean.MusicTemplateBean;

public interface MusicTemplateView extends BaseView {
    void showMusicTemplate(MusicTemplateBean templateBean);
}
