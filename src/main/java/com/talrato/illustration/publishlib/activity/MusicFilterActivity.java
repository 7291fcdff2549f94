/*
 * Screen where the user picks a music template for a set of images and previews its rhythm on
 * those images. The top list shows the images, and the bottom list shows templates loaded through
 * MusicTemplatePresenter. Picking a template highlights its card, stores it and cancels any
 * pending frame. When the bottom adapter reports playback ready, scheduleNextFrame posts
 * progressRunnable after the template's current delay. Each run moves the top list one image and
 * schedules again, until a new pick or onDestroy removes the callback or the template has no
 * delays. The next-step button passes the images and the template on only when the picked position
 * is above 0.
 */
package com.talrato.illustration.publishlib.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.publishlib.bean.MusicTemplateBean;
import com.talrato.illustration.common.bean.Template;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.view.recyclerview.ScollLinearLayoutManager;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.adapter.MusicBottomAdapter;
import com.talrato.illustration.publishlib.adapter.MusicTopAdapter;
import com.talrato.illustration.publishlib.mvp.presenter.MusicTemplatePresenter;
import com.talrato.illustration.publishlib.mvp.view.MusicTemplateView;

import java.util.List;
import java.util.WeakHashMap;

@Route(path = "/publish/musicfilter")
public class MusicFilterActivity extends BKBaseFragmentActivity implements MusicTemplateView {

    @Autowired(name = "imageList")
    public List<Image> imageList;

    /**
     * Static, so every instance of this screen shares it; removeCallbacks(progressRunnable) clears
     * only this instance's runnable.
     */
    private static Handler mainHandler = new Handler();
    private Template selectedTemplate;
    private MusicTemplatePresenter presenter;
    //点击的模版
    private int selectedPosition;
    // 顶部recycler数据适配
    private MusicTopAdapter topAdapter;
    private ScollLinearLayoutManager topLayoutManager;
    private LinearSnapHelper topSnapHelper;
    // 底部recycler数据适配
    private MusicBottomAdapter bottomAdapter;
    private LinearLayoutManager bottomLayoutManager;
    private WeakHashMap<String, Object> requestParams;

    /**
     * Index into the selected template's list of delays.
     */
    int progressStep = 0;
    /**
     * Size of that list; scheduleNextFrame refreshes it, and each pick sets it to 0.
     */
    private int templateProgressCount;
    /**
     * Position the top list scrolls to on each frame. It counts up to imageList.size() - 1 and
     * then back to 0, so 3 images give 1, 2, 0, 1.
     */
    int imageIndex = 0;

    ImageView mBack;
    RecyclerView mTopRecycler;
    RecyclerView mBottomRecycler;
    TextView mNextStep;
    ProgressBar mMusicLoading;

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
        // Must run before any view field is touched, since those fields stay null until
        // MusicFilterActivity_ViewBinding assigns them.
        ButterKnife.bind(this);
        // 顶部recycler
        topLayoutManager = new ScollLinearLayoutManager(this);
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopRecycler.setLayoutManager(topLayoutManager);

        // Makes a fling on the top list settle with a single image centred.
        topSnapHelper = new LinearSnapHelper();
        topSnapHelper.attachToRecyclerView(mTopRecycler);
        topAdapter = new MusicTopAdapter(this);
        mTopRecycler.setAdapter(topAdapter);
        // imageList holds whatever the ARouter injector put there; without a SerializationService
        // it is never assigned.
        topAdapter.setImages(imageList);

        // 底部recycler
        bottomLayoutManager = new LinearLayoutManager(this);
        bottomLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBottomRecycler.setLayoutManager(bottomLayoutManager);
        bottomAdapter = new MusicBottomAdapter(this);
        mBottomRecycler.setAdapter(bottomAdapter);

