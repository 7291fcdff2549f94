/*
 * A share sheet anchored to the bottom of the screen that sends a title, text, image URL and link
 * to WeChat chat, WeChat moments, QQ or QQ zone through ShareManager. The caller builds it with a
 * live activity, calls setShareData, then show; onCreate inflates the layout and attaches one
 * click listener to all five buttons. Each share button logs an analytics event and asks
 * PermissionUtils for permission, and it shares and dismisses only when permission is granted. For
 * QQ targets with a non-empty link, ShareImageHelper first produces an image path from the link,
 * and the share happens later in its callback.
 */
package com.talrato.illustration.common.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.social.ShareImageHelper;
import com.talrato.illustration.common.social.ShareManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PermissionUtils;
import com.talrato.illustration.easeui.EaseConstants;

import java.util.ArrayList;

public class EventsShareDialog extends CustomDialog {

    private ShareManager shareHelper;
    private Activity activity;

    private String shareTitle;
    private String shareContent;
    private String shareImageUrl;
    private String shareLink;

    public EventsShareDialog(Activity activity, ShareCallback shareCallback) {
        super(activity);
        // If the activity is null, finishing or destroyed, the constructor stops here and leaves
        // activity and shareHelper null. The callback in shareWithImage checks for that null
        // before sharing.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        this.activity = activity;
        // shareCallback is already assigned at this point because field initializers run after
        // super returns and before the rest of the constructor body.
        shareHelper = new ShareManager(this.activity, this.shareCallback);
    }

    private void bindClickListeners() {
        // This event is logged when onCreate binds the views, not when a button is tapped.
        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "SHARE_ENTRANCE_CLICK");
        findViewById(R.id.share_cancel).setOnClickListener(clickListener);
        findViewById(R.id.video_share_wx).setOnClickListener(clickListener);
        findViewById(R.id.video_share_circle).setOnClickListener(clickListener);
        findViewById(R.id.video_share_qq).setOnClickListener(clickListener);
        findViewById(R.id.video_share_qzone).setOnClickListener(clickListener);
    }

    /**
     * The values are read only when a permission grant arrives, so they can be set at any time
     * before the user taps a target. Fields that are never set are passed on as null.
     */
    public void setShareData(String shareTitle, String shareContent, String shareImageUrl, String shareLink) {
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareImageUrl = shareImageUrl;
        this.shareLink = shareLink;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Activity a = activity;
            int id = v.getId();
            // Cancel dismisses at once, with no analytics event and no permission request.
            if (id == R.id.share_cancel) {
                dismiss();
                return;
            } else if (id == R.id.video_share_wx) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "SHARE_WX_GROUP_CLICK");
                PermissionUtils.requestBasePermission(a, new PermissionUtils.PermissionCallback() {

                    @Override
                    public void onGranted() {
                        // last argument 0 shares to a WeChat chat
                        shareHelper.shareWebpageToWeChat(shareTitle,
                                shareContent, shareImageUrl, shareLink, 0);
                        dismiss();
                    }

                    @Override
                    public void onDenied() {
                        // Denial leaves the dialog open and only shows a toast, so the user can
                        // tap again.
                        CommonUtils.showToast("您需要通过权限才能使用分享哦", false);
                    }
                });
            } else if (id == R.id.video_share_circle) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "SHARE_WX_CIRCLE_CLICK");
                PermissionUtils.requestBasePermission(a, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // last argument 1 shares to WeChat moments
                        shareHelper.shareWebpageToWeChat(shareTitle,
                                shareContent, shareImageUrl, shareLink, 1);
                        dismiss();
                    }

                    @Override
                    public void onDenied() {
                        CommonUtils.showToast("您需要通过权限才能使用分享哦", false);
                    }
                });
            } else if (id == R.id.video_share_qq) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "SHARE_QQ_GROUP_CLICK");
                PermissionUtils.requestBasePermission(a, new PermissionUtils.PermissionCallback() {

                    @Override
                    public void onGranted() {
                        // A non-empty link goes through the asynchronous image step. Otherwise the
                        // QQ share is sent at once with an empty string as the image path.
                        if (!TextUtils.isEmpty(shareLink)) {
                            shareWithImage(4, shareLink);
                        } else {
                            shareHelper.shareWebToQQ(activity, shareTitle, shareContent, shareImageUrl, "");
                        }

                        // This dismiss runs without waiting for the image callback, which shares
                        // afterwards and calls dismiss again.
                        dismiss();
                    }

                    @Override
                    public void onDenied() {
                        CommonUtils.showToast("您需要通过权限才能使用分享哦", false);
                    }
                });
            } else if (id == R.id.video_share_qzone) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "SHARE_QQ_ZONE_CLICK");
                PermissionUtils.requestBasePermission(a, new PermissionUtils.PermissionCallback() {

                    @Override
                    public void onGranted() {
                        // As with QQ, a link routes through shareWithImage. With no link, QQ zone
                        // gets an empty image list.
                        if (!TextUtils.isEmpty(shareLink)) {
                            shareWithImage(5, shareLink);
                        } else {
                            ArrayList<String> images = new ArrayList<>();
                            shareHelper.shareWebToQQWithImages(activity, shareTitle, shareContent, shareImageUrl, images);
                        }
                        dismiss();
                    }

                    @Override
                    public void onDenied() {
                        CommonUtils.showToast("您需要通过权限才能使用分享哦", false);
                    }
                });
            }
        }
    };

    // type 4 shares to QQ, type 5 to QQ zone
    private void shareWithImage(final int type, String url) {
        // encodeImage reports its result through onResult. The share, with the returned path as
        // its only image, is sent from that callback and not from the caller.
        ShareImageHelper.getInstance().encodeImage(activity, url, new ShareImageHelper.ImageShareCallback() {
            @Override
            public void onResult(String path) {
                // The null check stops a share when the constructor returned early because the
                // activity was not usable.
                if (activity == null || shareHelper == null) return;
                if (type == 4) {
                    shareHelper.shareWebToQQ(activity, shareTitle, shareContent, shareImageUrl, path);
                } else if (type == 5) {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(path);
                    shareHelper.shareWebToQQWithImages(activity, shareTitle, shareContent, shareImageUrl, images);
                } else {
                    // Any type other than 4 or 5 returns without sharing or dismissing.
                    return;
                }

                dismiss();
            }
        });
    }

    /**
     * This listener is handed to ShareManager. Its handlers are empty, so cancel, success and
     * error bring no action from this dialog.
     */
    private ShareManager.ShareListener shareCallback = new ShareManager.ShareListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onSuccess(Object data) {

        }

        @Override
        public void onError() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before bindClickListeners, because findViewById only finds views
        // after inflation.
        setContentView(R.layout.events_share_item_layout);
        bindClickListeners();
        setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.PopuAnimationDown);
    }

    @Override
    public void show() {
        super.show();
        // The layout params are changed after super.show, once the window is shown. The sheet sits
        // at the bottom, spans the full width, wraps its content height and has no decor padding.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public interface ShareCallback {
    }
}
