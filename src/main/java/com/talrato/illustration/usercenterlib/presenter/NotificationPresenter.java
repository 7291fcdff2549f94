/*
 * Loads three notification lists, through NotCommentList, NotFollowList and NotLikeList, each as a
 * first page or a further page, and sends a follow change for one uid. Each method returns early
 * unless a NotifyView is attached and getView() is non-null, then builds a RequestBuilder through
 * ModelFactory. For each list, the first-page and next-page methods send an identical request and
 * differ only in the success callback, such as onCommentsLoaded versus onMoreCommentsLoaded. Every
 * list failure goes to noMoreData, so that call alone does not tell the view whether a first or
 * later page failed.
 */
package com.talrato.illustration.usercenterlib.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.common.request.UserActionLoader;
import com.talrato.illustration.usercenterlib.api.NotCommentList;
import com.talrato.illustration.usercenterlib.api.NotFollowList;
import com.talrato.illustration.usercenterlib.api.NotLikeList;
import com.talrato.illustration.usercenterlib.bean.NotCommentBean;
import com.talrato.illustration.usercenterlib.bean.NotFollowBean;
import com.talrato.illustration.usercenterlib.bean.NotLikeBean;
import com.talrato.illustration.usercenterlib.view.NotifyView;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPresenter extends MvpPresenter<NotifyView> {

    public NotificationPresenter() {
    }

    /**
     * 加载更多评论通知
     */
    public void loadMoreCommentNotifications(WeakHashMap<String, Object> cmtParams) {
        // Without an attached, non-null view the method sends nothing; the same guard opens every
        // method in this class.
        if (!isViewAttached()) {
            return;
        }

        final NotifyView notifyView = getView();
        if (notifyView == null) {
            return;
        }

        // Builds the comment request from cmtParams, and the NotCommentBean reply is handed to
        // onMoreCommentsLoaded.
        RequestBuilder builder = ModelFactory.create(NotCommentList.class.getName());
        builder.setParams(cmtParams);
        // The callback is typed to NotCommentBean, so the builder hands back a bean here rather
        // than the raw text that changeFollowStatus parses itself.
        builder.execute(new ResultCallback<NotCommentBean>() {
            @Override
            public void onSuccess(NotCommentBean result) {
                notifyView.onMoreCommentsLoaded(result);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // A failed next-page load is reported through noMoreData with errCode and msg
                // passed on unchanged, exactly as the first-page loader does.
                notifyView.noMoreData(errCode, msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Sends only the uid. The apiPath goes straight to executeWithTag.
     */
    public void changeFollowStatus(String uid, String apiPath) {
        if (!isViewAttached()) {
            return;
        }

        // This is the NotifyView itself, captured for the callback, which reuses it without
        // checking attachment again.
        final NotifyView followView = getView();
        if (followView == null) {
            return;
        }

        RequestBuilder builder = ModelFactory.create(UserActionLoader.class.getName());
        builder.addParam("uid", uid);
        // executeWithTag receives the callback together with apiPath, unlike the list loaders,
        // which call execute without a path.
        builder.executeWithTag(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A reply that is not a JSON object makes this throw JSONException, which is
                    // printed, and onFollowStatusChanged is then not called.
                    JSONObject object = new JSONObject(result);
                    // optInt returns 0 when "follow_status" is missing or not numeric. That value
                    // goes to onFollowStatusChanged.
                    int follow_status = object.optInt("follow_status");
                    followView.onFollowStatusChanged(follow_status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {

            }

            @Override
            public void onError() {

            }
        }, apiPath);
    }

    /**
     * 加载评论通知
     */
    public void loadCommentNotifications(WeakHashMap<String, Object> cmtParams) {
        if (!isViewAttached()) {
            return;
        }

        final NotifyView notifyView = getView();
        if (notifyView == null) {
            return;
        }

        // This is the same request as loadMoreCommentNotifications. Only the success callback differs,
        // so the page has to come from cmtParams.
        RequestBuilder builder = ModelFactory.create(NotCommentList.class.getName());
        builder.setParams(cmtParams);
        builder.execute(new ResultCallback<NotCommentBean>() {
            @Override
            public void onSuccess(NotCommentBean result) {
                notifyView.onCommentsLoaded(result);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                notifyView.noMoreData(errCode, msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 加载更多关注通知
     */
    public void loadMoreFollowNotifications(WeakHashMap<String, Object> followParams) {
        if (!isViewAttached()) {
            return;
        }

        final NotifyView notifyView = getView();
        if (notifyView == null) {
            return;
        }

        // Sends followParams through NotFollowList, and a NotFollowBean reply goes to
        // onMoreFollowNotifyLoaded.
        RequestBuilder builder = ModelFactory.create(NotFollowList.class.getName());
        builder.setParams(followParams);
        builder.execute(new ResultCallback<NotFollowBean>() {
            @Override
            public void onSuccess(NotFollowBean result) {
                notifyView.onMoreFollowNotifyLoaded(result);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                notifyView.noMoreData(errCode, msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 加载关注通知
     */
    public void loadFollowNotifications(WeakHashMap<String, Object> followParams) {
        if (!isViewAttached()) {
            return;
        }

        final NotifyView notifyView = getView();
        if (notifyView == null) {
            return;
        }

        // This is the same request as loadMoreFollowNotifications. Only the success callback differs,
        // so the page has to come from followParams.
        RequestBuilder builder = ModelFactory.create(NotFollowList.class.getName());
        builder.setParams(followParams);
        builder.execute(new ResultCallback<NotFollowBean>() {
            @Override
            public void onSuccess(NotFollowBean result) {
                notifyView.onFollowNotifyLoaded(result);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // First-page follow notification failures also map to noMoreData rather than to a
                // separate error method.
                notifyView.noMoreData(errCode, msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 加载更多点赞
     */
    public void loadMoreLikeNotifications(WeakHashMap<String, Object> likeParams) {
        if (!isViewAttached()) {
            return;
        }

        // Captured once before the request; the callbacks call this reference directly, without
        // checking attachment when the result arrives.
        final NotifyView notifyView = getView();
        if (notifyView == null) {
            return;
        }

        // Like notifications come from NotLikeList, and the NotLikeBean goes to
        // onMoreLikeNotifyLoaded, the next-page counterpart of onLikeNotifyLoaded.
        RequestBuilder builder = ModelFactory.create(NotLikeList.class.getName());
        builder.setParams(likeParams);
        builder.execute(new ResultCallback<NotLikeBean>() {
            @Override
            public void onSuccess(NotLikeBean result) {
                notifyView.onMoreLikeNotifyLoaded(result);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                notifyView.noMoreData(errCode, msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 加载点赞
     */
    public void loadLikeNotifications(WeakHashMap<String, Object> likeParams) {
        if (!isViewAttached()) {
            return;
        }

        final NotifyView notifyView = getView();
        if (notifyView == null) {
            return;
        }

        // This is the same request as loadMoreLikeNotifications. Only the success callback differs, so
        // the page has to come from likeParams.
        RequestBuilder builder = ModelFactory.create(NotLikeList.class.getName());
        builder.setParams(likeParams);
        builder.execute(new ResultCallback<NotLikeBean>() {
            @Override
            public void onSuccess(NotLikeBean result) {
                notifyView.onLikeNotifyLoaded(result);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // This is the same failure route as the next-page like loader: noMoreData with the
                // code and message as received.
                notifyView.noMoreData(errCode, msg);
            }

            @Override
            public void onError() {

            }
        });

    }
}
