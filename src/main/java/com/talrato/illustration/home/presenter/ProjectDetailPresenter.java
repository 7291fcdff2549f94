/*
 * Backs a ProjectDetailView with three requests, each built from a class name through
 * ModelFactory. loadProjects runs ProjectsByTidRequest and shows the result, turning both onError
 * and onFailure into showError. starProject sends a pid through UserActionLoader and signals
 * onActionDone. recordUserOperation sends UserOperationRequest and drops every outcome. Each
 * method returns without sending anything when no view is attached or getView gives null.
 */
package com.talrato.illustration.home.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.home.bean.ProjectBean;
import com.talrato.illustration.home.request.ProjectsByTidRequest;
import com.talrato.illustration.home.request.UserOperationRequest;
import com.talrato.illustration.home.view.ProjectDetailView;

import java.util.WeakHashMap;

/**
 * Presenter for a category's project grid. It loads projects, stars a project and records clicks.
 */
public class ProjectDetailPresenter extends MvpPresenter<ProjectDetailView> {


    public void loadProjects(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;

        final ProjectDetailView view = getView();
        if (view == null) return;

        RequestBuilder loader = ModelFactory.create(ProjectsByTidRequest.class.getName());
        loader.setParams(params);
        // This is the only load in the file whose onError also reaches the view, so the view sees
        // one error state for both failure paths.
        loader.execute(new ResultCallback<ProjectBean>() {
            @Override
            public void onSuccess(ProjectBean projectBean) {
                view.showProject(projectBean);
            }

            @Override
            public void onError() {
                view.showError();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError();
            }
        });
    }

    /**
     * Sends a star or unstar for project id through UserActionLoader with the given tag. Only success calls
     * onActionDone, and failures leave the view unchanged.
     */
    public void starProject(String id, final String tag) {
        if (!isViewAttached()) return;
        final ProjectDetailView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        // The id is sent as pid, while followUser and followTag send uid and tid to the same
        // loader.
        builder.addParam("pid", id);
        builder.executeWithTag(
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The reply text is not read, and any success triggers onActionDone.
                        view.onActionDone();
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                }, tag);

    }


    public void recordUserOperation(WeakHashMap<String, Object> params, String tag) {
        if (!isViewAttached()) return;
        // The view is fetched only to confirm that one is present, and no callback uses it.
        ProjectDetailView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UserOperationRequest.class.getName());
        builder.setParams(params);
        // The result of this request is ignored
        builder.execute(new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

}
