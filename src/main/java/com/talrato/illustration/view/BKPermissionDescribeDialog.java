/*
 * A full-screen permission explanation dialog. Its body text has two tappable ranges that open
 * pages in the web container activity, and its cancel and confirm buttons report to an optional
 * PermissionCallback and then dismiss. onCreate inflates the layout and wires the buttons and
 * spans. onStart swallows the Back key and stretches the window over a transparent background.
 * Outside touches don't cancel it, so from the user's side it closes through its buttons.
 */
package com.talrato.illustration.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelrotix.kalimdor.kalimdor_lib.KalimdorWebContainerViewActivity;
import com.talrato.illustration.R;
import com.talrato.illustration.common.dialog.CustomDialog;

public class BKPermissionDescribeDialog extends CustomDialog {
    /**
     * Stays null when the constructor receives a null, finishing or destroyed activity; the link
     * spans start their pages from it.
     */
    private Activity activity;
    private PermissionCallback callback;

    /**
     * super receives c before the check, so the dialog is built even for an unusable activity;
     * only the activity field is left unset.
     */
    public BKPermissionDescribeDialog(Activity c) {
        super(c);
        if (c == null || c.isFinishing() || c.isDestroyed()) {
            return;
        }
        activity = c;
    }

    /**
     * Shared by both buttons. The callback runs before dismiss, and any other view id returns
     * early without dismissing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.csf_btn_cancel:
                    if (callback != null) {
                        callback.onCancel();
                    }
                    break;
                case R.id.csf_btn_confirm:
                    if (callback != null) {
                        callback.onConfirm();
                    }
                    break;
                default:
                    return;
            }
            dismiss();
        }
    };

    /**
     * Must run after setContentView, because every view here is looked up in the dialog's layout.
     */
    private void setupAgreementText() {
        findViewById(R.id.csf_btn_cancel).setOnClickListener(clickListener);
        findViewById(R.id.csf_btn_confirm).setOnClickListener(clickListener);

        TextView tvAgreement = findViewById(R.id.csf_tv_content);
        SpannableString ss = new SpannableString(getContext().getString(R.string.permission_describe_content));
        // The spans cover fixed character offsets in the string resource, 16 to 22 and 23 to 29
        // with the end excluded, so editing that text or its translations changes which characters
        // are tappable.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, KalimdorWebContainerViewActivity.class);
                intent.putExtra("url", "http://testh5.example/agreement.html");
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#00AAFF")); //设置文字颜色
                //去除连接下划线
                ds.setUnderlineText(false);
            }
        }, 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, KalimdorWebContainerViewActivity.class);
                intent.putExtra("url", "http://testh5.example/privacy.html");
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#00AAFF")); //设置文字颜色
                //去除连接下划线
                ds.setUnderlineText(false);
            }
        }, 23, 29, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvAgreement.setText(ss);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans are drawn but
        // do nothing. The transparent highlight hides the pressed-state colour.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setHighlightColor(android.graphics.Color.TRANSPARENT);
    }

    public interface PermissionCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * The callback is read when a button is clicked, so it can be set at any point before then;
     * with none set, the buttons only dismiss.
     */
    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_describe);
        setupAgreementText();
        // With outside touches disabled and Back consumed in onStart, the buttons become the
        // user's way out.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Consumes every Back key event so Back can't close the dialog; every other key is passed
        // on.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        return true;
                }
                return false;
            }
        });

        // The window exists by onStart, so it can be resized here to fill the screen; the
        // transparent background removes the default dialog frame so only the layout's views show.
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(layoutParams);
    }
}
