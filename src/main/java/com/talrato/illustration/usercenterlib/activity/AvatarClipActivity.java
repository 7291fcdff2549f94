/*
 * Shows an image, passed as the launching Intent's data Uri, inside a clip layout and lets the
 * user confirm a crop. On confirm, the clipped Bitmap is written as a JPEG to the app cache
 * directory. Its file Uri is then returned to the caller with RESULT_OK and the screen closes. The
 * back button finishes without setting a result, so the caller sees a cancel.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.view.AvatarClipLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class AvatarClipActivity extends BKBaseFragmentActivity {

    AvatarClipLayout mClipContainer;
    ImageView mBack;
    TextView  mSure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_avatar_clip;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind must run before the fields below are touched, since it is what fills
        // mClipContainer, mBack and mSure through AvatarClipActivity_ViewBinding.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            mClipContainer.setImageSrc(intent.getData());
        }
        mBack.setOnClickListener(clickListener);
        mSure.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Buttons are told apart by view id, so these ids must match the ones bound in
            // AvatarClipActivity_ViewBinding.
            if (id == R.id.avatar_back) {
                finish();
            } else if (id == R.id.avatar_sure) {
                // save and return
                saveCroppedAvatar();
            }
        }
    };

    private void saveCroppedAvatar() {
        Bitmap bitmap = mClipContainer.clip();
        // A null clip result ends the save silently: nothing is written and the screen stays open.
        if (bitmap == null) {
            return;
        }
        // The millisecond timestamp in the name keeps saves made at different milliseconds from
        // overwriting one another's files.
        Uri croppedImage = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
        if (null != croppedImage) {
            OutputStream outputStream = null;
            boolean saved = false;
            try {
                outputStream = getContentResolver().openOutputStream(croppedImage);
                if (null != outputStream) {
                    // JPEG at quality 90. saved takes compress's return value, so a failed encode
                    // also leaves saved false.
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException e) {
                Log.e("android", "Cannot open file: " + croppedImage, e);
            } finally {
                if (null != outputStream) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failure while closing can mean buffered bytes never reached the file,
                        // so it is counted as a failed save.
                        saved = false;
                    }
                }
            }
            // The result is set and the screen closes only when the file was fully written;
            // otherwise the screen stays open with no result.
            if (!saved) {
                return;
            }
            Intent data = new Intent();
            data.setData(croppedImage);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
