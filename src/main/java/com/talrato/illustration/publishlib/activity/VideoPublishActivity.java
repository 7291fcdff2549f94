/*
 * Screen where the user sets a title, description and tags for a video, then either publishes a
 * new project or modifies an existing one. The routed fields decide the mode. A non-null project
 * shows its video in a VideoView, and the button sends a modify request. Otherwise a template
 * drives a looping VideoPlayer and a horizontal image strip, which a Handler advances at the
 * template's progress intervals. Text edits happen in child activities and return through
 * onActivityResult. Right after a request is started, the screen closes itself and related
 * activities found in ActivityManager2's stack.
 */
package com.talrato.illustration.publishlib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.danikula.videocache.HttpProxyCacheServer;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.Tag;
import com.talrato.illustration.common.bean.Template;
import com.talrato.illustration.common.cache.PublishCache;
import com.talrato.illustration.common.event.Filler;
import com.talrato.illustration.common.event.Marker;
import com.talrato.illustration.common.imageloader.ImageLoader;
import com.talrato.illustration.common.imageloader.ImageRequest;
import com.talrato.illustration.common.manager.ActivityManager2;
import com.talrato.illustration.common.manager.AppConfigManager;
import com.talrato.illustration.common.media.cache.VideoCacheProvider;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.common.network.NetworkClient;
import com.talrato.illustration.common.network.RequestBuilder;
import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.videolib.player.VideoPlayer;
import com.talrato.illustration.common.videolib.player.VideoPlayerFactory;
import com.talrato.illustration.common.videolib.player.VideoView;
import com.talrato.illustration.common.videoviewer.VideoController;
import com.talrato.illustration.common.videoviewer.VideoViewerActivity;
import com.talrato.illustration.common.view.recyclerview.ScollLinearLayoutManager;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.adapter.VideoTopImageAdapter;
import com.talrato.illustration.usercenterlib.bean.AvatarOssTokenBean;
import com.talrato.illustration.publishlib.mvp.presenter.PublishPresenter;
import com.talrato.illustration.publishlib.mvp.view.PublishView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 *   发布视频页面
 */
@Route(path = "/publish/publishvideoprojects")
public class VideoPublishActivity extends BKBaseFragmentActivity implements PublishView {
    /**
     * Injected from the 'imageList' extra. publishProject returns early when it is null or empty,
     * and the slideshow wraps around its size.
     */
    @Autowired(name = "imageList")
    public List<Image> mImageList;
    @Autowired(name = "tempLate")
    public Template mTemplate;
    @Autowired(name = "latestPosition")
    public String mLocationInfo;
    /**
     * Non-null means edit mode: initContent shows this project's video, and the publish button
     * sends a modify request instead of a publish.
     */
    @Autowired(name = "project")
    public Project project;
    ImageView mBack;
    RecyclerView mRecycler;
    TextView mTitle;
    TextView mDesc;
    TextView mPublish;

    RelativeLayout mRlTags;
    TextView mTvTags;
    RelativeLayout mRlTitles;
    RelativeLayout mRlBios;

    private RecyclerView topRecycler;
    /**
     * Backing list for the top strip adapter. setupImageList replaces it with a new list holding
     * the injected images.
     */
    private List<Image> images = new ArrayList<Image>();
    private VideoTopImageAdapter adapter;
    private LinearSnapHelper snapHelper;
    private RotateAnimation rotateAnimation;
    private PublishPresenter presenter;
    /**
     * Request parameters, built fresh by publishProject or modifyProject and read by the request
     * method each of them calls next.
     */
    private WeakHashMap<String, Object> params;
    private ScollLinearLayoutManager layoutManager;
    /**
     * progressIndex walks the template's progress list and imageIndex walks the image strip; both
     * wrap to 0. progressCount is refreshed from the template on every scheduleNextSlide.
     */
    private int progressCount;
    int progressIndex = 0, imageIndex = 0;
    /**
     * Static, so it is shared by every instance of this activity. Pausing removes all of its
     * pending callbacks with removeCallbacksAndMessages(null).
     */
    private static Handler slideshowHandler = new Handler();
    /**
     * Template preview player, created lazily in preparePlayer. Edit mode uses videoView instead.
     */
    private VideoPlayer player;
    /**
     * Static handler that runs checkPlayRunnable 200 ms after project playback starts.
     */
    private static Handler playCheckHandler = new Handler();
    private ImageView playButton;

