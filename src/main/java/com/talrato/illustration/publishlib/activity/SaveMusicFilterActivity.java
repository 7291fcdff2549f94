/*
 * Lets the user pick a music template for a publish flow. A top strip previews the cached source
 * items, tinted with the earlier chosen color matrix. initView binds the views, then initData
 * requests page 1 of templates (size 10) and copies PublishCache.sourceList into musicNames;
 * showTemplates later fills the bottom strip. A template click lifts its card and resets the
 * slideshow counters, and each finished playback starts a self-rescheduling timer that steps the
 * top strip through the items. Next step fills PublishCache.resultList, filtered or not, then
 * opens the publish page with the template as JSON.
 */
package com.talrato.illustration.publishlib.activity;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ak;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.talrato.illustration.common.analytics.EventReporter;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.navigation.Navigator;
import com.talrato.illustration.common.network.JsonHelper;
import com.talrato.illustration.common.view.recyclerview.ScollLinearLayoutManager;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.publishlib.PublishCache;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.adapter.FilterPreviewAdapter;
import com.talrato.illustration.publishlib.adapter.MusicTemplateAdapter;
import com.talrato.illustration.publishlib.bean.MusicTemplateBean;
import com.talrato.illustration.publishlib.mvp.presenter.MusicTemplatePresenter;
import com.talrato.illustration.publishlib.mvp.view.MusicTemplateView;
import com.talrato.illustration.publishlib.utils.ColorFilterProcessor;
import com.talrato.illustration.publishlib.utils.ColorFilters;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 *
 * 发布作品保存是添加音频
 */
public class SaveMusicFilterActivity extends BKBaseFragmentActivity implements MusicTemplateView {
    /**
     * Filled from the launch intent extra of the same name. Null or empty skips the preview
     * matrix, and next step also treats "0" as unfiltered. Any other value must parse as an int,
     * or initView throws NumberFormatException.
     */
    @Autowired
    public String colorFilterPosition;

    @BindView(R.id.music_filter_back)
    ImageView mBack;
    @BindView(R.id.music_filter_top_recycler)
    RecyclerView mTopRecycler;
    @BindView(R.id.music_filter_bottom_recycler)
    RecyclerView mBottomRecycler;
    @BindView(R.id.music_next_step)
    TextView mNextStep;
    @BindView(R.id.music_filter_loading)
    ProgressBar mMusicLoading;

    private MusicTemplateAdapter bottomAdapter;
    private FilterPreviewAdapter topAdapter;
    private ScollLinearLayoutManager topLayoutManager;

    private LinearLayoutManager bottomLayoutManager;
    private MusicTemplatePresenter presenter;
    private WeakHashMap<String, Object> requestParams;
    /**
     * Last template tapped. While it is null, scheduleProgress does nothing and next step passes
     * an empty string instead of JSON.
     */
    private MusicTemplateBean.Template selectedTemplate;
    /**
     * Blocks repeat taps on next step. It is set on the first tap and cleared only in onPause, so
     * the button stays inert until the activity is paused, for example by the opened publish page.
     */
    private boolean publishing;
    private ak snapHelper;
    /**
     * Filled once in initData; it is handed to the top adapter and its size bounds itemIndex in
     * progressRunnable.
     */
    private List<String> musicNames = new ArrayList<>();

    /**
     * Static, so every instance posts to and clears the same queue; a null-token removal drops
     * posts from all of them.
     */
    private static Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.music_filter_activity;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        // Views must be bound before the recyclers are touched, and initData must fill musicNames
        // before it is passed to the top adapter below.
        ButterKnife.bind(this);
        initData();

