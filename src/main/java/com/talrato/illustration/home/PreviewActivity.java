/*
 * Shows images full screen in a ViewPager that opens at the injected position and closes when a
 * photo is tapped. initView first sets up the status bar. It then fills ImagePreviewAdapter either
 * with the single scheme image, when isFromScore is set, or with the project's cover images. Only
 * after that does it attach the adapter and jump to the page.
 */
package com.talrato.illustration.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.home.adapter.ImagePreviewAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/preview")
public class PreviewActivity extends BKBaseFragmentActivity {

    @Autowired(name = "project")
    public Project project;

    @Autowired(name = "position")
    public int position;

    @Autowired(name = "isFromScore")
    public boolean isFromScore;

    ViewPager mPager;  // 翻页控件

    private ImagePreviewAdapter adapter;


    // 设置关闭事件
    private void setCloseListener() {
        // A tap on any photo finishes the activity.
        adapter.setListener(new ImagePreviewAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick() {
                finish();
            }
        });
    }


    /**
     * Leaves the adapter empty when there is no project or its cover has no images.
     */
    private void showCover() {
        if (project == null) {
            return;
        }
        List<Image> images = project.getCover().getImages();
        if (images == null || images.size() == 0) return;
        adapter.setImages(images);
    }

    private void showScheme() {
        if (project == null) {
            return;
        }
        // A missing or empty scheme adds no page.
        String scheme = project.getScheme();
        if (TextUtils.isEmpty(scheme))
            return;

        // The scheme URL is wrapped as one Image, so both modes feed the same setImages call.
        List<Image> images = new ArrayList<>();
        Image image = new Image();
        image.setImage_url(scheme);
        images.add(image);
        if (images.size() == 0) return;
        adapter.setImages(images);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_full_screen;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // 设置沉浸
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.fitsSystemWindows(false);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        adapter = new ImagePreviewAdapter(this);
        if (isFromScore) {
            showScheme();
        } else {
            showCover();
        }
        mPager.setAdapter(adapter); // 设置适配器
        // position is a zero-based page index; in scheme mode only page 0 exists.
        mPager.setCurrentItem(position);
        // 设置关闭监听
        setCloseListener();

    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android accepts window features only before content is set, so this call and the
        // status-bar call come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
        disableTransparentStatusBar();
        super.onCreate(savedInstanceState);
    }

}
