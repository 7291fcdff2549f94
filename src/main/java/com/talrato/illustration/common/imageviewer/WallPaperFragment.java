/*
 * Shows one image as a wallpaper preview with the current date and time, and lets the user set it
 * as the wallpaper. On lazy initialisation the fragment inflates its layout, binds its views and
 * fills in the clock text. It then loads the image from the path given to newInstance,
 * center-cropped to the screen size. Tapping the set button records the path and checks storage
 * permissions; WallpaperSaver saves the wallpaper once they are held, either at once or when
 * EasyPermissions calls methodRequiresPermission again after a grant.
 */
package com.talrato.illustration.common.imageviewer;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageUtils;
import com.talrato.illustration.common.utils.WallpaperSaver;
import com.talrato.illustration.easeui.EaseConstants;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 壁纸模式
 */

public class WallPaperFragment extends LazyFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Assigned by WallPaperFragment_ViewBinding and nulled by its unbind, so these are usable only
     * between bindViews and onDestroy.
     */
    TextView mDate;
    LinearLayout mPaperSet;
    TextView mTime;
    ImageView mWallPaper;
    private Unbinder unbinder;
    /**
     * Set on each click so that methodRequiresPermission, which takes no arguments, knows which
     * image to save even when EasyPermissions calls it later.
     */
    private String imagePath;
    /**
     * The cropped copy shown in mWallPaper; it is recycled in onDestroy.
     */
    private Bitmap wallPaperBitmap;

    private void showDateTime() {
        String time = CommonUtils.getCurrentTime();
        mTime.setText(time);
        long currentTime = CommonUtils.getCurrentMillis();
        String date = CommonUtils.formatDate(currentTime);
        String weekday = CommonUtils.getWeekday(date);
        int day = CommonUtils.getDayOfMonth();
        int month = CommonUtils.getMonth();
        // Example: a month value of 3 and a day of 5 give 3月5日, then two spaces, then the weekday
        // string.
        mDate.setText(month + "月" + day + "日" + "  " + weekday);
    }

    private void setupViews() {
        showDateTime();
        // The path comes from the arguments bundle built by newInstance. A null path skips
        // loading, but the set button is still wired.
        final String imagePath = getArguments().getString("imagePath");
        if (null != imagePath) {
            Glide.with(getActivity()).asBitmap().load(imagePath).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    wallPaperBitmap = ImageUtils.centerCropBitmap(resource,
                            CommonUtils.getScreenWidth(), CommonUtils.getScreenHeight());
                    // The callback arrives later, so the views may already be unbound and
                    // mWallPaper null. The cropped bitmap is still kept so that onDestroy can
                    // recycle it.
                    if (null != wallPaperBitmap && null != mWallPaper) {
                        mWallPaper.setImageBitmap(wallPaperBitmap);
                    }
                }
            });
        }
        mPaperSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "SET_WALLPAPER_CLICK");
                WallPaperFragment.this.imagePath = imagePath;
                methodRequiresPermission();
            }
        });
    }

    private void bindViews() {
        // Binding has to come before setupViews, which reads mTime, mDate, mPaperSet and
        // mWallPaper.
        unbinder = ButterKnife.bind(this, getRootView());
        setupViews();
    }

    /**
     * get instance of WallPaperFragment
     *
     * @return wall paper fragment
     */
    public static WallPaperFragment newInstance(String imagePath) {
        WallPaperFragment wallPaperFragment = new WallPaperFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", imagePath);
        wallPaperFragment.setArguments(bundle);
        return wallPaperFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        if (null != wallPaperBitmap) {
            wallPaperBitmap.recycle();
            wallPaperBitmap = null;
        }
    }

    /**
     * EasyPermissions calls this again once every permission for request code 124 is granted, so
     * the value must match the one passed to requestPermissions below.
     */
    @AfterPermissionGranted(124)
    public void methodRequiresPermission() {
        String[] readPermission = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (!EasyPermissions.hasPermissions(getAppContext(), readPermission)) {
            EasyPermissions.requestPermissions(this, getString(R.string.read_external_storage), 124, readPermission);
        } else {
            WallpaperSaver.saveWallpaper(getActivity(), imagePath);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions run the annotated method and the callbacks
        // above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        // The root view must exist before bindViews, which binds against getRootView().
        inflateRootView(R.layout.wall_paper_fragment);
        bindViews();
    }
}
