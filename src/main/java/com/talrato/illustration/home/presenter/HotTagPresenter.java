/*
 * Loads the projects for a hot tag. loadHotTagProjects checks for an attached HotTagView, sends
 * HotTagRequest with the caller's params and passes the resulting bean to showHotTagProjects.
 * Failures go to handleAction, and onError does nothing.
 */
package com.talrato.illustration.home.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.home.bean.HotTagProjectsBean;
import com.talrato.illustration.home.request.HotTagRequest;
import com.talrato.illustration.home.view.HotTagView;

import java.util.WeakHashMap;

public class HotTagPresenter extends MvpPresenter<HotTagView> {


    public void loadHotTagProjects(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final HotTagView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(HotTagRequest.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<HotTagProjectsBean>() {
            @Override
            public void onSuccess(HotTagProjectsBean projects) {
                // Unlike the author loads, the bean is not checked for null before the view
                // receives it.
                view.showHotTagProjects(projects);

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int code, String msg) {
                view.handleAction(code, msg);
            }
        });
    }
}
