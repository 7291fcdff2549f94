/*
 * Shows a vertically paged feed of video projects that reuses one VideoView, moving it into the
 * RecyclerView's first attached child each time a page is played. lazyInit inflates the layout,
 * and initViews then wires the pager, adapter, player and listeners before initData creates the
 * presenter and requests page 1. Results come back through showVideos, appendVideos, showComments,
 * showFollowStatus and noMoreData. Page callbacks drive playVideoAt, which binds the item's
 * buttons through bindVideoItem, re-parents the player and starts it. The click handlers, the
 * PlayStateCallback and the presenter callbacks share state: currentProject, currentItemView,
 * barrageView and isDanmuEnabled.
 */
package com.talrato.illustration.photovideolib;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.Tag;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.danmu.BarrageItem;
import com.talrato.illustration.common.danmu.BarrageView;
import com.talrato.illustration.common.dialog.VideoShareDialog;
import com.talrato.illustration.common.event.Divider;
import com.talrato.illustration.common.event.KeyIndex;
import com.talrato.illustration.common.event.SwitchState;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.media.cache.ProxyCacheManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.videolib.controller.VideoPlayerState;
import com.talrato.illustration.common.videolib.player.VideoView;
import com.talrato.illustration.common.videoviewer.VideoController;
import com.talrato.illustration.common.videoviewer.VideoPageAdapter;
import com.talrato.illustration.common.videoviewer.VideoPageLayoutManager;
import com.talrato.illustration.common.videoviewer.VideoPageListener;
import com.talrato.illustration.common.videoviewer.VideoUserCenterFragment;
import com.talrato.illustration.common.view.BottomCommentFragment;
import com.talrato.illustration.common.view.PicSourceFragment;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.common.bean.ProjectVideoBean;
import com.talrato.illustration.photovideolib.mvp.presenter.VideoPresenter;
import com.talrato.illustration.photovideolib.mvp.view.VideoFragmentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 列表中只使用一个VideoView，当列表滚动时把VideoView移动到当前item中
 */
public class VideoFragment extends LazyFragment implements VideoFragmentView {

    /**
     * Bound by ButterKnife in initViews, so it is null until lazyInit runs; the unbind in
     * onDestroy clears it again.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.video_recycler)
    RecyclerView mRecycler;

    /**
     * Kept in the same order as the adapter's data, so a page position indexes the same project in
     * both; playVideoAt and onPageSelected read it by position.
     */
    private List<Project> projectList;

    private VideoPageAdapter pageAdapter;

    private VideoPageLayoutManager pageLayoutManager;

    /**
     * One-based page counter. It is only ever reset to 1 by loadFirstPage or incremented by
     * loadNextPage, before that request is sent.
     */
    private int pageNumber = 1;

    /**
     * The single player instance for the whole feed; playVideoAt detaches it from the previous
     * item's container and adds it to the new one.
     */
    private VideoView videoView;

    private VideoController videoController;

    /**
     * Taken from videoController.getPlayerState() in initViews; onPlayResumed reads the playing
     * video's id from it.
     */
    private VideoPlayerState playbackController;

    /**
     * Set by playVideoAt before the item is bound. The follow button, showFollowStatus and
     * onStarClicked all act on this project rather than on a position.
     */
    private Project currentProject;

    private Unbinder unbinder;

    /**
     * Defaults to 0, which matches the page that onInitComplete plays; onPageSelected compares
     * against it to ignore repeated selections, and onPageRelease uses it to release only the
     * playing page.
     */
    private int currentPosition;

    private VideoPresenter presenter;

    /**
     * Root view of the item that holds the player; the PlayStateCallback looks up the cover and
     * play icon inside it.
     */
    private View currentItemView;

    /**
     * Reassigned on every bindVideoItem call, so it always refers to the barrage view of the most
     * recently bound item; showComments and the comment listener write to it.
     */
    private BarrageView barrageView;

    /**
     * Loaded from preferences (default true) in initData and toggled and persisted by the danmu
     * button of any item, so all items share one setting.
     */
    private boolean isDanmuEnabled;

    /**
     * A new map is built for each feed request, carrying the page size and the page number.
     */
    private WeakHashMap<String, Object> requestParams;

    /**
     * A new map is built for each barrage request in loadDanmu.
     */
    private WeakHashMap<String, Object> danmuParams;

