/*
 * Fetches recommended edit tags for the attached EditTagView from the model that ModelFactory
 * builds for EditTagModel, passing the caller's params unchanged. A non-null result hands its list
 * to showEditTags. A failure goes to handleAction with its code and message. A transport error
 * shows nothing.
 */
package com.talrato.illustration.publishlib.mvp.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.publishlib.bean.EditTagBean;
import com.talrato.illustration.publishlib.mvp.model.EditTagModel;
import com.talrato.illustration.publishlib.mvp.view.EditTagView;

import java.util.WeakHashMap;

public class EditTagPresenter extends MvpPresenter<EditTagView> {
    public void loadEditTags(WeakHashMap<String, Object> params) {
        // Both checks run before any request is built, so a detached or cleared view sends
        // nothing.
        if (!isViewAttached()) return;
        final EditTagView view = getView();
        if (view == null) return;

        RequestBuilder builder = ModelFactory.create(EditTagModel.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<EditTagBean>() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(EditTagBean data) {
                // A null bean stops here, so showEditTags is never called without a bean.
                if (data == null) return;
                view.showEditTags(data.getList());
            }

            @Override
            public void onFailure(int code, String msg) {
                view.handleAction(code, msg);
            }
        });
    }
}
