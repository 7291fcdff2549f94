/*
 * Shows a vertically paged feed of video projects in which one shared VideoView is moved into
 * whichever page the layout manager reports as selected. The presenter loads pages of projects,
 * and showVideos and showMoreVideos append them to the projects list and the adapter. The page
 * listener then calls playPosition, which binds that item's buttons, re-parents the player into it
 * and starts the proxied URL. Star, follow, delete and comment actions go through the presenter,
 * whose callbacks update currentProject and the views bound last and post EventBus events.
 * setViewerPid, setFilters and setCategoryId have to be called before lazyInit, because the first
 * request is built from them.
 */
package com.talrato.illustration.common.videoviewer;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.ProjectVideoBean;
import com.talrato.illustration.common.bean.Tag;
import com.talrato.illustration.common.danmu.BarrageItem;
import com.talrato.illustration.common.danmu.BarrageView;
import com.talrato.illustration.common.dialog.CustomTextViewDialogModify;
import com.talrato.illustration.common.dialog.EditAndDeleteDialog;
import com.talrato.illustration.common.dialog.VideoShareDialog;
import com.talrato.illustration.common.event.ActiveState;
import com.talrato.illustration.common.event.KeyIndex;
import com.talrato.illustration.common.event.NameHolder;
import com.talrato.illustration.common.event.NameSize;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.media.cache.ProxyCacheManager;
import com.talrato.illustration.common.presenter.ProjectPresenter2;
import com.talrato.illustration.common.callback.ProjectVideoView;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.videolib.controller.VideoPlayerState;
import com.talrato.illustration.common.videolib.player.VideoView;
import com.talrato.illustration.common.view.BottomCommentFragment;
import com.talrato.illustration.common.view.PicSourceFragment;
import com.talrato.illustration.easeui.EaseConstants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class VideoViewerFragment extends LazyFragment implements ProjectVideoView {

    private Unbinder unbinder;

    private ProjectPresenter2 presenter;
    /**
     * Rebuilt by every refreshData and loadMore call; the presenter receives whichever map was
     * built last.
     */
    private WeakHashMap<String, Object> requestParams;
    private VideoPageLayoutManager layoutManager;

    /**
     * Both views are used from initView onward, so they must already be bound to the root view by
     * ButterKnife when initView continues past its first line.
     */
    RecyclerView mRecycler;
    SmartRefreshLayout mRefresh;

    private VideoPageAdapter adapter;
    /**
     * Parallel list of the projects handed to the adapter; playPosition and the preload check
     * index into it by page position.
     */
    private List<Project> projects;

    /**
     * Starts at 0, so an onPageSelected for page 0 is ignored; the first video is started by
     * onInitComplete instead.
     */
    private int currentPosition;

    /**
     * The single player instance shared by all pages; playPosition detaches it from the previous
     * item and attaches it to the current one.
     */
    private VideoView videoView;
    private VideoController videoController;

    /**
     * Taken from the controller once in initView; onPlayStateChanged reads the current video id
     * from it.
     */
    private VideoPlayerState playerState;

    /**
     * The recycler child last bound by playPosition; the play-state callbacks look up the start
     * button, thumbnail and star views inside it.
     */
    private View currentItemView;

    /**
     * One-based page number; refreshData resets it to 1 and loadMore increments it before each
     * request, whether or not that request returns results.
     */
    private int page = 1;

    /**
     * Static, so one value is shared by every instance of this fragment; it is sent as the pid
     * parameter on every feed request.
     */
    public static String viewerPid;
    /**
     * Persisted under IS_VIDEO_DANMU_OPEN; initData reads it with a default of true and the
     * barrage toggle writes it back.
     */
    private boolean danmuOpen = true;
    /**
     * Repointed by bindItemViews at the current item's barrage view; comment results and newly
     * posted comments are added to whichever item was bound last.
     */
    private BarrageView barrageView;

    private ImageView starIcon;
    private TextView starCountView;
    /**
     * Inflated lazily from a ViewStub by showEditModeLayer and kept so that the stub is inflated
     * at most once.
     */
    private View editModeLayer;
    private String categoryId;
    private WeakHashMap<String, Object> commentParams;
    /**
     * The project of the page being played; the star, follow, edit and delete paths act on it
     * rather than on the project captured by a listener.
     */
    private Project currentProject;

    /**
     * Feed filters set through setFilters; they are copied into every request map unchanged, nulls
     * included.
     */
    public String starsFilter;
    public String createTimeFilter;
    public String tidFilter;
    public String uidFilter;
    public boolean showEditMode;

    /**
     * Ends both the pull-to-refresh and the load-more indicators, since the same callbacks answer
     * both kinds of request.
     */
    private void finishRefreshing() {
        if (mRefresh != null) {
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh();
        }
    }

    /**
     * Requests the first page of ten again. categoryId is added only when it is non-empty, while
     * the four filters are always added even when null. The projects list is not cleared here.
     */
    private void refreshData() {
        page = 1;
        requestParams = new WeakHashMap<>();
        requestParams.put("size", 10);
        requestParams.put("page", page);
        requestParams.put("pid", viewerPid);
        if (!TextUtils.isEmpty(categoryId)) {
            requestParams.put("categoryId",categoryId);
        }
        requestParams.put("stars",starsFilter);
        requestParams.put("createMillionTime",createTimeFilter);
        requestParams.put("tid",tidFilter);
        requestParams.put("uid",uidFilter);
        presenter.loadProjectVideo(requestParams);
    }

    /**
     * The barrage preference is read before the first request, so that bindItemViews, which runs
     * once pages arrive, sees the stored value.
     */
    private void initData() {
        danmuOpen = PreferenceUtils.getBoolean("IS_VIDEO_DANMU_OPEN", true);
        projects = new ArrayList<>();
        presenter = new ProjectPresenter2();
        presenter.attachView(this);
        refreshData();
    }

    /**
     * Pull-to-refresh reloads from page 1, load-more fetches the next page, and the page listener
     * drives playback as pages snap into place.
     */
    private void initListeners() {
        mRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mRefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        // onInitComplete starts position 0, onPageSelected switches to a new page, and
        // onPageRelease stops the player when the page being released is the current one.
        layoutManager.setPageListener(new VideoPageListener() {
            @Override
            public void onInitComplete() {
                playPosition(0);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (currentPosition == position) {
                    return;
                }
                playPosition(position);
                currentPosition = position;
                // preload the next page three items before the end
                if (projects.size() - 3 == position) {
                    loadMore();
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the current page owns the player and barrage, so releasing any other page
                // leaves playback untouched.
                if (currentPosition == position) {
                    videoView.release();
                    if (barrageView!=null) {
                        barrageView.stop();
                    }
                }
            }
        });
    }

    /**
     * Looping is turned on, so a finished video starts again. The controller gets this fragment
     * and the play-state callback before it is attached to the player.
     */
    private void initPlayer() {
        videoView = new VideoView<>(getContext());
        videoView.setLooping(true);
        videoController = new VideoController(getContext());
        videoController.setFragment(this);
        videoController.setmPlayStateCallback(playStateListener);
        videoView.setVideoController(videoController);
    }

    /**
     * Order matters: the layout manager must exist before initListeners registers its page
     * listener, and initPlayer must run before playerState is read from the controller. The first
     * request is sent last, in initData.
     */
    private void initView() {
        unbinder = ButterKnife.bind(this, getRootView());
        layoutManager = new VideoPageLayoutManager(getContext(), OrientationHelper.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new VideoPageAdapter(getContext());
        mRecycler.setAdapter(adapter);
        initPlayer();
        playerState = videoController.getPlayerState();
        initListeners();
        initData();
    }

    /**
     * Same parameters as refreshData, except that the page is advanced first. Example: after the
     * first page, page becomes 2 and loadMoreProjectVideos is called with page 2 and size 10.
     */
    private void loadMore() {
        page = page + 1;
        requestParams = new WeakHashMap<>();
        requestParams.put("size", 10);
        requestParams.put("page", page);
        requestParams.put("pid", viewerPid);
        if (!TextUtils.isEmpty(categoryId)) {
            requestParams.put("categoryId",categoryId);
        }
        requestParams.put("stars",starsFilter);
        requestParams.put("createMillionTime",createTimeFilter);
        requestParams.put("tid",tidFilter);
        requestParams.put("uid",uidFilter);
        presenter.loadMoreProjectVideos(requestParams);
    }

    /**
     * Uses the project being played when the menu is tapped. Delete asks for confirmation in a
     * second dialog, and edit opens the publish screen with the same project.
     */
    private void showEditDialog() {
        Project project = currentProject;
        if (project==null) {
            return;
        }
        // The project is captured in a local variable here, so confirming a delete later still
        // targets the project that was current when the dialog opened.
        EditAndDeleteDialog editDialog = new EditAndDeleteDialog(getActivity()
                , new EditAndDeleteDialog.EditAndDeleteListener() {
            @Override
            public void onDelete() {
                CustomTextViewDialogModify modify = new CustomTextViewDialogModify(getActivity(), false);
                modify.setCanceledOnTouchOutside(true);
                modify.setContent("是否删除作品?");
                modify.setRightButtonText("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        modify.dismiss();
                    }
                });

                modify.setLeftButtonText("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String pid = project.getPid();
                        // The stored access token is added only when one exists; otherwise the
                        // request carries the pid alone.
                        String access_token = PreferenceUtils.getString("access_token", null);
                        WeakHashMap<String, Object> params = new WeakHashMap<>();
                        params.put("pid", pid);
                        // Kept so onProjectDeleted can announce which project was removed.
                        deletingPid = pid;
                        if (access_token!=null) {
                            params.put("access_token", access_token);
                        }
                        // The deletion request is sent through presenter.deleteOpus with the pid.
                        presenter.deleteOpus(params);
                        modify.dismiss();
                    }
                });

            }

            @Override
            public void onEdit() {
                RouteNavigator.openPublishVideoProjects(project);
            }
        });
        editDialog.show();
    }

    /**
     * Written just before deleteOpus is sent and read by onProjectDeleted; it holds only the most
     * recent deletion.
     */
    private String deletingPid;

    /**
     * Callbacks from the VideoController; they switch the start button and thumbnail of the
     * current item between the playing, cover and paused looks.
     */
    VideoController.PlayStateCallback playStateListener = new VideoController.PlayStateCallback() {
        @Override
        public void onPlayStarted() {
            if (adapter == null && currentItemView != null) {
                return;
            }
            // Hiding both the start button and the thumbnail lets the video surface underneath
            // show through.
            ImageView startPlay =  currentItemView.findViewById(R.id.video_start_play);
            ImageView thumb =  currentItemView.findViewById(R.id.img_thumb);
            startPlay.setVisibility(View.GONE);
            thumb.setVisibility(View.GONE);
        }

        @Override
        public void onShowCover() {
            if (adapter == null && currentItemView != null) {
                return;
            }
            // The cover look shows the thumbnail and keeps the start button hidden.
            ImageView startPlay =  currentItemView.findViewById(R.id.video_start_play);
            ImageView thumb =  currentItemView.findViewById(R.id.img_thumb);
            startPlay.setVisibility(View.GONE);
            thumb.setVisibility(View.VISIBLE);
        }

        // double tap only stars, it never removes a star
        @Override
        public void onDoubleTap() {
            if (currentItemView == null && currentProject ==null) {
                return;
            }

            ImageView starIcon = currentItemView.findViewById(R.id.video_star);
            TextView starCountView = currentItemView.findViewById(R.id.video_star_count);
            // The status is read from the project itself, which is only updated in
            // onStarStatusChanged. Example: 5 stars, not yet starred, shows 6 now; once the
            // request succeeds the project becomes starred with 6 stars.
            boolean starred = isStarred(currentProject);
            String pid = currentProject.getPid();
            int starCount = currentProject.getStars();

            // The icon and count show the star before the request is sent; the project's own
            // status and count change in onStarStatusChanged once it succeeds. An already starred
            // project is left as it is and no request is made.
            if (!starred) {
                starIcon.setImageResource(R.mipmap.video_like_border_select_icon);
                starCount = starCount + 1;
                starCountView.setText("" + (starCount));
                presenter.starProject(pid,"/api/users/star");
            }
        }

        @Override
        public void onPlayPaused() {
            if (adapter == null && currentItemView != null) {
                return;
            }
            // Only the start button is shown on pause; the thumbnail keeps whatever visibility it
            // already had.
            ImageView startPlay =  currentItemView.findViewById(R.id.video_start_play);
            startPlay.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPlayCompleted() {

        }

        // When the fragment is still attached the player is replayed; in every case the adapter is
        // then told which video id is selected.
        @Override
        public void onPlayStateChanged() {
            if (playerState == null) {
                return;
            }
            if (adapter == null) {
                return;
            }

            if (!isDetached()) {
                if (videoController!=null) {
                    videoView.replay();
                }
            }
            adapter.setSelectedVideoId(playerState.getVideoId());
        }
    };

    /**
     * Only status 1 counts as starred; 0 or any other value is treated as not starred, and a tap
     * then sends a star request.
     */
    private boolean isStarred (Project project) {
        int starStatus = project.getStarStatus();
        return starStatus ==1;
    }

    /**
     * Called each time a page is played. All listeners are replaced, and the starIcon,
     * starCountView and barrageView fields are repointed at this item's views, which
     * onStarStatusChanged, the comment listener and showVideoComment then use.
     */
    private void bindItemViews(View videoView, final Project project) {
        // pid and pertain are captured once, so the listeners set below act on this project even
        // if they fire later.
        final String pid = project.getPid();
        final Project.Pertain pertain = project.getPertain();

        ImageView effect = videoView.findViewById(R.id.video_playing_rotation);
        TextView musicName = videoView.findViewById(R.id.video_music_name);
        ImageView back = videoView.findViewById(R.id.video_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = getActivity();
                if (activity!=null) {
                    activity.finish();
                }
            }
        });

        ImageView search = videoView.findViewById(R.id.video_search);
        search.setVisibility(View.GONE);

        // The menu is shown only when edit mode was enabled through setFilters; showing it also
        // offers the one-time guide layer.
        ImageView activity_menu = videoView.findViewById(R.id.iv_video_activity_more);
        if (showEditMode) {
            activity_menu.setVisibility(View.VISIBLE);
            showEditModeLayer();
        } else {
            activity_menu.setVisibility(View.GONE);
        }

        activity_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing and deleting need a signed-in user; otherwise the login screen opens
                // instead of the dialog.
                if (!UserManager.isLoggedIn()) {
                    RouteNavigator.toLogin();
                    return;
                }
                showEditDialog();
            }
        });

        final ImageView avatar = videoView.findViewById(R.id.video_avatar);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks, through an event, for the user center to be shown; VideoUserCenterFragment
                // already received this author's id in playPosition.
                ActiveState activeState = new ActiveState();
                activeState.setShowUserCenter(true);
                EventBus.getDefault().post(activeState);
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "VIDEO_AVATAR_CLICK");
            }
        });

        final TextView comment_count = videoView.findViewById(R.id.video_comment_count);
        LinearLayout comment = videoView.findViewById(R.id.video_comment);
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_COMMENT", "source", "动感画册");
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "VIDEO_COMMENT_CLICK");
                // The target id is set statically before the sheet is created, so the sheet loads
                // the comments of this item's project.
                BottomCommentFragment.setTargetId(pid);
                BottomCommentFragment bottomCommentFragment = new BottomCommentFragment();
                bottomCommentFragment.setCountListener(new BottomCommentFragment.CommentCountListener() {
                    @Override
                    public void onCountChanged(String content, int count) {
                        // show the new comment as a highlighted barrage
                        BarrageItem barrageItem = new BarrageItem(content);
                        barrageItem.setSelected(true);
                        // A newly posted comment is added as a selected, white barrage, which sets
                        // it apart from the loaded comments that showVideoComment marks as
                        // unselected.
                        barrageItem.setColor(getActivity().getResources().getColor(R.color.white));
                        barrageView.addBarrage(barrageItem);

                        if (comment_count!=null) {
                            comment_count.setText(""+count);
                        }
                    }
                });
                bottomCommentFragment.show(getFragmentManager(),"videoviewer");
            }
        });

        starIcon = videoView.findViewById(R.id.video_star);
        starCountView = videoView.findViewById(R.id.video_star_count);


        starIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserManager.isLoggedIn()) {
                    RouteNavigator.toLogin();
                    return;
                }

                // Nothing changes locally here; the icon and count are flipped in
                // onStarStatusChanged. A starred project sends unstar, any other sends star.
                boolean starred = isStarred(project);
                String pid = project.getPid();
                project.getStars();
                // Example: a starred project (status 1) sends the unstar path, and a project with
                // status 0 sends the star path.
                String starUrl = "/api/users/star";
                if (starred) {
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNSTAR", "source", "动感画册");
                    starUrl = "/api/users/unstar";
                } else {
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_STAR", "source", "动感画册");
                }
                presenter.starProject(pid, starUrl);
            }
        });

        final FrameLayout danmu = videoView.findViewById(R.id.video_danmu);
        final ImageView no_danmu = videoView.findViewById(R.id.video_no_danmu);
        final ImageView danmuIcon = videoView.findViewById(R.id.iv_video_danmu);
        danmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "VIDEO_DANMU_CLICK");
                // Switching off hides the barrage and saves false. Switching on saves true, shows
                // the barrage and reloads up to 100 comments for this project.
                if (danmuOpen) {
                    danmuIcon.setImageResource(R.mipmap.video_danmu_border_icon2);
                    danmuOpen = false;
                    PreferenceUtils.putBoolean("IS_VIDEO_DANMU_OPEN",danmuOpen);
                    barrageView.setVisibility(View.GONE);
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_DANMU_CLOSE", "source", "动感画册");

                } else {
                    danmuIcon.setImageResource(R.mipmap.video_danmu_border_icon1);
                    danmuOpen = true;
                    PreferenceUtils.putBoolean("IS_VIDEO_DANMU_OPEN",danmuOpen);
                    barrageView.setVisibility(View.VISIBLE);
                    loadComments(pid);
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_DANMU_OPEN", "source", "动感画册");
                }
            }
        });

        ImageView downloadIcon = videoView.findViewById(R.id.video_download_video);
        final TextView shareCountView = videoView.findViewById(R.id.video_share_count);
        downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "VIDEO_DOWNLOAD_CLICK");

                // The share dialog reports the new share count through its listener, and that
                // count is written into this item's share counter.
                VideoShareDialog dialog = new VideoShareDialog(getActivity(), new VideoShareDialog.ShareCountListener() {
                    @Override
                    public void onShareCountChanged(int count) {
                        shareCountView.setText(""+count);
                    }
                });
                dialog.setProject(project);
                // The cover is set only when the project has a video.
                if(project==null) return;
                Project.Video video = project.getVideo();
                if (video!=null) {
                    dialog.setShareCover(video.getCover_url());
                }
                dialog.show();
            }
        });

        LinearLayout ll_source = videoView.findViewById(R.id.ll_video_pic_source);
        ll_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static picture id is set before the sheet is created, so the sheet shows the
                // source of this project.
                PicSourceFragment.setPicId(pid);
                PicSourceFragment picSourceFragment = new PicSourceFragment();
                picSourceFragment.show(getFragmentManager(), "videoviewer");
            }
        });


        SeekBar progress = videoView.findViewById(R.id.video_progress);

        final ImageView notice = videoView.findViewById(R.id.video_notice);

        // follow status 1 and 2 both mean the author is followed
        if (pertain != null) {
            int status = pertain.getFollowStatus();
            int imgRes = R.mipmap.video_unnotice_icon;
            if (status==1 || status==2) {
                imgRes = R.mipmap.video_notice_icon;
            }
            notice.setImageResource(imgRes);
        }

        // The current status comes from currentProject's pertain, while the uid sent with the
        // request comes from the pertain captured at bind time.
        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentProject==null) {
                    return;
                }
                Project.Pertain pertain1 = currentProject.getPertain();
                if (pertain1 == null) {
                    return;
                }

                int status = pertain1.getFollowStatus();

                if (status == 1 || status == 2) {
                    if (!UserManager.isLoggedIn()) {
                        RouteNavigator.toLogin();
                        return;
                    }

                    // Unfollowing spins the icon to -360 degrees over one second and then shows
                    // the not-followed icon; the icon changes when the animation ends, whether or
                    // not the request succeeds.
                    notice.animate().rotation(-360).setDuration(1000).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            notice.setImageResource(R.mipmap.video_unnotice_icon);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });

                    if (pertain == null) return;
                    String followedId = pertain.getUid();

                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNFOLLOW", "source", "动感画册");
                    presenter.changeFollowStatus(followedId, "api/follow/unfollow");

                } else {
                    if (UserManager.isLoggedIn()) {

                        // The not-followed icon is set before the spin and replaced by the
                        // followed icon once the one-second rotation ends.
                        notice.setImageResource(R.mipmap.video_unnotice_icon);

                        notice.animate().rotation(360).setDuration(1000).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                notice.setImageResource(R.mipmap.video_notice_icon);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });

                        if (pertain == null) return;
                        String followedId = pertain.getUid();

                        AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_FOLLOW", "source", "动感画册");
                        presenter.changeFollowStatus(followedId, "api/follow/follow");
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }
        });

        // Opens the music tag screen only when the project has a template; the template id is
        // passed as a string.
        effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Project.Template template = project.getTemplate();
                if (template != null) {
                    AnalyticsHelper.trackEvent(EaseConstants.AppContext, "VIDEO_MUSIC_CLICK");
                    RouteNavigator.openMusicTag(String.valueOf(template.getTemplateid()));
                }
            }
        });



        TextView authorTag = videoView.findViewById(R.id.video_tag_author);
        authorTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "VIDEO_USER_TAG_CLICK");
                ActiveState activeState = new ActiveState();
                activeState.setShowUserCenter(true);
                EventBus.getDefault().post(activeState);
            }
        });

        TextView typeTag = videoView.findViewById(R.id.video_tag_type);
        typeTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tag is opened; a project with no tags ignores the tap.
                List<Tag> tags = project.getTags();
                if (tags != null && tags.size() > 0) {
                    String id = tags.get(0).getTid();
                    AnalyticsHelper.trackEvent(EaseConstants.AppContext, "VIDEO_HOT_TAG_CLICK");
                    RouteNavigator.openTag(id);
                }
            }
        });

        // Repointed here, so the toggle listener above and loadComments act on this item's barrage
        // view once they run.
        barrageView = videoView.findViewById(R.id.video_barrage);


        adapter.startRotateAnimation(effect);
        adapter.setSelectedView(musicName);

        // Applies the stored barrage setting to the new page; comments are requested only when
        // barrages are on.
        if (danmuOpen) {
            danmuIcon.setImageResource(R.mipmap.video_danmu_border_icon1);
            loadComments(pid);
            barrageView.setVisibility(View.VISIBLE);
        } else {
            danmuIcon.setImageResource(R.mipmap.video_danmu_border_icon2);
            barrageView.setVisibility(View.GONE);
        }
    }

    // the edit mode guide layer is shown only once
    private void showEditModeLayer() {
        // The flag is written as soon as the layer is shown, so later binds skip it; tapping the
        // layer hides it.
        boolean isShowEdit = PreferenceUtils.getBoolean("EDITMODE_VIDEO_LAYER",false);
        if (!isShowEdit) {
            if (editModeLayer == null) {
                ViewStub viewStub = (ViewStub) findChildView(R.id.editmode_video_stub_layout);
                editModeLayer = viewStub.inflate();
            }
            PreferenceUtils.putBoolean("EDITMODE_VIDEO_LAYER",true);
            editModeLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editModeLayer.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Requests page 1 with a size of 100. The result arrives in showVideoComment, which fills the
     * current barrageView.
     */
    private void loadComments(String pid) {
        commentParams = new WeakHashMap<>();
        commentParams.put("size",100);
        commentParams.put("page",1);
        commentParams.put("pid",pid);
        presenter.loadProjectComments(commentParams);
    }

    public static void setViewerPid(String id) {
        viewerPid = id;
    }

    /**
     * Returns with nothing played when the list is empty or the position lies past the loaded
     * projects. Otherwise it records the author for the user center, makes the project current and
     * binds the item.
     */
    private void playPosition(int position) {
        if (projects.size() == 0) {
            return;
        }
        if (position >= projects.size()) {
            return;
        }
        Project project = projects.get(position);
        Project.Pertain pertain = project.getPertain();
        if (pertain != null) {
            String uid = pertain.getUid();
            VideoUserCenterFragment.setUserId(uid);
        }
        currentProject = project;
        Project.Video video = project.getVideo();
        String videoUrl = null;
        if (video != null) {
            videoUrl = video.getVideo_url();
        }

        // The recycler's first attached child is taken as the item to bind, and the player is
        // placed in it.
        View videoView = mRecycler.getChildAt(0);
        currentItemView = videoView;
        bindItemViews(currentItemView, project);
        // move the shared player into the visible item
        FrameLayout videoContainer = videoView.findViewById(R.id.video_container);
        ViewParent parent = this.videoView.getParent();
        // A View can have only one parent, so the player is removed from the previous item before
        // it is added to this one.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(this.videoView);
        }
        // Index 0 puts the player under the container's other children, so the thumbnail and start
        // button drawn later cover it until onPlayStarted hides them.
        videoContainer.addView(this.videoView, 0);

        // The URL is routed through the proxy cache before it is played. A project without a video
        // moves the player but does not start it.
        if (videoUrl != null) {
            videoUrl = ProxyCacheManager.getInstance(getActivity()).getProxyUrl(videoUrl);

            this.videoView.setUrl(videoUrl);
            this.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
            this.videoView.start();
        }
    }

    /**
     * Only the presenter is detached here; view unbinding and player release happen in
     * onDestroy.
     */
    @Override
    protected void onLazyDestroyView() {
        super.onLazyDestroyView();

        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void onLazyPause() {
        super.onLazyPause();
        pausePlayer();
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        if (getUserVisibleHint()) {
            resumePlayer();
        }
    }

    /**
     * Acts only while the video is playing, so calling it twice does no harm.
     */
    public void pausePlayer() {
        if (videoView != null && videoController!=null && videoView.isPlaying()) {
            videoController.pause();
        }
    }

    /**
     * Acts only while the video is not playing, so a video that is already running is left alone.
     */
    public void resumePlayer() {
        if (videoView != null && videoController!=null && !videoView.isPlaying()) {
            videoController.resume();
        }
    }

    @Override
    public void showVideoComment(CommentBean bean) {
        List<BarrageItem> barrages = new ArrayList<>();
        List<CommentBean.Comment> comments = bean.getList();
        if (comments != null && comments.size() > 0) {
            int count = comments.size();
            for (int i=0;i<count;i++) {
                CommentBean.Comment comment = comments.get(i);
                String value = comment.getValue();
                BarrageItem barrageItem = new BarrageItem(value);
                barrageItem.setSelected(false);
                barrages.add(barrageItem);
            }
            if (barrageView!=null) {
                barrageView.setBarrages(barrages);
            }
        }
    }

    @Override
    public void showMoreVideos(ProjectVideoBean bean) {
        if (bean==null) {
            return;
        }
        finishRefreshing();
        List<Project> tmpProjects = bean.getList();
        if (tmpProjects == null || tmpProjects.size() <= 0) {

        } else {
            projects.addAll(tmpProjects);
            adapter.addProjects(tmpProjects);
        }
    }

    /**
     * Stores the filters read by refreshData and loadMore; showEditMode decides whether each bound
     * item shows the edit menu.
     */
    public void setFilters(String stars, String createMillionTime, String tid, String uid,boolean showEditMode) {
        this.starsFilter = stars;
        this.createTimeFilter = createMillionTime;
        this.tidFilter = tid;
        this.uidFilter = uid;
        this.showEditMode = showEditMode;
    }

    @Override
    public void onFollowStatusChanged(int status) {
        if (currentProject==null) {
            return;
        }
        Project.Pertain pertain = currentProject.getPertain();
        String uid = "";
        if (pertain !=null) {
            pertain.setFollowStatus(status);
            uid = pertain.getUid();
        }
        int msgResId = R.string.do_follow_desc;
        if (status !=1 && status != 2) {
            msgResId = R.string.cancel_follow_desc;
        }
        CommonUtils.showToastById(msgResId, false);
        KeyIndex keyIndex = new KeyIndex(uid,status);
        EventBus.getDefault().post(keyIndex);

    }

    @Override
    public void showVideos(ProjectVideoBean bean) {
        if (bean==null) {
            return;
        }
        finishRefreshing();
        List<Project> tmpProjects = bean.getList();
        if (tmpProjects == null || tmpProjects.size() <= 0) {

        } else {
            adapter.setProjects(tmpProjects);
            projects.addAll(tmpProjects);
        }
    }

    @Override
    public void onProjectDeleted() {
        // Reached after a deletion succeeds; the NameHolder carries the deleted pid.
        CommonUtils.showToast("作品删除成功",false);

        NameHolder nameHolder = new NameHolder();
        nameHolder.setPid(deletingPid);
        EventBus.getDefault().post(nameHolder);
    }

    /**
     * Sent as categoryId on later requests only when it is non-empty.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void onStarStatusChanged() {
        int starCount = currentProject.getStars();
        int msgResId;
        String pid = currentProject.getPid();
        boolean isStarred = isStarred(currentProject);
        if (isStarred) {
            starCount = starCount - 1;
            starIcon.setImageResource(R.mipmap.video_like_border_icon);
            starCountView.setText("" + (starCount));
            currentProject.setStarStatus(0);
            currentProject.setStars(starCount);
            msgResId = R.string.cancel_star_desc;
        } else {
            starCount = starCount + 1;
            starIcon.setImageResource(R.mipmap.video_like_border_select_icon);
            starCountView.setText("" + (starCount));
            currentProject.setStarStatus(1);
            currentProject.setStars(starCount);
            msgResId = R.string.do_star_desc;
        }
        CommonUtils.showToastById(msgResId,false);

        // Other screens receive the pid together with its new star status.
        NameSize nameSize = new NameSize(pid,currentProject.getStarStatus());
        EventBus.getDefault().post(nameSize);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            resumePlayer();
        } else {
            pausePlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder!=null) {
            unbinder.unbind();
        }

        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void noMoreData(int failCode, String failMsg) {
        if (failCode == 212) {
            finishRefreshing();
        }
    }

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        inflateRootView(R.layout.video_viewer_fragment_layout);
        initView();
    }
}
