/*
 * Shows an update progress dialog from bk_dialog_update_bar_layout, with a scrollable message, an
 * optional title, a ProgressBar, a NumberProgressView, a confirm button, an animated loading GIF
 * and a bee icon that slides with progress. The constructor shows the dialog only for a live
 * activity. The first show() runs onCreate, which binds the views that the setters and setProgress
 * use. setProgress converts its fixed track width with the activity stored as context.
 */
package com.talrato.illustration.usercenterlib.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.dialog.CustomDialog;
import com.talrato.illustration.common.widget.NumberProgressView;
import com.talrato.illustration.usercenterlib.R;

public class BKUpdateBarDialog extends CustomDialog {
    private TextView contentText;
    private TextView titleText;
    private ProgressBar progressBar;
    private NumberProgressView progressView;
    private TextView confirmButton;
    private Context context;
    private ImageView loadingIcon;
    private ImageView beeIcon;

    public BKUpdateBarDialog(Activity activity) {
        super(activity);
        // For a null, finishing or destroyed activity the dialog is not shown, so onCreate does
        // not run, the view fields and context stay null, and the null-checked setters do nothing.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        context = activity;
        show();
    }

    /**
     * applyDimension multiplies dp by the screen density and the cast truncates: 280 dp at density
     * 2.75 gives 770.0, so 770 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void setTitle(int titleId) {
        return;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Moves the bee so its right edge sits at progress percent of a 280 dp track, clamped at the
     * left end. At density 2 the track is 560 px; with a 60 px bee, progress 50 gives margin 280
     * and leftMargin 220, while progress 5 gives margin 28, which is below 60, so leftMargin is 0.
     */
    public void setProgress(int progress) {
        int width = dpToPx(context, 280);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) beeIcon.getLayoutParams();

        // getWidth() is 0 until the bee has been laid out, so an early call puts the bee's left
        // edge at the progress point.
        int beeWidth = beeIcon.getWidth();
        // Multiplying before dividing keeps integer precision: 560 * 5 / 100 is 28, whereas 5 /
        // 100 first would give 0.
        int margin = width * progress / 100;
        if (margin < beeWidth) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = margin - beeWidth;
        }
        // Setting the params again requests a new layout, which applies the new margin.
        beeIcon.setLayoutParams(layoutParams);
    }

    public void setProgressVisible(boolean isShow) {
        if (isShow) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public NumberProgressView getProgressView() {
        return progressView;
    }

    public void setContentText(String text) {
        if (contentText != null) {
            contentText.setText(text);
        }
    }

    public void setConfirmVisible(boolean isShow) {
        if (isShow) {
            if (confirmButton == null) {
                return;
            }
            confirmButton.setVisibility(View.VISIBLE);
        } else {
            if (confirmButton == null) {
                return;
            }
            confirmButton.setVisibility(View.GONE);
        }

    }

    public void setTitleText(String text) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.bk_dialog_update_bar_layout);
        contentText = (TextView) findViewById(R.id.dialog_update_layout_tv_content);
        titleText = (TextView) findViewById(R.id.dialog_update_layout_tv_title);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        progressBar = (ProgressBar) findViewById(R.id.dialog_update_layout_pb);
        confirmButton = (TextView) findViewById(R.id.dialog_update_layout_btn_certain);
        loadingIcon = (ImageView) findViewById(R.id.iv_progressbar_loading);
        progressView = (NumberProgressView) findViewById(R.id.dpv);
        beeIcon = (ImageView) findViewById(R.id.iv_update_bee);
        // Glide decodes the drawable as an animated GIF and plays it in the loading icon, with the
        // load tied to the dialog's context.
        Glide.with(getContext())
                .asGif()
                .load(R.drawable.ic_update_loading_new)
                .into(loadingIcon);
        super.onCreate(savedInstanceState);
    }

}
