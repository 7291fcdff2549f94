/*
 * Shows the images picked earlier in the publish flow as a horizontal, snapping preview strip,
 * with a strip of filter choices below it. Paths come from GlobalLists.selectedImagePaths into
 * imagePaths, then go to FilterLoadTask, whose callback fills filteredItems (filter choices keyed
 * by image index) and shows the first image's choices. Tapping a filter recolors the preview
 * through a color matrix and records selectedFilter. The next button then saves filtered copies
 * through ImageSaver, or copies the original paths into GlobalLists.filteredImagePaths, before
 * opening the template screen. initView fixes the required order: bind views, load images, build
 * the adapters, then attach listeners.
 */
package com.talrato.illustration.publishlib.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.GlobalLists;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.adapter.PublishBottomAdapter;
import com.talrato.illustration.publishlib.adapter.PublishTopImageAdapter;
import com.talrato.illustration.publishlib.filter.FilterItem;
import com.talrato.illustration.publishlib.filter.FilterLoadTask;
import com.talrato.illustration.publishlib.filter.FilterMatrixUtil;
import com.talrato.illustration.publishlib.filter.ImageSaver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter registers this activity under the path "/publish/filter", so other screens reach it by
 * that path rather than by class.
 */
@Route(path = "/publish/filter")
public class PublishFilterActivity extends BKBaseFragmentActivity {

    /**
     * These view fields are package-private so PublishFilterActivity_ViewBinding can assign them,
     * and its unbind sets them back to null.
     */
    ImageView mBack;
    RecyclerView mTopRecycler;
    RecyclerView mBottomRecycler;
    TextView mPublishTitle;
    TextView mNextStep;
    ProgressBar mFilterLoading;
    ProgressBar mPreviewLoading;

    private LinearLayoutManager topLayoutManager;
    private LinearLayoutManager bottomLayoutManager;
    private LinearSnapHelper snapHelper;
    private PublishTopImageAdapter topAdapter;
    private PublishBottomAdapter filterAdapter;
    /**
     * Filled from GlobalLists.selectedImagePaths; it stays empty when that list is null or empty.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Keys are indexes into imagePaths, so the snapped preview position looks up its own filter
     * list; the map from FilterLoadTask replaces the empty one built in loadImages.
     */
    private Map<Integer, List<FilterItem>> filteredItems;
    private Map<Integer, List<Bitmap>> filteredBitmaps;
    /**
     * Position of the last tapped filter, where 0 means no filter; the next button saves files
     * only when it is nonzero, passing it as text, e.g. 3 becomes "3".
     */
    private int selectedFilter = 0;
    /**
     * Denominator of the "n/count" title, taken from imagePaths after the copy.
     */
    private int imageCount;

    private void loadImages() {
        ArrayList<String> selectedImagePaths = GlobalLists.selectedImagePaths;
        // Clearing first keeps a repeat call from appending the same paths twice.
        imagePaths.clear();
        if (selectedImagePaths != null && selectedImagePaths.size() > 0) {
            imagePaths.addAll(selectedImagePaths);
        }
        imageCount = imagePaths.size();
        // Build filter data
        filteredItems = new HashMap<>();
        filteredBitmaps = new HashMap<>();

        // A null map is ignored, so the filter spinner stays visible and no filter list is shown.
        FilterLoadTask task = new FilterLoadTask(this, new FilterLoadTask.FilterCallback() {
            @Override
            public void onFiltersReady(Map<Integer, List<FilterItem>> map) {
                if (map == null) {
                    return;
                }
                filteredItems = map;
                if (mFilterLoading != null) {
                    mFilterLoading.setVisibility(View.GONE);
                }
                // Resets the preview to filter 0 and shows the first image's choices, matching the
                // "1/count" title set in initView.
                applyFilter(0);
                List<FilterItem> items = filteredItems.get(0);
                filterAdapter.setItems(items);
            }
        });
        task.execute(imagePaths);
    }

