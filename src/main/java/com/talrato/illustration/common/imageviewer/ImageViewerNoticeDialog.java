/*
 * Shows a small centered notice dialog that, when a project is supplied, displays that project's
 * author avatar and a shortened nickname. The caller creates it with an activity and a listener,
 * calls setProject, then calls show; onCreate then inflates the layout and fills the views from
 * the stored project. Tapping the notice text calls the listener and closes the dialog, while the
 * close button only closes it.
 */
package com.talrato.illustration.common.imageviewer;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.dialog.CustomDialog;
import com.talrato.illustration.common.view.CircleImageView;

public class ImageViewerNoticeDialog extends CustomDialog {
    private ImageView closeButton;
    private TextView noticeText, authorView;
    private CircleImageView avatarView;
    private Activity activity;
    public NoticeListener noticeListener;
    private Project project;

    public ImageViewerNoticeDialog(Activity context, NoticeListener noticeListener) {
        super(context);
        // For a null, finishing or destroyed activity the constructor returns early, so activity
        // and noticeListener stay null.
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        this.noticeListener = noticeListener;
        this.activity = context;
    }

    private void initViews() {
        closeButton = findViewById(R.id.notice_close);
        noticeText = findViewById(R.id.notice);
        noticeText.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        avatarView = findViewById(R.id.notice_avatar);
        authorView = findViewById(R.id.notice_author);
        // project is read only here, during onCreate, so setProject has to run before the first
        // show for the author row to be filled.
        if (project != null) {
            Project.Pertain pertain = project.getPertain();
            String mAvatar = pertain.getAvatar_url();
            Glide.with(activity).load(mAvatar).placeholder(R.mipmap.user_default_avatar).into(avatarView);

            String mNickname = pertain.getNickname();
            if (!TextUtils.isEmpty(mNickname)) {
                // Keeps the first eight chars, so a ten-character nickname such as abcdefghij is
                // shown as abcdefgh.
                if (mNickname.length() > 8) {
                    mNickname = mNickname.substring(0, 8);
                }
                authorView.setText(mNickname);
            }
        }
    }

    public void setProject(Project project) {
        this.project = project;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews, because findViewById only finds views in the
        // content view.
        setContentView(R.layout.imageviewer_notice_dialog);
        initViews();
        setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.PopuAnimationDown);
    }

    @Override
    public void show() {
        // Dialog.show creates the dialog on first use, so these window attributes are applied
        // after onCreate and replace the default size and position.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.notice_close) {
                dismiss();
            } else if (id == R.id.notice) {
                noticeListener.onNoticeClick();
                dismiss();
            }
        }
    };

    public interface NoticeListener {
        void onNoticeClick();
    }
}
