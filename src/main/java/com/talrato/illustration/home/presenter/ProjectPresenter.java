/*
 * Loads a project list for a ProjectView: loadProjects checks that a view is attached, runs the
 * project-by-url request with the caller's params and tag, and passes a successful result to
 * showProject.
 */
package com.talrato.illustration.home.presenter;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.home.bean.ProjectBean;
import com.talrato.illustration.home.request.ProjectByUrlRequest;
import com.talrato.illustration.home.view.ProjectView;

import java.util.WeakHashMap;

/**
 * 项目列表页面presenter
 */
public class ProjectPresenter extends MvpPresenter<ProjectView> {

    public void loadProjects(WeakHashMap<String, Object> params, String tag) {
        if (!isViewAttached()) {
            return;
        }
        final ProjectView view = getView();
        if (view == null) {
            return;
        }
        BaseModel request = ModelFactory.create(ProjectByUrlRequest.class.getName());
        request.setParams(params);
        request.executeWithTag(new ResultCallback<ProjectBean>() {
            @Override
            public void onSuccess(ProjectBean result) {
                view.showProject(result);
            }

            @Override
            public void onError() {

            }

            // Both onError and onFailure are empty, so on any failed load nothing in the view is
            // updated.
            @Override
            public void onFailure(int statusCode, String failureMessage) {

            }
        }, tag);
    }
}
