/*
 * Loads a music template's info and its project list for a MusicTagView. loadMusicTemplate fetches
 * template details for one id, while loadMusicProjects and loadMoreMusicProjects run the same
 * projects-by-template request and differ only in which view method gets the result. Each method
 * checks view attachment first and captures the view for its callbacks, and none of them passes a
 * tag.
 */
package com.talrato.illustration.home.presenter;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.home.bean.MusicTagBean;
import com.talrato.illustration.home.request.ProjectsByTemplateRequest;
import com.talrato.illustration.home.request.TemplateInfoRequest;
import com.talrato.illustration.home.view.MusicTagView;

import java.util.WeakHashMap;

/**
 * 音乐模板项目列表presenter
 */
public class MusicTagPresenter extends MvpPresenter<MusicTagView> {

    public void loadMusicTemplate(String tagId) {
        if (!isViewAttached()) {
            return;
        }
        final MusicTagView view = getView();
        if (view == null) {
            return;
        }
        BaseModel request = ModelFactory.create(TemplateInfoRequest.class.getName());
        // The tagId argument is sent as the templateid param, and it is the only param this
        // request gets here.
        request.addParam("templateid", tagId);
        request.execute(new ResultCallback<MusicTagBean.TemplateInfo>() {
            @Override
            public void onSuccess(MusicTagBean.TemplateInfo result) {
                view.showTemplateInfo(result);
            }

            @Override
            public void onError() {

            }

            // Neither onError nor onFailure reaches the view here, so a failed template load
            // produces no view call at all; the project loads, by contrast, pass failures to
            // handleAction.
            @Override
            public void onFailure(int statusCode, String failureMessage) {

            }
        });
    }

    /**
     * Same request as loadMusicProjects. Only the view method differs: this one hands the
     * result to showMoreMusicProjects.
     */
    public void loadMoreMusicProjects(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        final MusicTagView view = getView();
        if (view == null) {
            return;
        }
        // Params come wholly from the caller, so which page is fetched depends on what the caller
        // put in the map.
        BaseModel request = ModelFactory.create(ProjectsByTemplateRequest.class.getName());
        request.setParams(params);
        request.execute(new ResultCallback<MusicTagBean.MusicProjects>() {
            @Override
            public void onSuccess(MusicTagBean.MusicProjects result) {
                view.showMoreMusicProjects(result);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int statusCode, String failureMessage) {
                view.handleAction(statusCode, failureMessage);
            }
        });
    }

    /**
     * Identical request to loadMoreMusicProjects, but the result goes to showMusicProjects instead.
     */
    public void loadMusicProjects(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        final MusicTagView view = getView();
        if (view == null) {
            return;
        }
        BaseModel request = ModelFactory.create(ProjectsByTemplateRequest.class.getName());
        request.setParams(params);
        request.execute(new ResultCallback<MusicTagBean.MusicProjects>() {
            @Override
            public void onSuccess(MusicTagBean.MusicProjects result) {
                view.showMusicProjects(result);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int statusCode, String failureMessage) {
                // Failures go to handleAction with the status code and message, as in
                // loadMoreMusicProjects.
                view.handleAction(statusCode, failureMessage);
            }
        });
    }
}
