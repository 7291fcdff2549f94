/*
 * Drives a comment screen's network actions: publishing a comment, starring one, and loading the
 * first or later pages of a comment list. Each public method checks that a view is attached and
 * non-null, captures it, builds a request through ModelFactory with the caller's parameters, and
 * reports the outcome to that captured view from an anonymous ResultCallback. Publishing and
 * starring go through UserActionLoader with a caller tag. Both list loads go through
 * CommentListRequest without a tag and differ only in which view method receives the bean.
 */
package com.talrato.illustration.common.presenter;

import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.MoreCommentBean;
import com.talrato.illustration.common.request.CommentListRequest;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.callback.MoreCommentView;
import com.talrato.illustration.common.utils.CommonUtils;

import java.util.WeakHashMap;

public class CommentPresenter2 extends MvpPresenter<MoreCommentView> {

    public void publishComment(final WeakHashMap<String, Object> params,
                               final String tag) {
        // Both guards run before any request is built, so a detached or missing view means no
        // network call is made at all.
        if (!isViewAttached()) return;
        final MoreCommentView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.setParams(params);
        builder.executeWithTag(new ResultCallback<String>() {

            @Override
            public void onFailure(int errorCode, String message) {
                // Failure and success both end in onPublishResult, so the view tells the two
                // outcomes apart only by the code argument.
                view.onPublishResult(errorCode, message);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(String result) {
                CommonUtils.showToast("发布成功", false);
                // Success shows a fixed toast first, then passes the fixed code 100 together with
                // the raw response string.
                view.onPublishResult(100, result);
            }
        }, tag);
    }

    public void starComment(final WeakHashMap<String, Object> params,
                              final String tag) {
        if (!isViewAttached()) return;

        final MoreCommentView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.setParams(params);
        builder.executeWithTag(new ResultCallback<String>() {

            @Override
            public void onFailure(int errorCode, String message) {
                // A failed star only shows the server's message as a toast, and the view is not
                // called.
                CommonUtils.showToast(message, false);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(String result) {
                view.onStarSuccess();
            }
        }, tag);


    }

    public void loadMoreComments(final WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final MoreCommentView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(CommentListRequest.class.getName());
        builder.setParams(params);
        // Uses execute rather than executeWithTag, so this request carries no caller tag.
        builder.execute(new ResultCallback<MoreCommentBean>() {

            @Override
            public void onFailure(int errorCode, String message) {
                view.handleAction(errorCode, message);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(MoreCommentBean bean) {
                // The request and callback are the same as in loadComments, and only the view
                // method that receives the bean differs.
                view.showMoreComments(bean);
            }
        });
    }

    public void loadComments(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final MoreCommentView view = getView();
        if (view == null) return;
        RequestBuilder builder = ModelFactory.create(CommentListRequest.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<MoreCommentBean>() {

            @Override
            public void onFailure(int errorCode, String message) {
                view.handleAction(errorCode, message);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(MoreCommentBean bean) {
                view.onCommentsLoaded(bean);
            }
        });
    }


}