    /**
     * Set through setUserVisible; while true, onPlayStarted pauses playback as soon as it starts.
     */
    private boolean isUserVisible;

    /**
     * Set through setPageVisible and read only by onPlayStarted, alongside isUserVisible.
     */
    private boolean isPageVisible;

    /**
     * 刷新完成
     */
    private void finishRefresh() {
        // One method ends both indicators because it is shared by the refresh and load-more
        // results. The null check covers results that arrive after unbind has cleared the bound
        // views.
        if (mRefresh != null) {
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh();
        }
    }

    /**
     * 加载第一页数据
     */
    private void loadFirstPage() {
        // Resetting to 1 here means a pull-to-refresh or a Divider event always restarts paging;
        // the next load-more then asks for page 2.
        pageNumber = 1;
        requestParams = new WeakHashMap<>();
        requestParams.put("size", 20);
        requestParams.put("page", pageNumber);
        presenter.refreshVideos(requestParams);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Read before any item is bound, so the first bindVideoItem shows the saved danmu icon and
        // visibility.
        isDanmuEnabled = PreferenceUtils.getBoolean("IS_VIDEO_DANMU_OPEN", true);
        projectList = new ArrayList<>();
        // The presenter must be attached before loadFirstPage, which sends its request through it.
        presenter = new VideoPresenter();
        presenter.attachView(this);
        loadFirstPage();
    }

