/*
 * Loads music templates for the attached MusicTemplateView from the model that ModelFactory
 * creates for MusicTemplateModel, with the caller's params set as given. Only onSuccess reaches
 * the view, which receives the whole MusicTemplateBean through showMusicTemplate. The error and
 * failure callbacks leave the view untouched, so a failed load shows nothing.
 */
package com.talrato.illustration.publishlib.mvp.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.publishlib.bean.MusicTemplateBean;
import com.talrato.illustration.publishlib.mvp.model.MusicTemplateModel;
import com.talrato.illustration.publishlib.mvp.view.MusicTemplateView;

import java.util.WeakHashMap;

public class MusicTemplatePresenter extends MvpPresenter<MusicTemplateView> {
    public void loadMusicTemplates(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        // The view is captured into a final local here, so the callbacks call this same instance
        // even if the view is detached before the result arrives.
        final MusicTemplateView view = getView();
        if (view == null) return;

        RequestBuilder builder = ModelFactory.create(MusicTemplateModel.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<MusicTemplateBean>() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(MusicTemplateBean data) {
                view.showMusicTemplate(data);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