        mTopRecycler.setVisibility(View.VISIBLE);
        loadData();
        bindListeners();
    }

    private void loadData() {
        presenter = new MusicTemplatePresenter();
        presenter.attachView(this);
        requestParams = new WeakHashMap<>();
        // Asks for the first page of 10 templates; the result arrives through showMusicTemplate.
        requestParams.put("size", 10);
        requestParams.put("page", 1);
        presenter.loadMusicTemplates(requestParams);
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
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "PUBLISH_MUSIC_FINISH_CLICK");
                // Both the no-music card and the unset default are 0, so either one shows the
                // toast instead of navigating.
                if (selectedPosition > 0) {
                    mMusicLoading.setVisibility(View.GONE);
                    RouteNavigator.openPublishVideos(imageList,selectedTemplate);
                } else {
                    CommonUtils.showOrUpdateToast("请选择一首音乐", false);
                }
            }
        });

        // 展示底部音乐模版的适配
        bottomAdapter.setItemClickListener(new MusicBottomAdapter.OnMusicItemClickListener () {
            @Override
            public void onItemClick(int position, View item, Template template) {
                if (bottomAdapter != null && bottomLayoutManager != null) {
                    AnalyticsHelper.trackEvent(EaseConstants.AppContext, "PUBLISH_MUSIC_ACTION_CLICK");
                    int totalCount = bottomAdapter.getItemCount();
                    View view;
                    // 处理模版的选中跟未选中状态
                    for (int i = 0; i < totalCount; i++) {
                        view = bottomLayoutManager.findViewByPosition(i);
                        if (view != null) {
                            CardView cardView = (CardView) view;
                            cardView.setCardElevation(0);
                            cardView.animate().translationY(0).start();
                            LinearLayout container = null;
                            // The first card uses another layout, so its container has a different
                            // id. A card without the expected container keeps its reset elevation
                            // and offset but not the grey background.
                            if (i == 0) {
                                //无音乐放在第一个
                                container = (LinearLayout) cardView.findViewById(R.id.music_no_music_container_ll);
                                if(container == null ){
                                    continue;
                                }
                            } else {
                                container = (LinearLayout) cardView.findViewById(R.id.music_item_bottom_container);
                                if(container == null ){
                                    continue;
                                }
                            }
                            container.setBackgroundColor(Color.parseColor("#F4F4F4"));
                        }
                    }

                    // Lifts the tapped card 25 pixels with elevation 5 and gives it the tag
                    // background. If that card is off screen nothing is highlighted, but the pick
                    // below still counts.
                    view = bottomLayoutManager.findViewByPosition(position);
                    if (view != null) {
                        CardView cardView = (CardView) view;
                        cardView.setCardElevation(5);
                        cardView.animate().translationY(-25).start();
                        LinearLayout container = null;
                        if (position == 0) {
                            container = (LinearLayout) cardView.findViewById(R.id.music_no_music_container_ll);
                            if(container != null ){
                                container.setBackgroundResource(R.drawable.publish_music_tag_bottom_bg);
                            }
                        } else {
                            container = (LinearLayout) cardView.findViewById(R.id.music_item_bottom_container);
                            if(container != null ){
                                container.setBackgroundResource(R.drawable.publish_music_tag_bottom_bg);
                            }
                        }
                    }
                }
                // Resetting the counters and cancelling the pending frame makes the next
                // onPlaybackReady start this template from its first delay, with the first frame
                // moving the top list to image 1.
                selectedPosition = position;
                selectedTemplate = template;
                templateProgressCount = 0;
                progressStep = 0;
                imageIndex = 0;
                mainHandler.removeCallbacks(progressRunnable);
            }
        });
        //动画控制
        bottomAdapter.setPlaybackListener(new MusicBottomAdapter.PlaybackListener() {
            @Override
            public void onPlaybackReady() {
                // Starts the frame loop with the current selection; a null template or null delay
                // list leaves it stopped.
                scheduleNextFrame(selectedTemplate);
            }

            @Override
            public void onPlaybackIdle() {
            }
        });
    }

    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // With 3 delays, progressStep goes 1, 2, 3, 1, 2, 3; scheduleNextFrame turns each 3
            // into 0, so the delays are read at indexes 0, 1, 2, 0, 1, 2.
            if (progressStep < templateProgressCount) {
                progressStep++;
            } else {
                progressStep = 0;
            }
            int imagesCount = imageList.size();
            if (imageIndex < imagesCount - 1) {
                imageIndex++;
            } else {
                imageIndex = 0;
            }
            topLayoutManager.scrollToPositionAtTop(imageIndex);
            // Rescheduling keeps the loop alive; it ends when removeCallbacks runs or
            // scheduleNextFrame returns without posting.
            scheduleNextFrame(selectedTemplate);
        }
    };

    /**
     * 设置下一帧动画、转图
     */
    private void scheduleNextFrame(Template template) {
        if (template == null) {
            return;
        }
        // Each entry is a delay in milliseconds, passed to postDelayed.
        List<Integer> progressList = template.getProgress();
        if (progressList == null) {
            return;
        }
        templateProgressCount = progressList.size();
        // An empty delay list posts nothing, so the loop stops there.
        if (templateProgressCount > 0) {
            // progressRunnable can push progressStep up to the list size, so it wraps to 0 here
            // before the list is indexed.
            if (progressStep >= templateProgressCount) {
                progressStep = 0;
            }
            Integer dur = progressList.get(progressStep);
            mainHandler.postDelayed(progressRunnable, dur);
        }
    }

    @Override
    public void showMusicTemplate(MusicTemplateBean templateBean) {
        List<Template> list = templateBean.getList();
        // An empty list leaves the adapter's current templates in place; a null list is still
        // passed to setTemplates.
        if (list != null && list.size() == 0) {
            return;
        }
        bottomAdapter.setTemplates(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // Removes this screen's pending frames so progressRunnable stops after this screen is gone.
        if (mainHandler != null) {
            mainHandler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(bottomAdapter != null){
            // Pausing releases playback through the adapter but leaves any pending frame posted;
            // only a new pick or onDestroy removes it.
            bottomAdapter.releaseIfPlaying();
        }
    }
}