    private void bindListeners() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "PUBLISH_FILTER_FINISH_CLICK");
                // 保存图片
                filteredBitmaps.clear();
                // When pageStyle is 2 the flow goes to the music filter screen without saving or
                // finishing this activity.
                if (AppConfig.pageStyle != 2) {
                    if (selectedFilter != 0) {
                        // ImageSaver receives the global selected list and the filter index;
                        // saveNext starts the saving, and only onAllSaved opens the template and
                        // finishes.
                        new ImageSaver(PublishFilterActivity.this, GlobalLists.selectedImagePaths,
                                String.valueOf(selectedFilter), new ImageSaver.SaveCallback() {
                            @Override
                            public void onAllSaved() {
                                RouteNavigator.openPublishTemplate("", "");
                                finish();
                            }
                        }).saveNext();
                    } else {
                        // Clear and refill so filteredImagePaths holds exactly the selected paths,
                        // with no leftovers from an earlier pass.
                        GlobalLists.filteredImagePaths.clear();
                        if (GlobalLists.selectedImagePaths != null) {
                            GlobalLists.filteredImagePaths.addAll(GlobalLists.selectedImagePaths);
                        }
                        RouteNavigator.openPublishTemplate("", "");
                        finish();
                    }
                } else {
                    RouteNavigator.openMusicFilter(null);
                }
            }
        });
        mTopRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Work happens only once the fling has settled, so the snapped item is final.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (topLayoutManager == null) {
                        return;
                    }
                    View centerView = snapHelper.findSnapView(topLayoutManager);
                    // The snap view is the item LinearSnapHelper centered; at position 2 with 5
                    // images the title becomes "3/5".
                    int position = topLayoutManager.getPosition(centerView);
                    if (mPublishTitle == null) {
                        return;
                    }
                    mPublishTitle.setText((position + 1) + "/" + imageCount);

                    // Show the filter items for the snapped image
                    List<FilterItem> items = filteredItems.get(position);
                    if (items == null) {
                        return;
                    }
                    // An empty or missing list leaves the previous image's filter choices on
                    // screen.
                    if (items.size() > 0) {
                        filterAdapter.setItems(items);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        filterAdapter.setClickListener(new PublishBottomAdapter.OnBottomClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "PUBLISH_FILTER_ACTION_CLICK");
                int itemCount = filterAdapter.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    // findViewByPosition returns null for items not currently laid out, so only
                    // visible items get reset.
                    View itemView = bottomLayoutManager.findViewByPosition(i);
                    if (itemView != null) {
                        itemView.setTranslationY(0f);
                    }
                }

                // Lifting the tapped item 20 pixels marks it as the chosen filter after all others
                // were lowered.
                view.setTranslationY(-20f);
                applyFilter(position);
                selectedFilter = position;
            }
        });
    }


    /**
     * Fetches the color matrix for the filter position from FilterMatrixUtil, hands it to the top
     * adapter, then passes imagePaths to it again.
     */
    private void applyFilter(int position) {
        if (mPreviewLoading != null) {
            mPreviewLoading.setVisibility(View.VISIBLE);
        }
        if (mPreviewLoading != null) {
            mPreviewLoading.setVisibility(View.GONE);
        }

        // Apply filter matrix directly to top adapter for preview
        float[] matrix = FilterMatrixUtil.getColorMatrix(position);
        topAdapter.setColorMatrix(matrix);
        topAdapter.setImages(imagePaths);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.publish_filter_activity;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        // Must run first: it fills the view fields used below and inside every listener.
        ButterKnife.bind(this);
        // Runs before the top adapter is created so imagePaths and imageCount are already filled
        // when the adapter and the title read them.
        loadImages();

        // Configure top RecyclerView with snap
        topLayoutManager = new LinearLayoutManager(this);
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopRecycler.setLayoutManager(topLayoutManager);

        // Add snap behavior
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mTopRecycler);

        topAdapter = new PublishTopImageAdapter(this);
        mTopRecycler.setAdapter(topAdapter);
        topAdapter.setImages(imagePaths);

        // Configure bottom RecyclerView
        bottomLayoutManager = new LinearLayoutManager(this);
        bottomLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBottomRecycler.setLayoutManager(bottomLayoutManager);

        filterAdapter = new PublishBottomAdapter(this);
        mBottomRecycler.setAdapter(filterAdapter);

        // UI state
        mFilterLoading.setVisibility(View.VISIBLE);
        mPreviewLoading.setVisibility(View.GONE);
        mTopRecycler.setVisibility(View.VISIBLE);
        mPublishTitle.setText("1/" + imageCount);

        // Attached last because the listeners use filterAdapter, bottomLayoutManager and
        // snapHelper, which are null before this point.
        bindListeners();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
