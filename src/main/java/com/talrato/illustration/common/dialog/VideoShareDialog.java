/*
 * A bottom-anchored dialog that shares a project to WeChat, WeChat moments, QQ or Qzone, or
 * reports its owner. The caller sets the project and cover before showing. onCreate then wires the
 * buttons and asks the presenter for a share URL. Each share button asks for permission, records
 * the share through the presenter and runs the share. The presenter answers through
 * onShareUrlLoaded and onShareRecorded, which update the project and pass the new share count to
 * the listener.
 */
package com.talrato.illustration.common.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.callback.ResultStringView;
import com.talrato.illustration.common.presenter.ShareReportPresenter;
import com.talrato.illustration.common.social.ShareImageHelper;
import com.talrato.illustration.common.social.ShareManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PermissionUtils;
import com.talrato.illustration.easeui.EaseConstants;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class VideoShareDialog extends CustomDialog implements ResultStringView {
    private Project project;
    private String shareCover;
    private ShareManager shareHelper;
    private Activity activity;
    private ShareCountListener shareCountListener;
    private ShareReportPresenter presenter;

    /**
     * Share results are ignored here; the share count is updated instead when the presenter calls
     * onShareRecorded.
     */
    private ShareManager.ShareListener noOpCallback = new ShareManager.ShareListener() {
        @Override
        public void onSuccess(Object response) {
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError() {
        }
    };

    public VideoShareDialog(Activity activity, ShareCountListener shareCountListener) {
        super(activity);
        // With a null, finishing or destroyed activity the constructor returns early, leaving
        // activity, listener and shareHelper null.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        this.shareCountListener = shareCountListener;
        this.activity = activity;
        shareHelper = new ShareManager(this.activity, noOpCallback);
    }

    /**
     * Runs from onCreate after setContentView, because findViewById needs the inflated layout; the
     * presenter is created here, so it is null until the dialog is first shown.
     */
    private void initViews() {
        AnalyticsHelper.trackEvent(EaseConstants.appContext, "SHARE_ENTRANCE_CLICK");
        presenter = new ShareReportPresenter();
        presenter.attachView(this);
        findViewById(R.id.share_cancel).setOnClickListener(clickListener);
        findViewById(R.id.video_share_wx).setOnClickListener(clickListener);
        findViewById(R.id.video_share_circle).setOnClickListener(clickListener);
        findViewById(R.id.video_share_qq).setOnClickListener(clickListener);
        findViewById(R.id.video_share_qzone).setOnClickListener(clickListener);
        findViewById(R.id.video_share_report).setOnClickListener(clickListener);
        // The URL request is made only if setProject was called before the first show; its result
        // arrives in onShareUrlLoaded.
        if (presenter != null && project != null) {
            presenter.loadShareUrl(project.getPid(), "/api/project/getShareInfo");
        }
    }

    /**
     * One listener serves all six buttons and picks the action by view id. Share branches return
     * without dismissing, because dismissal happens after permission and sharing finish. Report
     * and cancel fall through to the final dismiss, and any other id returns.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.video_share_wx) {
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "SHARE_WX_GROUP_CLICK");
                // Unlike the other targets, this branch shares directly with the cover instead of
                // building an image. It returns silently, without sharing or recording, if the
                // project or the cover is null.
                PermissionUtils.requestBasePermission(activity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (project == null) {
                            return;
                        }
                        // A local copy of the field, read once when permission is granted.
                        String shareCover = VideoShareDialog.this.shareCover;
                        String pid = project.getPid();
                        String title = project.getTitle();
                        String desc = project.getDesc();
                        int type = project.getType();
                        if (shareCover == null) {
                            return;
                        }
                        shareHelper.shareToWeChat(
                                20, -1,
                                null, title, desc, shareCover, pid, String.valueOf(type));
                        // The share is recorded after the share call and before dismissing. A
                        // successful record reaches onShareRecorded and bumps the count.
                        presenter.recordShare(project.getPid(), "/api/users/share");
                        dismiss();
                    }

                    @Override
                    public void onDenied() {
                        CommonUtils.showToast("您需要通过权限才能使用分享哦", false);
                    }
                });
                return;
            } else if (id == R.id.video_share_circle) {
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "SHARE_WX_CIRCLE_CLICK");
                // The share is recorded before shareProject, whose image is produced
                // asynchronously; type 18 selects shareLocalImageToWeChat.
                PermissionUtils.requestBasePermission(activity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        presenter.recordShare(project.getPid(), "/api/users/share");
                        shareProject(project, 18);
                    }

                    @Override
                    public void onDenied() {
                        CommonUtils.showToast("您需要通过权限才能使用分享哦", false);
                    }
                });
                return;
            } else if (id == R.id.video_share_qq) {
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "SHARE_QQ_GROUP_CLICK");
                // Type 2 selects shareImageToQQ in shareProject.
                PermissionUtils.requestBasePermission(activity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        presenter.recordShare(project.getPid(), "/api/users/share");
                        shareProject(project, 2);
                    }

                    @Override
                    public void onDenied() {
                        CommonUtils.showToast("您需要通过权限才能使用分享哦", false);
                    }
                });
                return;
            } else if (id == R.id.video_share_qzone) {
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "SHARE_QQ_ZONE_CLICK");
                // Type 3 selects the Qzone branch, which wraps the single image path in a list.
                PermissionUtils.requestBasePermission(activity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        presenter.recordShare(project.getPid(), "/api/users/share");
                        shareProject(project, 3);
                    }

                    @Override
                    public void onDenied() {
                        CommonUtils.showToast("您需要通过权限才能使用分享哦", false);
                    }
                });
                return;
            } else if (id == R.id.video_share_report) {
                // Reporting needs a logged-in user; otherwise this opens login and returns with
                // the dialog still showing.
                if (!UserManager.isLoggedIn()) {
                    RouteNavigator.toLogin();
                    return;
                }
                // The report dialog is shown and this dialog is then dismissed by the fall-through
                // below. The chosen reason is sent with the uid of the project's owner.
                new ReportDialog(activity, new ReportDialog.ReasonListener() {
                    @Override
                    public void onReasonSelected(String reason) {
                        String uid = project.getPertain().getUid();
                        WeakHashMap<String, Object> params = new WeakHashMap<>();
                        params.put("uid", uid);
                        params.put("reportMsg", reason);
                        presenter.reportIllustration(params, "/api/users/report");
                    }
                }).show();
            } else if (id != R.id.share_cancel) {
                return;
            }
            dismiss();
        }
    };

    /**
     * ShareImageHelper builds the share image from the project and cover and passes its path to
     * onResult. The switch then sends that path to the target chosen by shareType. An unknown type
     * returns without dismissing.
     */
    private void shareProject(final Project project, final int shareType) {
        ShareImageHelper.getInstance().shareProjectImage(activity, project, shareCover, new ShareImageHelper.ImageShareCallback() {
            @Override
            public void onResult(String s) {
                // The guard covers the case where the constructor returned early and left these
                // fields null.
                if (activity == null || shareHelper == null) {
                    return;
                }
                // 18: WeChat moments, 2: QQ, 3: Qzone
                switch (shareType) {
                    case 18:
                        shareHelper.shareLocalImageToWeChat(s);
                        break;
                    case 2:
                        shareHelper.shareImageToQQ(activity, s);
                        break;
                    case 3:
                        // The Qzone call takes a list of paths, so the single path is wrapped.
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(s);
                        shareHelper.shareImagesToQzone(activity, paths);
                        break;
                    default:
                        return;
                }
                dismiss();
            }
        });
    }

    /**
     * Must be called before the first show for the share URL request in initViews to run; the
     * share branches also read it when clicked.
     */
    public void setProject(Project project) {
        this.project = project;
    }

    /**
     * Stores the received share link on the project.
     * @param link share url
     */
    @Override
    public void onShareUrlLoaded(String link) {
        if (project != null) {
            project.setShareUrl(link);
        }
    }

    /**
     * The WeChat branch does nothing while this is null.
     */
    public void setShareCover(String shareCover) {
        this.shareCover = shareCover;
    }

    @Override
    public void onShareRecorded() {
        // Increments the count held on the project and reports the new value; for example 5 shares
        // become 6, and 6 is passed to the listener. The listener is the one given to the
        // constructor.
        if (project != null) {
            int shares = project.getShares() + 1;
            project.setShares(shares);
            shareCountListener.onShareCountChanged(shares);
        }
    }

    /**
     * The layout is set before initViews so the buttons can be found; the outside-touch cancel and
     * the window animation are applied around the superclass call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.share_item_layout);
        initViews();
        this.setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);
        this.getWindow().setWindowAnimations(R.style.PopuAnimationDown);
    }

    @Override
    public void show() {
        // The attributes are changed after super.show, once the dialog's window has been created.
        // They anchor the dialog to the bottom at full width.
        super.show();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Removing the decor view's padding lets the content reach both screen edges at full
        // width.
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }

    /**
     * Receives the new share count after onShareRecorded increments it.
     */
    public interface ShareCountListener {
        void onShareCountChanged(int shareCount);
    }
}
