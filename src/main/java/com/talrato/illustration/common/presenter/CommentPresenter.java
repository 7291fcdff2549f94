/*
 * Drives comment screens: each public method checks that a CommentView is attached and non-null,
 * builds a request model through ModelFactory by loader class name, and routes the outcome to one
 * view method. Publishing, replying and starring use UserActionLoader with executeWithTag, passing
 * the caller's url as the tag. List loads use CommentListLoader with execute and no url. The view
 * is read once before the request and captured by the anonymous callback, so every later result
 * goes to that same instance. Publish and reply report success to the view with the fixed code
 * 100, while failures pass the server code through.
 */
package com.talrato.illustration.common.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.callback.CommentView;
import com.talrato.illustration.common.request.CommentListLoader;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.common.utils.CommonUtils;

import java.util.WeakHashMap;

public class CommentPresenter extends MvpPresenter<CommentView> {
    public void publishComment(final String pid, String value, final String url) {
        // Both the attach check and the null check must pass before any model is created;
        // otherwise the call returns and no callback can fire.
        if (!isViewAttached()) return;
        final CommentView view = getView();
        if (view  == null) {
            return;
        }
        // The model is picked by its class name string, and pid and value are added one by one,
        // whereas the other methods here take a ready-made params map.
        BaseModel requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        requestBuilder.addParam("pid", pid);
        requestBuilder.addParam("value", value);
        requestBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The view receives 100 as the code on success and the server's own code on
                // failure, so both outcomes arrive through onPublishResult and the code tells them
                // apart; a fixed success toast is shown first.
                CommonUtils.showToast("发布成功", false);
                view.onPublishResult(100, s);
            }
            @Override
            public void onFailure(int i, String s) {
                view.onPublishResult(i, s);
            }
            @Override
            public void onError() {

            }
        }, url);
    }

    public void loadComments(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final CommentView view = getView();
        if (view  == null) {
            return;
        }
        BaseModel requestBuilder = ModelFactory.create(CommentListLoader.class.getName());
        // The caller's map is handed over as-is; this method adds no keys to it.
        requestBuilder.setParams(params);
        requestBuilder.execute(new ResultCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean commentBean) {
                view.onCommentLoaded(commentBean);
            }
            @Override
            public void onFailure(int i, String s) {
                // First-page failures go to onCommentsLoadFailed, while loadMoreComments sends its
                // failures to handleAction instead.
                view.onCommentsLoadFailed(i, s);
            }
            @Override
            public void onError() {
            }
        });
    }


    /**
     * Posts caller-built params to url; failures pass the server code and message to onReplyResult.
     */
    public void submitComment(WeakHashMap<String, Object> params, String url) {
        if (!isViewAttached()) return;
        final CommentView view = getView();
        if (view  == null) {
            return;
        }

        BaseModel requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        requestBuilder.setParams(params);
        requestBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CommonUtils.showToast("发布成功", false);
                // As in publishComment, success is reported with code 100 after the same toast,
                // but through onReplyResult.
                view.onReplyResult(100, s);
            }
            @Override
            public void onFailure(int i, String s) {
                view.onReplyResult(i, s);
            }
            @Override
            public void onError() {
            }
        }, url);
    }
    /**
     * Sends the same CommentListLoader request as loadComments; only the receiving view methods
     * differ: onMoreCommentsLoaded for data and handleAction for failures.
     */
    public void loadMoreComments(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        final CommentView view = getView();
        if (view  == null) {
            return;
        }
        BaseModel requestBuilder = ModelFactory.create(CommentListLoader.class.getName());
        requestBuilder.setParams(params);
        requestBuilder.execute(new ResultCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean bean) {
                view.onMoreCommentsLoaded(bean);
            }
            @Override
            public void onFailure(int code, String msg) {
                view.handleAction(code, msg);
            }
            @Override
            public void onError() {
            }
        });
    }

    /**
     * On success the view is told onStarSuccess; a failure shows only the server message as a toast,
     * with no view call.
     */
    public void starComment(WeakHashMap<String, Object> params, String url) {
        if (!isViewAttached()) return;
        final CommentView view = getView();
        if (view  == null) {
            return;
        }
        BaseModel requestBuilder = ModelFactory.create(UserActionLoader.class.getName());
        requestBuilder.setParams(params);
        requestBuilder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.onStarSuccess();
            }
            @Override
            public void onFailure(int i, String s) {
                CommonUtils.showToast(s, false);
            }
            @Override
            public void onError() {
            }
        }, url);
    }
}
