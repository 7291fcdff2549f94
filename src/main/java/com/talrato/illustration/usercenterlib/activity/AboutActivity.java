/*
 * Shows the about screen: a title, the app version prefixed with "V", a back button that finishes,
 * and an image that opens TestActivity. Taps on the logo area open DebugActivity directly when the
 * stored debug flag is set. Otherwise the taps are counted, and a static Handler with resetTapTask
 * clears the count after a pause; a sixth quick tap shows DebugConfirmDialogFragment. The m* view
 * fields stay null until ButterKnife.bind runs in initView.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.DebugActivity;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.dialog.DebugConfirmDialogFragment;

public class AboutActivity extends BKBaseFragmentActivity {

    /**
     * Static, so a single Handler serves every instance; its only job here is to run resetTapTask
     * later.
     */
    private static Handler handler = new Handler();
    /**
     * Counts consecutive logo taps; it goes back to 0 when resetTapTask runs two seconds after the
     * last tap, or when the dialog opens.
     */
    private int tapCount;
    private Runnable resetTapTask = new Runnable() {
        @Override
        public void run() {
            tapCount = 0;
        }
    };

    TextView mTitle;
    ImageView mBack;
    TextView mVersion;
    LinearLayout mAbout;
    ImageView mIvTest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {

        // Fills the m* fields through AboutActivity_ViewBinding; every listener and setText below
        // needs this to run first.
        ButterKnife.bind(this);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitle.setText("关于涂檬");


        mVersion.setText("V" + CommonUtils.getVersionName());


        mAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isDebug = PreferenceUtils.getBoolean("KEY_DEBUG_GREEN_CHANNEL", false);
                if (isDebug) {
                    startActivity(new Intent(AboutActivity.this, DebugActivity.class));
                } else {
                    // More than five taps, each within two seconds of the last, open the debug confirm dialog
                    handler.removeCallbacks(resetTapTask);
                    // Cancelling and re-posting moves the reset to two seconds after this tap.
                    // Taps at 0 s, 1.5 s and 3 s keep counting, while a gap over 2 s starts the
                    // count again from 1.
                    handler.postDelayed(resetTapTask, 2 * 1000);

                    tapCount++;
                    if (tapCount > 5) {
                        // Cleared before the dialog is shown, so the next sequence again needs six
                        // taps.
                        tapCount = 0;
                        DebugConfirmDialogFragment.newInstance().show(getSupportFragmentManager(), "debug_confirm_dialog");
                    }
                }
            }
        });

        mIvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, TestActivity.class);
                startActivity(intent);
            }
        });

    }
}
