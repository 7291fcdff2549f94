/*
 * Loads pages of projects into a ProjectFavoriteView. loadProject and loadMoreProjects send the
 * same ProjectsByTidRequest and differ only in the view method that gets the bean. Which page
 * comes back therefore depends entirely on what the caller puts in params. Neither method checks
 * the bean for null, failures go to handleAction, and onError does nothing.
 */
package com.talrato.illustration.home.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.home.bean.ProjectBean;
import com.talrato.illustration.home.request.ProjectsByTidRequest;
import com.talrato.illustration.home.view.ProjectFavoriteView;

import java.util.WeakHashMap;

public class ProjectPresenter3 extends MvpPresenter<ProjectFavoriteView> {


    /**
     * The caller's params decide which projects come back. The unchecked result goes to
     * showProjects.
     */
    public void loadProject(WeakHashMap<String, Object> params) {
        // No request is sent without a view, because both callbacks write to the view captured
        // below.
        if (!isViewAttached()) return;

        final ProjectFavoriteView view = getView();
        if (view == null) return;

        RequestBuilder loader = ModelFactory.create(ProjectsByTidRequest.class.getName());
        loader.setParams(params);
        loader.execute(new ResultCallback<ProjectBean>() {
            @Override
            public void onSuccess(ProjectBean projects) {
                // The bean goes straight to showProjects, even when it is null.
                view.showProjects(projects);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int code, String msg) {
                // code and msg pass through unchanged for the view to handle.
                view.handleAction(code, msg);
            }
        });
    }

    /**
     * Same request as loadProject, but the result goes to appendProjects.
     */
    public void loadMoreProjects(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;

        final ProjectFavoriteView view = getView();
        if (view == null) return;

        RequestBuilder loader = ModelFactory.create(ProjectsByTidRequest.class.getName());
        loader.setParams(params);
        loader.execute(new ResultCallback<ProjectBean>() {
            @Override
            public void onSuccess(ProjectBean projects) {
                // Even a null bean is passed to appendProjects, so the view must accept it.
                view.appendProjects(projects);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures of a later page are reported the same way as a first-page failure.
                view.handleAction(code, msg);

            }
        });
    }

}
