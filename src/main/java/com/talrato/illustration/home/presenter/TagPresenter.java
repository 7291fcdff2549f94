/*
 * Shows one tag and follows it. loadTag sends the tid through TagInfoRequest and passes the
 * TagInfo to showTagInfo, showing a toast on failure. followTag sends the same tid through
 * UserActionLoader with a caller tag and calls onFollowSuccess on success only. Neither method
 * sends anything without an attached view, and onError is empty in both callbacks.
 */
package com.talrato.illustration.home.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.TagInfo;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.home.request.TagInfoRequest;
import com.talrato.illustration.home.view.TagView;

public class TagPresenter extends MvpPresenter<TagView> {


    public void loadTag(String tid) {
        if (!isViewAttached()) return;
        final TagView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(TagInfoRequest.class.getName());
        builder.addParam("tid", tid);
        builder.execute(new ResultCallback<TagInfo>() {
            @Override
            public void onSuccess(TagInfo tagInfo) {
                // The TagInfo is handed to the view without a null check.
                view.showTagInfo(tagInfo);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures become a toast instead of going to handleAction, as in
                // AuthorPresenter.followUser.
                CommonUtils.showToast(msg, false);
            }
        });
    }


    public void followTag(String tid, final String tag) {
        if (!isViewAttached()) return;
        final TagView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("tid", tid);
        // The tag travels with the request, and the callback never reads it.
        builder.executeWithTag(
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The reply text is ignored. The view learns only that the call succeeded,
                        // and failures leave it unchanged.
                        view.onFollowSuccess();
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                }, tag);
    }
}