    private void initListeners() {
        // Pull-to-refresh reloads from page 1.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });
        // Load-more requests the next page; onPageSelected can also trigger the same call.
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        pageLayoutManager.setPageListener(new VideoPageListener() {
            @Override
            public void onInitComplete() {
                // Plays the first page once the pager has laid out; playVideoAt returns early if
                // no projects have arrived yet.
                playVideoAt(0);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // A repeated selection of the same page is ignored, so the item is not rebound and
                // the video is not restarted.
                if (currentPosition == position) {
                    return;
                }
                playVideoAt(position);
                currentPosition = position;
                // Prefetches when the selected page is the third from the end. For example, with
                // 20 projects, selecting index 17 requests the next page. The test is an exact
                // match, so a jump past that index does not trigger it.
                if (projectList.size() - 3 == position) {
                    loadNextPage();
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the page that is currently playing stops the player and its barrages;
                // releasing any other page leaves playback alone.
                if (currentPosition == position) {
                    videoView.release();
                    if (barrageView != null) {
                        barrageView.stop();
                    }
                }
            }
        });
    }

    /**
     * 初始化videoview
     */
    private void initVideoView() {
        // The player is created once; looping keeps one video repeating until the page changes.
        videoView = new VideoView(requireContext());
        videoView.setLooping(true);
        videoController = new VideoController(requireContext());
        // The callback and the fragment are given to the controller before the controller is
        // attached to the player.
        videoController.setmPlayStateCallback(playStateListener);
        videoController.setFragment(this);
        videoView.setVideoController(videoController);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Binding must come first, because every later step uses mRecycler or mRefresh.
        unbinder = ButterKnife.bind(this, getRootView());
        // A vertical paging layout manager, whose page listener is set up in initListeners.
        pageLayoutManager = new VideoPageLayoutManager(requireContext(), OrientationHelper.VERTICAL);
        mRecycler.setLayoutManager(pageLayoutManager);
        pageAdapter = new VideoPageAdapter(requireContext());
        mRecycler.setAdapter(pageAdapter);
        // initVideoView must run before the next line, which reads the player state from the
        // controller it creates.
        initVideoView();
        playbackController = videoController.getPlayerState();
        // Listeners are registered before initData requests data, so load and page callbacks
        // already have handlers when results arrive.
        initListeners();
        initData();
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        // Incremented before the request is sent. For example, after the first page it becomes 2
        // and page 2 is requested with size 20.
        pageNumber = pageNumber + 1;
        requestParams = new WeakHashMap<>();
        requestParams.put("size", 20);
        requestParams.put("page", pageNumber);
        presenter.loadMoreVideos(requestParams);
    }

    /**
     * 绑定RecyclerView Item中的控件
     *
     * @param root    item根部布局
     * @param project item数据
     * @param position  item的position
     */
    private void bindVideoItem(final View root, final Project project, final int position) {
        // 获取PID
        final String pid = project.getPid();

        // 作者信息
        final Project.Pertain pertain = project.getPertain();

        // 正在播放音乐的旋转图标
        ImageView rotationImg = (ImageView) root.findViewById(R.id.video_playing_rotation);

        // 音乐名称
        TextView musicName = (TextView) root.findViewById(R.id.video_music_name);

        // 视频顶部关闭图标
        ImageView videoBack = (ImageView) root.findViewById(com.talrato.illustration.common.R.id.video_back);
        // The back, search and more buttons are hidden in this feed; the search click handler is
        // still attached to its hidden view.
        videoBack.setVisibility(View.GONE);

        // 视频顶部搜索图标
        ImageView videoSearch = (ImageView) root.findViewById(com.talrato.illustration.common.R.id.video_search);
        videoSearch.setVisibility(View.GONE);
        videoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.toSearch();
            }
        });
        // 视频顶部更多按钮
        ImageView videoMore = (ImageView) root.findViewById(R.id.iv_video_activity_more);
        videoMore.setVisibility(View.GONE);

        // 作者的头像
        ImageView videoAvatar = (ImageView) root.findViewById(R.id.video_avatar);
        // Opens the author's user center by posting a SwitchState event; the author's id was
        // already stored by playVideoAt through VideoUserCenterFragment.setUserId.
        videoAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "VIDEO_AVATAR_CLICK");
                SwitchState state = new SwitchState();
                state.setShowUserCenter(true);
                // 跳转到个人中心
                EventBus.getDefault().post(state);
            }
        });

        // 视频评论
        final TextView commentCount = (TextView) root.findViewById(R.id.video_comment_count);
        LinearLayout videoComment = (LinearLayout) root.findViewById(R.id.video_comment);
        // The comment sheet's target is set through a static setter before the sheet is created.
        // Its listener shows the newly posted text as a selected white barrage and updates this
        // item's count label.
        videoComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_COMMENT", "source", "动感画册");
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "VIDEO_COMMENT_CLICK");
                BottomCommentFragment.setTargetId(pid);
                BottomCommentFragment commentFragment = new BottomCommentFragment();
                commentFragment.setCountListener(new BottomCommentFragment.CommentCountListener() {
                    @Override
                    public void onCountChanged(String content, int count) {

                        // The barrageView field is read when the listener fires, so the barrage
                        // goes to the most recently bound item.
                        BarrageItem barrageItem = new BarrageItem(content);
                        barrageItem.setSelected(true);
                        barrageItem.setColor(getActivity().getResources().getColor(R.color.white));
                        barrageView.addBarrage(barrageItem);

                        if (commentCount != null) {
                            commentCount.setText(count + "");
                        }

                    }
                });
                commentFragment.show(getChildFragmentManager(), "video");
            }
        });

        // 点赞视频
        final ImageView starIcon = (ImageView) root.findViewById(R.id.video_star);
        final TextView starCount = (TextView) root.findViewById(R.id.video_star_count);
        // Updates the UI and the project before the server call. For example, with 10 stars and
        // not starred, the label shows 11, starStatus becomes 1 and the star endpoint is called;
        // starred projects go the other way. Logged-out users are sent to login instead.
        starIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.isLoggedIn()) {
                    boolean isStarred = isStarred(project);
                    String pid = project.getPid();
                    int newStarCount = project.getStars();
                    int tip;
                    if (isStarred) {
                        starIcon.setImageResource(R.mipmap.video_like_border_icon);
                        newStarCount = newStarCount - 1;
                        starCount.setText(newStarCount + "");
                        project.setStarStatus(0);
                        project.setStars(newStarCount);
                        presenter.changeStar(pid, "/api/users/unstar");
                        AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNSTAR", "source", "动感画册");
                        tip = R.string.cancel_star_desc;
                    } else {
                        starIcon.setImageResource(R.mipmap.video_like_border_select_icon);
                        newStarCount = newStarCount + 1;
                        starCount.setText(newStarCount + "");
                        project.setStarStatus(1);
                        project.setStars(newStarCount);
                        AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_STAR", "source", "动感画册");
                        presenter.changeStar(pid, "/api/users/star");
                        tip = R.string.do_star_desc;
                    }
                    CommonUtils.showToastById(tip, false);
                } else {
                    RouteNavigator.toLogin();
                }
            }
        });

        // 弹幕开关
        FrameLayout videoDanmu = (FrameLayout) root.findViewById(R.id.video_danmu);
        final ImageView videoNoDanmu = (ImageView) root.findViewById(R.id.video_no_danmu);
        final ImageView danmuIcon = (ImageView) root.findViewById(R.id.iv_video_danmu);
        // The toggle is saved to preferences, so items bound later and future sessions start in
        // the same state. Turning it on also reloads the barrages for this item's pid.
        videoDanmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "VIDEO_DANMU_CLICK");
                if (isDanmuEnabled) {
                    danmuIcon.setImageResource(R.mipmap.video_danmu_border_icon2);
                    isDanmuEnabled = false;
                    PreferenceUtils.putBoolean("IS_VIDEO_DANMU_OPEN", isDanmuEnabled);
                    barrageView.setVisibility(View.GONE);
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_DANMU_CLOSE", "source", "动感画册");
                } else {
                    danmuIcon.setImageResource(R.mipmap.video_danmu_border_icon1);
                    isDanmuEnabled = true;
                    PreferenceUtils.putBoolean("IS_VIDEO_DANMU_OPEN", isDanmuEnabled);
                    barrageView.setVisibility(View.VISIBLE);
                    loadDanmu(pid);
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_DANMU_OPEN", "source", "动感画册");
                }
            }
        });

        // 下载/分享视频,封装成一个分享框来实现
        ImageView downloadVideo = (ImageView) root.findViewById(R.id.video_download_video);
        final TextView shareCount = (TextView) root.findViewById(R.id.video_share_count);
        // The share dialog's listener updates this item's share count label. The cover URL is
        // passed to the dialog only when the project has a video.
        downloadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "VIDEO_DOWNLOAD_CLICK");
                VideoShareDialog shareDialog = new VideoShareDialog(getActivity(), new VideoShareDialog.ShareCountListener() {
                    @Override
                    public void onShareCountChanged(int number) {
                        shareCount.setText(number + "");
                    }
                });
                shareDialog.setProject(project);
                if (project == null) {
                    return;
                }
                Project.Video video = project.getVideo();
                if (video != null) {
                    String coverUrl = video.getCover_url();
                    shareDialog.setShareCover(coverUrl);
                }
                shareDialog.show();
            }
        });

        // 图片来源布局
        LinearLayout photoSource = (LinearLayout) root.findViewById(R.id.ll_video_pic_source);
        // The picture-source sheet gets its id through a static setter before it is created.
        photoSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 图片来源布局设置图片来源
                PicSourceFragment.setPicId(pid);
                PicSourceFragment f = new PicSourceFragment();
                f.show(getChildFragmentManager(), "video");
            }
        });

        // 播放进度
        SeekBar playProgress = (SeekBar) root.findViewById(R.id.video_progress);

        // 关注作者
        final ImageView noticeAuthor = (ImageView) root.findViewById(R.id.video_notice);

        // Follow status 1 or 2 counts as following; any other value shows the unfollowed icon.
        // With no pertain, the icon is left unchanged.
        if (pertain != null) {

            int followStatus = pertain.getFollowStatus();

            if (followStatus == 1 || followStatus == 2) {
                noticeAuthor.setImageResource(R.mipmap.video_notice_icon);
            } else {
                noticeAuthor.setImageResource(R.mipmap.video_unnotice_icon);
            }

        }

        // The follow state is read from currentProject, while the uid comes from this item's
        // pertain. Both refer to the same project because playVideoAt sets currentProject before
        // it calls bindVideoItem.
        noticeAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentProject == null) {
                    return;
                }

                String loginUid = "";
                UserInfoBean userBean = UserManager.getInstance().getUserInfo();
                if (userBean != null) {
                    loginUid = userBean.getUid();
                }

                Project.Pertain currentPertain = currentProject.getPertain();
                if (currentPertain == null) {
                    return;
                }

                int followStatus = currentPertain.getFollowStatus();
                if (followStatus == 1 || followStatus == 2) {
                    if (UserManager.isLoggedIn()) {
                        // For an unfollow, the icon spins -360 degrees over 1000 ms and switches
                        // to the unfollowed image at the end, while the request is sent at once.
                        noticeAuthor.animate().rotation(-360).setDuration(1000).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                noticeAuthor.setImageResource(R.mipmap.video_unnotice_icon);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        String uid;
                        if (pertain != null) {
                            uid = pertain.getUid();
                            AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNFOLLOW", "source", "动感画册");
                            presenter.changeFollow(uid, "api/follow/unfollow");
                        }
                    } else {
                        RouteNavigator.toLogin();
                    }

                } else {
                    if (UserManager.isLoggedIn()) {
                        if (pertain != null) {
                            String uid = pertain.getUid();
                            // Following is allowed unless the logged-in uid equals the author's
                            // uid. An empty login uid (no user info) is treated as a different
                            // user, so the follow goes ahead.
                            if (TextUtils.isEmpty(loginUid) || !loginUid.equals(uid)) {
                                noticeAuthor.setImageResource(R.mipmap.video_unnotice_icon);
                                noticeAuthor.animate().rotation(360).setDuration(1000).setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        noticeAuthor.setImageResource(R.mipmap.video_notice_icon);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                                AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_FOLLOW", "source", "动感画册");
                                presenter.changeFollow(uid, "api/follow/follow");
                            } else {
                                CommonUtils.showToast("自己不能关注自己", false);
                            }
                        }
                    } else {
                        RouteNavigator.toLogin();
                    }

                }
            }
        });


        // 音乐旋转图标
        ImageView videoPlayerIcon = (ImageView) root.findViewById(R.id.video_playing_rotation);
        // Opens the music tag page for the project's template id; the tap does nothing when the
        // project has no template.
        videoPlayerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 找到当前视频使用的音乐模板，然后进行跳转
                Project.Template template = project.getTemplate();
                if (template != null) {
                    AnalyticsHelper.trackEvent(EaseConstants.AppContext, "VIDEO_MUSIC_CLICK");
                    String musicId = String.valueOf(template.getTemplateid());
                    RouteNavigator.openMusicTag(musicId);
                }
            }
        });

        // 标签跳转-用户
        TextView userTag = (TextView) root.findViewById(R.id.video_tag_author);
        // Behaves the same as the avatar tap: it posts a SwitchState event that shows the user
        // center.
        userTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "VIDEO_USER_TAG_CLICK");
                SwitchState state = new SwitchState();
                state.setShowUserCenter(true);
                // 跳转到个人中心
                EventBus.getDefault().post(state);
            }
        });

        // 标签跳转-类型
        TextView typeTag = (TextView) root.findViewById(R.id.video_tag_type);
        typeTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tag is opened; the tap does nothing when there are no tags.
                List<Tag> tags = project.getTags();
                if (tags != null && tags.size() > 0) {
                    String tid = tags.get(0).getTid();
                    AnalyticsHelper.trackEvent(EaseConstants.AppContext, "VIDEO_HOT_TAG_CLICK");
                    RouteNavigator.openTag(tid);
                }

            }
        });

        // 视频弹幕布局
        barrageView = (BarrageView) root.findViewById(R.id.video_barrage);

        // 开始音乐旋转动画
        pageAdapter.startRotateAnimation(rotationImg);

        pageAdapter.setSelectedView(musicName);

        // Applies the saved danmu setting to this item. When it is on, this item's barrages are
        // requested straight away.
        if (isDanmuEnabled) {
            danmuIcon.setImageResource(R.mipmap.video_danmu_border_icon1);
            loadDanmu(pid);
            barrageView.setVisibility(View.VISIBLE);
        } else {
            danmuIcon.setImageResource(R.mipmap.video_danmu_border_icon2);
            barrageView.setVisibility(View.GONE);
        }
    }

    private boolean isStarred(Project project) {
        // Only status 1 counts as starred; any other value is treated as not starred.
        return project.getStarStatus() == 1;
    }

    /**
     * 加载弹幕数据
     *
     * @param pid pid
     */
    private void loadDanmu(String pid) {
        // Asks for the first 100 comments of the project; showComments turns each one into an
        // unselected barrage.
        danmuParams = new WeakHashMap<>();
        danmuParams.put("size", 100);
        danmuParams.put("page", 1);
        danmuParams.put("pid", pid);
        presenter.fetchComments(danmuParams);
    }

    /**
     * 自动播放第{position}个视频
     *
     * @param position position
     */
    private void playVideoAt(int position) {
        // These guards cover a call that comes before data arrives (for example onInitComplete) or
        // a position past the loaded list.
        if (projectList.size() == 0) {
            return;
        }
        if (position >= projectList.size()) {
            return;
        }
        final Project project = projectList.get(position);
        Project.Pertain pertain = project.getPertain();
        if (pertain != null) {
            // 方便用户中心显示
            VideoUserCenterFragment.setUserId(pertain.getUid());
        }
        currentProject = project;
        Project.Video video = projectList.get(position).getVideo();
        String videoUrl = null;
        if (video != null) {
            videoUrl = video.getVideo_url();
        }
        // The selected page's view is taken to be the RecyclerView's first attached child, not
        // looked up by position.
        View itemView = mRecycler.getChildAt(0);

        // 获取当前item的根部布局
        currentItemView = itemView;
        FrameLayout playerContainer = (FrameLayout) itemView.findViewById(R.id.video_container);
        bindVideoItem(itemView, project, position);
        // An Android View can have only one parent, so the player is detached from the previous
        // item before it is added here.
        ViewParent parent = videoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(videoView);
        }
        // Index 0 puts the player at the bottom of the container's stack, beneath the cover and
        // play icon that the callbacks show and hide.
        playerContainer.addView(videoView, 0);
        if (videoUrl != null) {
            // The URL is routed through the caching proxy before playback. With no video URL, the
            // player is still moved into the item but not started.
            videoUrl = ProxyCacheManager.getInstance(getActivity()).getProxyUrl(videoUrl);
            videoView.setUrl(videoUrl);
            videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
            videoView.start();
        }
    }

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        // The layout must be inflated before initViews, because ButterKnife binds against
        // getRootView().
        inflateRootView(R.layout.video_fragment_layout);
        initViews();
    }

    @Override
    protected void onLazyDestroyView() {
        super.onLazyDestroyView();
        // The presenter is null if lazyInit never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void onLazyPause() {
        super.onLazyPause();
        // Lazy pause stops playback through pauseVideo.
        pauseVideo();
    }

    /**
     * 如果视频正在播放，则暂停视频的播放
     */
    public void pauseVideo() {
        // Pauses through the controller and only while playing, so repeated calls have no effect.
        if (videoView != null && videoController != null) {
            if (videoView.isPlaying()) {
                videoController.pause();
            }
        }
    }

    /**
     * 重新播放
     */
    public void resumeVideo() {
        // Resumes through the controller and only when not already playing.
        if (videoView != null && videoController != null) {
            if (!videoView.isPlaying()) {
                videoController.resume();
            }
        }
    }

    @Override
    public void showComments(CommentBean comments) {
        List<BarrageItem> barrageList = new ArrayList<>();
        List<CommentBean.Comment> commentList = comments.getList();
        // Barrages are replaced only when the response has comments; an empty list keeps the
        // barrages already shown.
        if (commentList != null && commentList.size() > 0) {
            int size = commentList.size();
            for (int i = 0; i < size; i++) {
                CommentBean.Comment comment = commentList.get(i);
                String content = comment.getValue();
                BarrageItem item = new BarrageItem(content);
                item.setSelected(false);
                barrageList.add(item);
            }
            if (barrageView != null) {
                barrageView.setBarrages(barrageList);
            }
        }
    }

    @Override
    public void showVideos(ProjectVideoBean bean) {
        if (bean == null) {
            return;
        }
        finishRefresh();
        List<Project> projects = bean.getList();
        if (projects != null && projects.size() > 0) {
            // A non-empty first page replaces both projectList and the adapter data together; an
            // empty page keeps the current feed.
            projectList.clear();
            projectList.addAll(projects);
            pageAdapter.setProjects(projects);
        }
    }

    @Override
    public void setUserVisible(boolean visible) {
        // A true value pauses playback and a false value resumes it; onPlayStarted also reads the
        // stored flag.
        this.isUserVisible = visible;
        if (isUserVisible) {
            pauseVideo();
        } else {
            resumeVideo();
        }
    }

    @Override
    public void showFollowStatus(int status) {
        // The new status is written back to currentProject's pertain, so the next follow tap
        // toggles the right way. Status 1 or 2 gives the followed toast; any other value gives the
        // unfollow toast.
        if (currentProject == null) {
            return;
        }
        String uid = "";
        Project.Pertain pertain = currentProject.getPertain();
        if (pertain != null) {
            pertain.setFollowStatus(status);
            uid = pertain.getUid();
        }
        int tip;
        if (status != 1 && status != 2) {
            tip = R.string.cancel_follow_desc;
        } else {
            tip = R.string.do_follow_desc;
        }
        CommonUtils.showToastById(tip, false);

        // Posts the author's uid (empty if there is no pertain) and the new status, so other
        // subscribers can update their follow state.
        KeyIndex index = new KeyIndex(uid, status);

        EventBus.getDefault().post(index);
    }

    @Override
    public void appendVideos(ProjectVideoBean bean) {
        if (bean == null) {
            return;
        }
        finishRefresh();
        List<Project> projects = bean.getList();
        if (projects != null && projects.size() > 0) {
            // Appends to both projectList and the adapter, keeping positions aligned for
            // playVideoAt.
            projectList.addAll(projects);
            pageAdapter.addProjects(projects);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only delegates; visibility here is tracked through setUserVisible and setPageVisible
        // instead.
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setPageVisible(boolean visible) {
        // Only stored; onPlayStarted reads it.
        this.isPageVisible = visible;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the views, releases the player and unregisters from EventBus; each step is
        // guarded because lazyInit may never have run.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (videoView != null) {
            videoView.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void noMoreData(int code, String msg) {
        // Only code 212 ends the refresh and load-more indicators; any other code is ignored here.
        if (code == 212) {
            finishRefresh();
        }
    }

    /**
     * A Divider event on the main thread reloads the feed from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePublishEvent(Divider event) {
        loadFirstPage();
    }

    /**
     * Created as a field initializer, so it already exists when initVideoView hands it to the
     * controller.
     */
    VideoController.PlayStateCallback playStateListener = new VideoController.PlayStateCallback() {
        @Override
        public void onPlayStarted() {
            if (pageAdapter == null && currentItemView != null) {
                return;
            }
            // Once playback starts, the play icon and cover image of the current item are hidden.
            ImageView playVideo = (ImageView) currentItemView.findViewById(R.id.video_start_play);
            ImageView covertu = (ImageView) currentItemView.findViewById(R.id.img_thumb);
            playVideo.setVisibility(View.GONE);
            covertu.setVisibility(View.GONE);

            // When either visibility flag is set, playback that has just started is paused
            // straight away by pauseVideo.
            if (isUserVisible || isPageVisible) {
                pauseVideo();
            }
        }

        @Override
        public void onPlayPaused() {
            if (pageAdapter == null && currentItemView != null) {
                return;
            }

            // On pause the cover is shown again and the play icon stays hidden.
            ImageView playVideo = (ImageView) currentItemView.findViewById(R.id.video_start_play);
            ImageView covertu = (ImageView) currentItemView.findViewById(R.id.img_thumb);
            playVideo.setVisibility(View.GONE);
            covertu.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStarClicked() {

            if (currentItemView == null && currentProject == null) {
                return;
            }

            // Only adds a star: an unstarred project gets its icon, count and status updated and
            // the star endpoint called. An already starred project is left unchanged.
            ImageView starImgIcon = (ImageView) currentItemView.findViewById(R.id.video_star);
            TextView starCountText = (TextView) currentItemView.findViewById(R.id.video_star_count);
            boolean isStared = isStarred(currentProject);
            String pid = currentProject.getPid();
            int starCount = currentProject.getStars();
            if (!isStared) {
                starImgIcon.setImageResource(R.mipmap.video_like_border_select_icon);
                starCount = starCount + 1;
                starCountText.setText(starCount + "");
                currentProject.setStarStatus(1);
                currentProject.setStars(starCount);
                presenter.changeStar(pid, "/api/users/star");
            }

        }

        @Override
        public void onPlayReset() {
            // After a reset the play icon is shown again on the current item.
            if (pageAdapter == null || currentItemView == null) {
                return;
            }
            ImageView startPlay = (ImageView) currentItemView.findViewById(R.id.video_start_play);
            startPlay.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPlayCompleted() {

        }

        @Override
        public void onPlayResumed() {

            if (playbackController == null || pageAdapter == null) {
                return;
            }
            // Playback that resumes while the fragment is not visible is paused straight away.
            if (!isVisible()) {
                if (videoController != null) {
                    videoView.pause();
                }
            }
            // Tells the adapter which video id is now playing.
            long videoId = playbackController.getVideoId();
            pageAdapter.setSelectedVideoId(videoId);
        }
    };
}