    private ImageView videoControlIcon;
    //video cover
    private View videoCoverView;
    //video container
    private com.talrato.illustration.common.videolib.player.VideoView videoView;
    //video controller
    private VideoController videoController;
    //video related layout
    private RelativeLayout videoLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.video_publish_activity;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        // Binding must come first, because fillProjectInfo and bindListeners use the bound title,
        // description, tag and button views.
        ButterKnife.bind(this);
        AppConfig.dataReady = true;
        topRecycler = (RecyclerView) findViewById(R.id.music_filter_top_recycler);
        videoControlIcon = (ImageView) findViewById(R.id.iv_video_control);
        videoCoverView = findViewById(R.id.iv_video_view);
        videoLayout = findViewById(R.id.rl_video_publish_video);

        presenter = new PublishPresenter();
        presenter.attachView(this);

        initContent();
        bindListeners();
    }

    /**
     * Shows the existing project's video, or the template preview with its images.
     */
    private void initContent() {
        // With neither a project nor a template nothing is loaded, but the listeners are still
        // bound.
        if (project != null) {
            // videoLayout is hidden in edit mode; playVideo places the project video in
            // R.id.video_container instead.
            videoLayout.setVisibility(View.GONE);
            fillProjectInfo();
            setupVideoView();
        } else if (mTemplate != null) {
            preparePlayer();
            setupImageList();
        }
    }

    private void fillProjectInfo() {
        mTitle.setText(project.getTitle());
        mDesc.setText(project.getDesc());
        // Each tag gets a leading '#', e.g. tags cat and sky give '#cat#sky'. publishProject and
        // modifyProject later turn each '#' into ','.
        if (project.getTags() != null && project.getTags().size() > 0) {
            StringBuffer tagbuffer = new StringBuffer();
            for (Tag tag : project.getTags()) {
                tagbuffer.append("#" + tag.getName());
            }
            mTvTags.setText(tagbuffer);
        }
    }

    private void bindListeners() {
        mPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Publishing needs a non-empty title and at least one tag. Both checks read the
                // displayed text, so they apply in either mode.
                if (mTitle != null && TextUtils.isEmpty(mTitle.getText().toString())) {
                    CommonUtils.showToast("请输入标题", false);
                    return;
                }

                if (TextUtils.isEmpty(mTvTags.getText().toString())) {
                    CommonUtils.showToast("请添加至少一个标签", false);
                    return;
                }

                // The optional upload notice from app config is shown before the request starts;
                // an empty value shows nothing.
                String uploadInfo = AppConfigManager.getPublishUploadDescription();
                if (!TextUtils.isEmpty(uploadInfo)) {
                    CommonUtils.showLocalToast(uploadInfo, true);
                }
                // The same button modifies in edit mode and publishes otherwise.
                if (project != null) {
                    modifyProject();
                } else {
                    publishProject();
                }
                CommonUtils.hideKeyboard(v, VideoPublishActivity.this);

                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "COMMON_PUBLISH_VIDEO");
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "PUBLISH_FINISH_CLICK");
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Title, bio and tags are edited in separate screens started with request codes 1, 2 and
        // 3. The edited text comes back in the 'content' extra handled by onActivityResult.
        mRlTitles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = mTitle.getText().toString();
                Intent intent = new Intent(VideoPublishActivity.this, EditActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", title);
                startActivityForResult(intent, 1);
            }
        });

        mRlBios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bios = mDesc.getText().toString();
                Intent intent = new Intent(VideoPublishActivity.this, EditActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("bio", bios);
                startActivityForResult(intent, 2);
            }
        });

        mRlTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tags = mTvTags.getText().toString();
                Intent intent = new Intent(VideoPublishActivity.this, EditTagActivity.class);
                intent.putExtra("tagStr", tags);
                startActivityForResult(intent, 3);
            }
        });

    }

    /**
     * Reuses an existing player and only points it at the template's resource URL. It is prepared,
     * set to loop and left paused until the cover is tapped.
     */
    private void preparePlayer() {
        if (player == null) {
            player = VideoPlayerFactory.getInstance().create(this);
            player.initPlayer();
        }
        Map<String, String> headers = new HashMap<>();
        player.setDataSource(mTemplate.getResource_url(), headers);
        player.prepare();
        player.setLooping(true);
        player.pause();
    }


    private void setupImageList() {

        // images becomes a new list holding the injected images, so the adapter is handed this
        // list rather than mImageList itself.
        images = new ArrayList<Image>();
        images.clear();
        // 当传入的数据至少有一个时
        if (mImageList != null && mImageList.size() > 0) {
            images.addAll(mImageList);
        }
        // 实例化自定义LayoutManager
        layoutManager = new ScollLinearLayoutManager(this);
        // 设置滚动方向为横向滚动
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // 将LayoutManager设置到RecyclerView
        topRecycler.setLayoutManager(layoutManager);
        // 设置滑动辅助工具
        snapHelper = new LinearSnapHelper();
        // LinearSnapHelper makes the strip settle on a single image after a scroll or fling.
        snapHelper.attachToRecyclerView(topRecycler);
        // 设置适配器
        adapter = new VideoTopImageAdapter(this);
        topRecycler.setAdapter(adapter);
        adapter.setImages(images);

        videoCoverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cover toggles playback. Starting also schedules the first slide;
                // pausing removes every pending slide callback, so the strip stops together with
                // the video.
                if (player == null) {
                    preparePlayer();
                    return;
                }
                if (!player.isPlaying()) {
                    player.start();
                    scheduleNextSlide(mTemplate);
                    videoControlIcon.setVisibility(View.GONE);
                } else {
                    player.pause();
                    videoControlIcon.setVisibility(View.VISIBLE);
                    slideshowHandler.removeCallbacksAndMessages(null);
                }
            }
        });
    }

    private void setupVideoView() {
        playButton = (ImageView) findViewById(R.id.video_start_play);
        // The project VideoView is built in code and attached later by playVideo. Its controller
        // reports play state to playStateCallback, which shows or hides playButton.
        videoView = new com.talrato.illustration.common.videolib.player.VideoView(getContext());
        videoView.setLooping(true);
        videoController = new VideoController(getContext());
        videoController.setmPlayStateCallback(playStateCallback);
        videoView.setVideoController(videoController);

        // Without a video object nothing is attached or played.
        if (project.getVideo() != null) {
            playVideo();
        }
    }

    /**
     * request publish
     */
    private void publishProject() {
        // Nothing is sent without images, since picIds and the images JSON are built from this
        // list.
        if (mImageList == null || mImageList.size() == 0) {
            return;
        }

        params = new WeakHashMap<>();
        if (mTitle != null) {
            String strTitle = mTitle.getText().toString();
            if (strTitle == null) {
                CommonUtils.showToast("请输入标题", false);
                return;
            }
            params.put("title", strTitle);
        }

        if (mDesc != null) {
            String strDesc = mDesc.getText().toString();
            params.put("desc", strDesc);
        }

        // type is '3' for a template project. Without a template it is '2' for one image and '1'
        // for several.
        if (mTemplate != null) {
            params.put("templateid", mTemplate.getTemplateid());
            params.put("type", "3");
        } else {
            if (mImageList.size() == 1) {
                params.put("type", "2");
            } else {
                params.put("type", "1");
            }
        }

        if (mTvTags != null) {
            String source = mTvTags.getText().toString();
            if (!TextUtils.isEmpty(source)) {
                // Each '#' becomes ',', so '#cat#sky' is sent as ',cat,sky', with a leading comma.
                source = source.replace('#', ',');
                params.put("customTags", source);
            }
        }

        // Image pids are joined with commas and no trailing comma, e.g. pids 7, 9 and 12 give
        // '7,9,12'.
        if (mImageList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mImageList.size(); i++) {
                builder.append(mImageList.get(i).getPid());
                if (i < mImageList.size() - 1) {
                    builder.append(",");
                }
            }
            params.put("picIds", builder.toString());
        }

        if (mImageList.size() == 0) {
            return;
        }

        // The screens are closed unconditionally once requestPublish returns; the outcome reaches
        // the user only through the callbacks' toasts.
        requestPublish();

        finishPublishFlow();
    }

    private void modifyProject() {
        params = new WeakHashMap<>();
        if (mTitle != null) {
            String strTitle = mTitle.getText().toString();
            if (strTitle == null) {
                CommonUtils.showToast("请输入标题", false);
                return;
            }
            params.put("title", strTitle);
        }

        if (mDesc != null) {
            String strDesc = mDesc.getText().toString();
            params.put("desc", strDesc);
        }

        if (mTvTags != null) {
            String source = mTvTags.getText().toString();
            if (!TextUtils.isEmpty(source)) {
                source = source.replace('#', ',');
                params.put("customTags", source);
            }
        }

        // opusId names the edited project. A modify sends only the text fields and this id, with
        // no images or type.
        params.put("opusId", project.getPid());

        requestModify();

        // Marker is posted right after requestModify returns, not from its success callback.
        EventBus.getDefault().post(new Marker());

        finishViewerAndPublish();
    }

    private void playVideo() {
        // If videoView already sits in a FrameLayout it is detached first, because addView rejects
        // a child that still has a parent.
        ViewParent viewParent = videoView.getParent();
        FrameLayout videoViewerContainer = (FrameLayout) findViewById(R.id.video_container);
        String coverImage = project.getVideo().getCover_url();
        String videoUrl = project.getVideo().getVideo_url();
        if (coverImage != null) {
            ImageRequest request = ImageLoader.getInstance().with(this);
            request.load(coverImage);
            request.into(videoController.getThumb());
        }

        if (viewParent instanceof FrameLayout) {
            ((FrameLayout) viewParent).removeView(videoView);
        }
        // Index 1 places the video above the container's first child and below any later children.
        videoViewerContainer.addView(videoView, 1);

        // The video URL is routed through the HttpProxyCacheServer proxy, so playback goes through
        // its local cache.
        HttpProxyCacheServer proxy = VideoCacheProvider.getProxy();
        if (videoUrl != null) {
            final String proxyUrl = proxy.getProxyUrl(videoUrl);
            videoView.setUrl(proxyUrl);
            videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
            videoView.start();
            // checkPlayRunnable runs once after 200 ms and hides the controller only if the video
            // is playing by then.
            playCheckHandler.postDelayed(checkPlayRunnable, 200);
        }
    }

    private void requestPublish() {
        // The full image list is sent as JSON alongside picIds.
        String images = JsonUtils.toJson(mImageList);
        params.put("images", images);
        RequestBuilder builder = NetworkClient.newRequest();
        builder.url("/api/project/publish");
        builder.params(params);
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String result) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "PUBLISH_SUCCESS");
                // The success toast and the Filler event happen only when app config has a
                // non-empty result description. Otherwise success is silent apart from tracking.
                String infomationDescription = AppConfigManager.getPublishResultDescription();
                if (!TextUtils.isEmpty(infomationDescription)) {
                    EventBus.getDefault().post(new Filler());
                    CommonUtils.showLocalToast("发布成功", true);
                }
            }
        });
        builder.failure(new FailureListener() {
            @Override
            public void onFailure(int errCode, String msg) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "PUBLISH_FAIL");
                CommonUtils.showToast(msg, false);
            }
        });
        // An error shows the message like a failure but does not track PUBLISH_FAIL.
        builder.error(new ErrorListener() {
            @Override
            public void onError(int errCode, String msg) {
                CommonUtils.showToast(msg, false);
            }
        });
        builder.build().execute();
    }

    private void requestModify() {
        RequestBuilder builder = NetworkClient.newRequest();
        builder.url("/api/project/modifyVideo");
        builder.params(params);
        builder.success(new SuccessListener() {
            @Override
            public void onSuccess(String result) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "PUBLISH_SUCCESS");
                String infomationDescription = AppConfigManager.getPublishResultDescription();
                if (!TextUtils.isEmpty(infomationDescription)) {
                    EventBus.getDefault().post(new Filler());
                    CommonUtils.showLocalToast("发布成功", true);
                }
            }
        });
        builder.failure(new FailureListener() {
            @Override
            public void onFailure(int errCode, String msg) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "PUBLISH_FAIL");
                CommonUtils.showToast(msg, false);
                // Modify failures and errors also empty PublishCache.entries, while publish
                // failures leave it untouched.
                PublishCache.entries.clear();
            }
        });
        builder.error(new ErrorListener() {
            @Override
            public void onError(int errCode, String msg) {
                CommonUtils.showToast(msg, false);
                PublishCache.entries.clear();
            }
        });
        builder.build().execute();
    }

    private void finishPublishFlow() {
        // Iterates the shared activity stack through its iterator, so each matching screen can be
        // finished and removed in the same pass without a ConcurrentModificationException.
        for (Iterator<Activity> it = ActivityManager2.getActivityStack().iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            // Matching is by simple class name and covers the selector, the filter, the music
            // filter and this screen.
            if (activity.getClass().getSimpleName().equals(VideoSelectorActivity.class.getSimpleName())
                    || activity.getClass().getSimpleName().equals(PublishFilterActivity.class.getSimpleName())
                    || activity.getClass().getSimpleName().equals(MusicFilterActivity.class.getSimpleName())
                    || activity.getClass().getSimpleName().equals(VideoPublishActivity.class.getSimpleName())) {
                activity.finish();
                it.remove();
            }
        }
    }

    private void finishViewerAndPublish() {
        for (Iterator<Activity> it = ActivityManager2.getActivityStack().iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            // Edit mode closes only the video viewer and this screen.
            if (activity.getClass().getSimpleName().equals(VideoViewerActivity.class.getSimpleName())
                    || activity.getClass().getSimpleName().equals(VideoPublishActivity.class.getSimpleName())) {
                activity.finish();
                it.remove();
            }
        }
    }

    @Override
    public void showOssToken(AvatarOssTokenBean ossTokenBean) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onPublishSuccess() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child activity that returns no data changes nothing. Otherwise the result code, not
        // the request code, picks the field that receives 'content', and any other code is
        // ignored.
        if (data == null) {
            return;
        }
        String content = data.getStringExtra("content");
        switch (resultCode) {
            case 1:
                mTitle.setText(content);
                break;
            case 2:
                mDesc.setText(content);
                break;
            case 3:
                mTvTags.setText(content);
                break;
        }
    }

    Runnable slideshowRunnable = new Runnable() {
        @Override
        public void run() {
            // With 3 intervals the index goes 1, 2, 3, and scheduleNextSlide turns 3 back into 0,
            // so the delays cycle through entries 0, 1, 2, 0 and so on.
            if (progressIndex < progressCount) {
                progressIndex += 1;
            } else {
                progressIndex = 0;
            }
            // imageIndex cycles through every image: with 4 images it goes 1, 2, 3, 0, 1.
            int count = mImageList.size();
            if (imageIndex < count - 1) {
                imageIndex += 1;
            } else {
                imageIndex = 0;
            }

            layoutManager.scrollToPosition(imageIndex);

            // Each run schedules the next one, so the slideshow continues until the handler's
            // callbacks are removed.
            scheduleNextSlide(mTemplate);
        }
    };

    Runnable checkPlayRunnable = new Runnable() {
        @Override
        public void run() {
            hideControllerIfPlaying();
        }
    };


    /**
     * 按模板中的时间间隔安排下一次图片切换
     *
     * @param mModel
     */
    private void scheduleNextSlide(Template mModel) {
        // A missing template, a null progress list or an empty one ends the chain, since no delay
        // is posted.
        if (mModel == null) {
            return;
        }
        List<Integer> progress = mModel.getProgress();
        if (progress == null) {
            return;
        }

        progressCount = progress.size();
        if (progressCount <= 0) {
            return;
        }
        if (progressIndex >= progressCount) {
            progressIndex = 0;
        }
        Integer intervalValue = progress.get(progressIndex);
        // Each progress entry is used as the delay in milliseconds before the next slide.
        slideshowHandler.postDelayed(slideshowRunnable, intervalValue);
    }


    /**
     * Only the template player is released here; onDestroy releases the project's VideoView.
     */
    public void releasePlayer() {
        // Returns early when no template player was created, as in edit mode.
        if (player == null) {
            return;
        }
        player.stop();
        player.release();
    }

    public void hideControllerIfPlaying() {
        // Acts only while project playback is running. Template mode has no videoView, so nothing
        // happens there.
        if (videoView == null || videoController == null || !videoView.isPlaying()) {
            return;
        }
        videoController.hide();
    }

    /**
     * Mirrors pausing by tapping the cover: pending slides are cancelled and the play icon shown
     * again, but only if the player was playing.
     */
    public void pausePlayer() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            slideshowHandler.removeCallbacksAndMessages(null);
            videoControlIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only playButton visibility follows the controller's state. Buffering, completion and errors
     * change nothing.
     */
    VideoController.PlayStateCallback playStateCallback = new VideoController.PlayStateCallback() {
        @Override
        public void onPlayStarted() {
            playButton.setVisibility(View.GONE);
        }

        @Override
        public void onPlayResumed() {
            playButton.setVisibility(View.GONE);
        }

        @Override
        public void onBuffering() {

        }

        @Override
        public void onPlayPaused() {
            playButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPlayCompleted() {

        }

        @Override
        public void onPlayError() {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The players are released and dataReady cleared after super.onDestroy, undoing what
        // initView set.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }

        releasePlayer();
        if (videoView != null) {
            videoView.release();
        }

        AppConfig.dataReady = false;
    }

    @Override
    protected void onPause() {
        // Leaving the screen pauses the template player and the slideshow, and hides the project
        // video's controller.
        super.onPause();
        pausePlayer();
        hideControllerIfPlaying();
    }
}
