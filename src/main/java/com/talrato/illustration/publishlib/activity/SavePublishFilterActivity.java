/*
 * Lets the user try colour filters on the images in MusicSelection.publishImages before publishing
 * them. initView binds the views and starts loadFilterData. It then builds a snapping horizontal
 * preview list above a horizontal filter strip, and attaches the listeners last. FilterMapLoader
 * delivers a map of FilterItem lists per image index into filterResults. The strip shows image 0's
 * list first and switches whenever the top list settles on another image. A tapped filter's
 * position, kept in selectedPosition, sets the preview colour matrix and decides how the next-step
 * button publishes.
 */
package com.talrato.illustration.publishlib.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ak;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.log.DebugLogger;
import com.talrato.illustration.common.analytics.EventTracker;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.publishlib.MusicSelection;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.filter.ColorFilterUtils;
import com.talrato.illustration.publishlib.filter.FilterItem;
import com.talrato.illustration.publishlib.filter.FilterMapLoader;
import com.talrato.illustration.publishlib.filter.ImagePublisher;
import com.talrato.illustration.publishlib.adapter.FilterAdapter;
import com.talrato.illustration.publishlib.adapter.PreviewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SavePublishFilterActivity extends BKBaseFragmentActivity {

    @BindView(R.id.filter_back) ImageView mBack;
    @BindView(R.id.publish_indicator_title) TextView mPublishTitle;
    @BindView(R.id.publish_next_step) TextView mNextStep;
    @BindView(R.id.publish_top_image_container) RecyclerView mTopRecycler;
    @BindView(R.id.publish_filter_loading) ProgressBar mFilterLoading;
    @BindView(R.id.publish_preview_loading) ProgressBar mPreviewLoading;
    @BindView(R.id.publish_bottom_image_container) RecyclerView mBottomRecycler;

    private ak snapHelper;

    private LinearLayoutManager topLayoutManager;

    private PreviewAdapter topAdapter;

    private LinearLayoutManager bottomLayoutManager;

    private FilterAdapter bottomAdapter;

    private int imageCount;

    /**
     * Keyed by image index, with 0 for the first image. It starts as an empty map, so lookups
     * return null until FilterMapLoader replaces it with its own map.
     */
    private Map<Integer, List<FilterItem>> filterResults;

    private Map<Integer, List<Bitmap>> previewBitmaps;

    /**
     * One list instance for the whole activity: loadFilterData clears and refills it, and the same
     * object is handed to FilterMapLoader and to topAdapter.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * 0 stands for the unfiltered original; any other value is a filter position from the bottom
     * strip.
     */
    private int selectedPosition = 0;

    private void initListeners() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mNextStep.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) { // 需要发布的图
                EventTracker.track(EaseConstants.AppContext, "PUBLISH_FILTER_FINISH_CLICK");

                previewBitmaps.clear();

                // A non-zero choice goes to ImagePublisher as a string together with
                // publishImages, and the activity closes only from onSuccess. The return keeps the
                // selectedImages copy below from running on this path.
                if (selectedPosition != 0) { // 选择了滤镜时先处理图片
                    new ImagePublisher(SavePublishFilterActivity.this, MusicSelection.publishImages,
                            String.valueOf(selectedPosition), new ImagePublisher.DownloadCallback() {

                        @Override public void onSuccess() {
                            DebugLogger.d("", "");
                            finish();
                        }
                    }).publish();
                    return;
                }
                // With no filter chosen, selectedImages ends up holding exactly the publishImages
                // entries in order, e.g. three paths in publishImages leave those same three in
                // selectedImages.
                MusicSelection.selectedImages.clear();
                MusicSelection.selectedImages.addAll(MusicSelection.publishImages);
                DebugLogger.d("", "");
                finish();
            }
        });

        // 顶部横向列表滑动事件监听
        mTopRecycler.a(new RecyclerView.OnScrollListener() {

            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: { // 当前为停止状态

                        // 获取图片在列表中的位置
                        if (topLayoutManager == null) return;
                        // The view findSnapView picks from topLayoutManager is passed to
                        // topLayoutManager.d. The value that comes back is used both as the
                        // 0-based title index and as the key into filterResults.
                        View centerView = snapHelper.findSnapView(topLayoutManager);
                        int pos = topLayoutManager.d(centerView);

                        if (mPublishTitle == null) return;
                        // 修改图片当前滤镜及处理数指示
                        mPublishTitle.setText(
                                pos + 1 + "/" + imageCount);

                        // 切换底部滤镜缩略图列表
                        List<FilterItem> filterItems = filterResults.get(pos);
                        // A null list ends handling here, which happens while the loader has not
                        // reported or when there is no entry for this index. An empty list leaves
                        // the strip showing the previous image's filters.
                        if (filterItems == null) return;
                        if (filterItems.size() > 0) {
                            bottomAdapter.setFilterItems(filterItems);
                        }
                        break;
                    }
                }
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        bottomAdapter.setOnFilterClickListener(new FilterAdapter.OnFilterClickListener() {
            @Override public void onFilterClick(int postion, View view) {
                EventTracker.track(EaseConstants.AppContext, "PUBLISH_FILTER_ACTION_CLICK");
                int itemCount = bottomAdapter.getItemCount();
                // Each non-null child the layout manager returns for indices below the adapter's
                // item count is reset to 0 first, so only the tapped view stays lifted by the 20
                // pixels below.
                for (int i = 0; i < itemCount; i++) {
                    View childAt = bottomLayoutManager.c(i);
                    if (childAt != null) {
                        childAt.setTranslationY(0);
                    }
                }

                view.setTranslationY(-20);

                applyFilter(postion);

                selectedPosition = postion;
            }
        });
    }

    /**
     * Takes the colour matrix ColorFilterUtils gives for this filter position, sets it on
     * topAdapter, then passes imagePaths to the adapter again after the matrix change.
     */
    private void applyFilter(int type) {
        if (mPreviewLoading != null) {
            mPreviewLoading.setVisibility(View.VISIBLE);
        }
        if (mPreviewLoading != null) {
            mPreviewLoading.setVisibility(View.GONE);
        }
        float[] filterMatrix = ColorFilterUtils.getFilterMatrix(type);
        topAdapter.setColorMatrix(filterMatrix);
        topAdapter.setImagePaths(imagePaths);
    }

    /**
     * A null or empty publishImages leaves imagePaths empty and imageCount 0; both maps are
     * rebuilt on every call.
     */
    private void loadFilterData() {
        ArrayList<String> images = MusicSelection.publishImages;

        // 获取需要设置滤镜的图片数据
        imagePaths.clear();
        if (images != null && images.size() > 0) {
            imagePaths.addAll(images);
        }
        imageCount = imagePaths.size();

        filterResults = new HashMap<>();
        previewBitmaps = new HashMap<>();

        // The callback uses topAdapter and bottomAdapter, which initView creates after this call
        // returns, so it relies on the loader reporting back after initView has finished.
        new FilterMapLoader(this, new FilterMapLoader.FilterMapCallback() {
            @Override public void onFilterMapLoaded(Map<Integer, List<FilterItem>> filterMap) {
                filterResults = filterMap;

                // A null map stops here with the filter spinner still visible.
                if (filterResults == null) return;

                if (mFilterLoading != null) {
                    mFilterLoading.setVisibility(View.GONE);
                }

                applyFilter(0); // 初始化显示原图

                // 显示第一张图片的滤镜列表
                List<FilterItem> filterItems = filterResults.get(0);
                bottomAdapter.setFilterItems(filterItems);
            }
        }).execute(imagePaths);
    }

    @Override protected int getLayoutId() {
        return R.layout.publish_filter_activity;
    }

    @Override protected View getLayoutView() {
        return null;
    }

    /**
     * Views must be bound before anything touches them. initListeners comes last because it
     * registers on bottomAdapter and reads bottomLayoutManager, both created above it.
     */
    @Override protected void initView() {
        ButterKnife.bind(this);

        loadFilterData();

        topLayoutManager = new LinearLayoutManager(this);
        topLayoutManager.b(LinearLayoutManager.HORIZONTAL);
        mTopRecycler.setLayoutManager(topLayoutManager);

        snapHelper = new ak();
        snapHelper.attachToRecyclerView(mTopRecycler);

        topAdapter = new PreviewAdapter(this);
        mTopRecycler.setAdapter(topAdapter);
        topAdapter.setImagePaths(imagePaths);

        bottomLayoutManager = new LinearLayoutManager(this);
        bottomLayoutManager.b(LinearLayoutManager.HORIZONTAL);
        mBottomRecycler.setLayoutManager(bottomLayoutManager);

        bottomAdapter = new FilterAdapter(this);
        mBottomRecycler.setAdapter(bottomAdapter);

        mFilterLoading.setVisibility(View.VISIBLE);
        mPreviewLoading.setVisibility(View.GONE);
        mTopRecycler.setVisibility(View.VISIBLE);
        mPublishTitle.setText(1 + "/" + imageCount);

        initListeners();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