        // 滤镜滑动recycler
        topLayoutManager = new ScollLinearLayoutManager(this);
        topLayoutManager.b(LinearLayoutManager.HORIZONTAL);
        mTopRecycler.setLayoutManager(topLayoutManager);
        // recycler居中效果  两次滚动效果
        snapHelper = new ak();
        snapHelper.a(mTopRecycler);
        topAdapter = new FilterPreviewAdapter(this);
        mTopRecycler.setAdapter(topAdapter);
        // 滤镜
        if (!TextUtils.isEmpty(colorFilterPosition)) {
            // Example: the extra "3" looks up ColorFilters.getColorMatrix(3); a non-numeric extra
            // throws here.
            float[] matrix = ColorFilters.getColorMatrix(Integer.parseInt(colorFilterPosition));
            topAdapter.setColorMatrix(matrix);
        }
        topAdapter.setData(musicNames);
        // 模板滑动Recycler
        bottomLayoutManager = new LinearLayoutManager(this);
        bottomLayoutManager.b(LinearLayoutManager.HORIZONTAL);
        mBottomRecycler.setLayoutManager(bottomLayoutManager);
        // recycler居中效果  两次滚动效果
        snapHelper = new ak();
        snapHelper.a(mBottomRecycler);
        bottomAdapter = new MusicTemplateAdapter(this);
        mBottomRecycler.setAdapter(bottomAdapter);
        // 滤镜功能
        mTopRecycler.setVisibility(View.VISIBLE);
        // 添加事件
        setupListeners();
    }

    /**
     * progressIndex walks the template's delay list and itemIndex the top strip position.
     * progressSize mirrors the delay list length from the latest scheduleProgress call. A template
     * click resets all three to 0.
     */
    int progressIndex = 0;
    int progressSize; // 进度条尺寸
    int itemIndex = 0;

    // 按模板进度依次切换上方的item
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // With 3 delays the indices used run 0,1,2,0,...: this step reaches 3 after index 2,
            // and scheduleProgress wraps it back to 0.
            if (progressIndex < progressSize) {
                progressIndex++;
            } else {
                progressIndex = 0;
            }
            int itemCount = musicNames.size();
            // Wraps after the last item: with 4 items the positions go 1,2,3,0,1. With no items,
            // itemIndex stays 0.
            if (itemIndex < itemCount - 1) {
                itemIndex ++;
            } else {
                itemIndex = 0;
            }

            // 滚动到指定的位置
            topLayoutManager.a(itemIndex);

            // Reschedules itself, so stepping continues until the handler is cleared or the
            // template's progress list is null or empty.
            scheduleProgress(selectedTemplate);
        }
    };

    /**
     * Refreshes progressSize, then posts progressRunnable after the delay in milliseconds at
     * progressIndex. Example: progress [800, 1200] with progressIndex 1 posts after 1200 ms. It
     * returns without posting for a null template or a null or empty list.
     */
    private void scheduleProgress(MusicTemplateBean.Template selectedTemplate) {
        if (selectedTemplate == null) {
            return;
        }
        List<Integer> progress = selectedTemplate.getProgress();
        if (progress == null) {
            return;
        }
        progressSize = progress.size();
        if (progressSize > 0) {
            // Catches an index left past the end, either by a shorter list or by the increment in
            // progressRunnable.
            if (progressIndex >= progressSize) {
                progressIndex = 0;
            }
            Integer integer = progress.get(progressIndex);
            handler.postDelayed(progressRunnable, integer);
        }
    }

    private void setupListeners() {
        // 返回
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 下一步
        mNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (publishing) {
                    return;
                }
                publishing = true;
                // 记录
                EventReporter.onEvent(EaseConstants.AppContext,
                        "PUBLISH_MUSIC_FINISH_CLICK");

                // Unfiltered path: resultList becomes a plain copy of sourceList and the publish
                // page opens at once, without showing the spinner.
                if (TextUtils.isEmpty(colorFilterPosition) || colorFilterPosition.equals("0")) {
                    PublishCache.resultList.clear();
                    PublishCache.resultList.addAll(PublishCache.sourceList);
                    mMusicLoading.setVisibility(View.GONE);
                    // 跳转到下一个页面
                    Navigator.openPublishPage(selectedTemplate != null ? JsonHelper.toJson(selectedTemplate) : "",
                            colorFilterPosition);
                    return;
                }
                // Filtered path: the spinner stays visible and resultList stays emptied until the
                // processor's onFinish hides the spinner and opens the publish page with the same
                // arguments as the unfiltered path.
                mMusicLoading.setVisibility(View.VISIBLE);
                PublishCache.resultList.clear();
                ColorFilterProcessor colorFilterUtils = new ColorFilterProcessor(SaveMusicFilterActivity.this,
                        PublishCache.sourceList, colorFilterPosition, new ColorFilterProcessor.Callback() {
                    @Override
                    public void onFinish() {
                        mMusicLoading.setVisibility(View.GONE);
                        Navigator.openPublishPage(selectedTemplate != null ? JsonHelper.toJson(selectedTemplate) : "",
                                colorFilterPosition);
                    }
                });
                // Processing begins only here; publishing stays true meanwhile, so further taps
                // are ignored.
                colorFilterUtils.start();
            }
        });
        // 添加模板选择事件
        bottomAdapter.setOnTemplateClickListener(new MusicTemplateAdapter.OnTemplateClickListener() {
            @Override
            public void onTemplateClick(int position, View v, MusicTemplateBean.Template template) {
                // If either is null the card styling is skipped, but the selection and timer reset
                // below still run.
                if (bottomAdapter != null && bottomLayoutManager != null) {
                    // 记录
                    EventReporter.onEvent(EaseConstants.AppContext,
                            "PUBLISH_MUSIC_ACTION_CLICK");
                    // 1.将当前item缩小为正常
                    int childCount = bottomAdapter.a();
                    for (int i = 0; i < childCount; i++) {
                        CardView childAt = (CardView) bottomLayoutManager.c(i);
                        if (childAt != null) {
                            childAt.setCardElevation(0);
                            childAt.animate().translationY(0).start();
                            LinearLayout linearLayout = null;
                            // The first card uses the music_no_music_container_ll container and
                            // the others use music_item_bottom_container. A card without its
                            // container keeps its reset elevation and offset but no background
                            // change.
                            if (i == 0) {
                                linearLayout = (LinearLayout) childAt.findViewById(R.id.music_no_music_container_ll);
                                if (linearLayout == null) {
                                    continue;
                                }
                            } else {
                                linearLayout = (LinearLayout) childAt.findViewById(R.id.music_item_bottom_container);
                                if (linearLayout == null) {
                                    continue;
                                }
                            }
                            linearLayout.setBackgroundColor(Color.parseColor("#F4F4F4"));
                        }
                    }

                    // 2.抬起选中的item
                    CardView curChildAt = (CardView) bottomLayoutManager.c(position);
                    curChildAt.setCardElevation(5);
                    // Raises the chosen card by 25 pixels with elevation 5, while the loop above
                    // returned every found card to 0, so only this one looks selected.
                    curChildAt.animate().translationY(-25).start();
                    LinearLayout linearLayout = null;
                    if (position == 0) {
                        linearLayout = (LinearLayout) curChildAt.findViewById(R.id.music_no_music_container_ll);
                        if (linearLayout != null) {
                            linearLayout.setBackgroundResource(R.drawable.publish_music_tag_bottom_bg);
                        }
                    } else {
                        linearLayout = (LinearLayout) curChildAt.findViewById(R.id.music_item_bottom_container);
                        if (linearLayout != null) {
                            linearLayout.setBackgroundResource(R.drawable.publish_music_tag_bottom_bg);
                        }
                    }
                }
                // Selecting only records the template and stops stepping. The timer restarts from
                // item 0 and delay 0 when the adapter next reports a finished playback.
                selectedTemplate = template;
                progressSize = 0;
                itemIndex = 0;
                progressIndex = 0;
                // A null token removes every pending post on the shared handler, not only
                // progressRunnable.
                handler.removeCallbacksAndMessages(null);
            }
        });
        bottomAdapter.setOnPlayListener(new MusicTemplateAdapter.OnPlayListener() {
            @Override
            public void onPlayFinished() { // 音乐播放完毕
                // A finished playback is what starts the slideshow; onPlayStopped leaves any
                // pending post in place.
                scheduleProgress(selectedTemplate);
            }

            @Override
            public void onPlayStopped() {

            }
        });
    }

    private void initData() {
        presenter = new MusicTemplatePresenter();
        presenter.attachView(this);

        // 请求模板
        // 尺寸:size  索引:page
        requestParams = new WeakHashMap<>();
        requestParams.put("size", 10);
        requestParams.put("page", 1);
        presenter.loadTemplates(requestParams);

        List<String> names = PublishCache.sourceList;
        musicNames.clear();
        // A null or empty source leaves musicNames empty, so progressRunnable keeps itemIndex at
        // 0.
        if (names != null && names.size() > 0) {
            musicNames.addAll(names);
        }
    }


    @Override
    public void showTemplates(MusicTemplateBean musicTemplateBean) {
        List<MusicTemplateBean.Template> list = musicTemplateBean.getList();
        // Only a non-null empty list is ignored; a null list reaches the adapter as is, and
        // musicTemplateBean itself must be non-null.
        if (list != null && list.size() == 0) {
            return;
        }
        // 设置bottom模板数据
        bottomAdapter.setData(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // Clearing the handler ends the progressRunnable chain. Otherwise the chain keeps posting
        // and keeps this activity reachable through the inner runnable.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bottomAdapter != null) {
            bottomAdapter.stopPlay();
        }
        // Re-enables next step when the user returns. Playback is stopped through the adapter, but
        // any pending slideshow post is left queued.
        publishing = false;
    }
}
