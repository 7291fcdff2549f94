/*
 * Receives music projects, template info and further project pages as separate parts of a
 * MusicTagBean.
 */
package com.talrato.illustration.home.view;

import com.talrato.illustration.common.baseview.BaseView;
import com.talrato.illustration.home.bean.MusicTagBean;

public interface MusicTagView extends BaseView {

    void showMusicProjects(MusicTagBean.MusicProjects data);

    void showTemplateInfo(MusicTagBean.TemplateInfo info);

    void showMoreMusicProjects(MusicTagBean.MusicProjects data);

}
