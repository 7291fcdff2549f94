/*
 * Shows one project's detail page as a two-column list, with a bottom bar for comment, star,
 * collect and barrage actions, and a menu to report, block, edit or delete. Taps from the bottom
 * bar, the popup menu and the adapter's ResultCallback go to private helpers, which check login
 * and call HomeDetailPresenter. The presenter answers through the ProjectSocialView methods, which
 * change the shared infoBean, re-render it with adapter.setProjectInfo and post EventBus events.
 * initContent must run inflate, bind and initData in that order, because initData creates the
 * presenter before initViews sends requests. The "IS_OPEN_DANMU" preference controls barrage
 * loading and its bottom icon.
 */
package com.talrato.illustration.home.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrato.illustration.common.baseview.BaseFragment;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.FavoriteListBean;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.ProjectInfoBean;
import com.talrato.illustration.common.bean.Tag;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.danmu.ListBarrageView;
import com.talrato.illustration.common.dialog.AddBlackUserDialog;
import com.talrato.illustration.common.dialog.AddDetailCommentDialog;
import com.talrato.illustration.common.dialog.CustomTextViewDialogModify;
import com.talrato.illustration.common.dialog.ReportDialog;
import com.talrato.illustration.common.display.DensityUtils;
import com.talrato.illustration.common.event.HotCommentEntry;
import com.talrato.illustration.common.event.KeyIndex;
import com.talrato.illustration.common.event.LabelCount;
import com.talrato.illustration.common.event.NameHolder;
import com.talrato.illustration.common.event.NameSize;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.view.BottomCommentFragment;
import com.talrato.illustration.common.view.FavoritePersonFragment;
import com.talrato.illustration.common.widget.FoucsLayoutManager;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.ProjectInfoAdapter;
import com.talrato.illustration.home.bean.ProjectBean;
import com.talrato.illustration.home.ResultCallback;
import com.talrato.illustration.home.presenter.HomeDetailPresenter;
import com.talrato.illustration.home.view.ProjectSocialView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public class ProjectInfoFragment extends BaseFragment implements ProjectSocialView {
    /**
     * View fields are never assigned directly in this class; they are read after bindViews runs in
     * initContent, and several, such as mRvList and mCommentInput, are used without null checks.
     */
    ImageView                    mBack;
    TextView                     mTvTopCollect;
    TextView                     mTvLookCount;
    SmartRefreshLayout           mRefresh;
    RecyclerView                 mRvList;
    LinearLayout                 mLLBottom;
    TextView                     mCommentInput;
    ListBarrageView              mBarrageView;
    ImageView                    mIvShare;
    ImageView                    mStar;
    ImageView                    mCollect;
    ImageView                    mDanmu;
    private ProjectInfoAdapter   adapter;
    private HomeDetailPresenter  presenter;
    private ResultCallback       callback;
    /**
     * Set by the layout manager's child listener when the child with id ll_content is laid out,
     * then read by the scroll listener to decide barrage visibility.
     */
    private View                 starContent;
    private View                 contentView;
    /**
     * Holds the most recent menu popup so menuClickListener can dismiss it after a row is tapped.
     */
    private PopupWindow          popupWindow;
    /**
     * Comma-joined tag ids built in loadRelatedProjects and reused by loadMoreProjects, so later
     * pages use the same filter; tags "5" and "9" give "5,9," with a trailing comma.
     */
    private String               tagIds;
    private Project              project;
    /**
     * Single model handed to the adapter; every presenter callback changes it and then passes it
     * to setProjectInfo again to refresh the list.
     */
    private ProjectInfoBean      infoBean;
    /**
     * Number of cover images, set in initData after initViews; the scroll listener uses it to
     * decide which positions are image rows for the page counter.
     */
    private int                  imageCount;
    /**
     * Related-projects page; loadRelatedProjects resets it to 1 and loadMoreProjects increments it
     * before each request.
     */
    private int                  page = 1;
    private WeakHashMap<String, Object> params;
    private Unbinder unbinder;
    /**
     * Last value given to setUserVisibleHint; showCommentItem needs it to fill the barrage, and
     * onResume needs it to restart video.
     */
    private boolean  visible;
    /**
     * Set only at the end of initContent, so setUserVisibleHint does not start a barrage load
     * before the presenter and project exist.
     */
    private boolean  viewCreated   = false;
    /**
     * Becomes true once comments are fed into the barrage; callers then skip loadBarrage, and
     * showCommentItem ignores later results.
     */
    private boolean  barrageLoaded = false;
    /**
     * Computed by checkOwner before the adapter is built, because the adapter constructor receives
     * it; bindMenuItems also reads it.
     */
    private boolean  isOwner       = false;

    /**
     * Only load-more does any work, because initViews disables pull-to-refresh on mRefresh.
     */
    private SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {

        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMoreProjects();
        }
    };

    /**
     * Shared by all four menu rows; the popup is dismissed before the null-project check, so the
     * menu still closes when there is no project.
     */
    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            if (null == project) {
                return;
            }
            int id = v.getId();
            // The ids are tested with separate ifs, but a view has only one id, so at most one
            // branch runs per tap.
            if (id == R.id.rl_report) {
                // 举报
                String pid = project.getPid();
                showReportDialog(pid);
            }
            if (id == R.id.rl_black) {
                // 放入黑名单
                Project.Pertain pertain = project.getPertain();
                if (null != pertain) {
                    String uid = pertain.getUid();
                    showBlackUserDialog(uid);
                }
            }
            if (id == R.id.rl_edit) {
                int type = project.getType();
                // Types 1 and 2 open openPublishProjects; any other type opens
                // openPublishVideoProjects.
                if (type == 1 || type == 2) {
                    RouteNavigator.openPublishProjects(project);
                } else {
                    RouteNavigator.openPublishVideoProjects(project);
                }
            }
            if (id == R.id.rl_delete) {
                // 删除
                String pid = project.getPid();
                confirmDelete(pid);
            }
        }
    };

    /**
     * The arguments must hold a Parcelable under "project", which initData reads; initViews
     * dereferences that project.
     */
    public static ProjectInfoFragment newInstance(Bundle args) {
        ProjectInfoFragment fragment = new ProjectInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Routes item taps from the adapter to the fragment's helpers; it must run before the adapter
     * is built, because the adapter constructor takes this callback.
     */
    private void initCallback() {
        callback = new ResultCallback() {
            @Override
            public void onFollowClicked() {
                toggleFollow();
            }

            @Override
            public void onCommentsClicked(String postId, String uid) {
                // BottomCommentFragment receives its target post and user through static setters,
                // so they are set right before a new instance is shown.
                BottomCommentFragment.setTargetId(postId);
                BottomCommentFragment.setCurrentUserId(uid);
                new BottomCommentFragment().show(getFragmentManager(), "tag");
            }

            @Override
            public void onStarClicked(String pid) {
                star(pid);
            }

            @Override
            public void onUnstarClicked(String pid) {
                unstar(pid);
            }

            @Override
            public void onLikersClicked(String pid) {
                new FavoritePersonFragment(pid).show(getFragmentManager(), "favorite");
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "DETAIL_ZAN_LIST_CLICK");
            }

            @Override
            public void onMoreClicked(View btnActionMore) {
                showMenu(btnActionMore);
            }
        };
    }

    public ImageView getShareImageView() {
        return mIvShare;
    }

    private void initViews() {
        // checkOwner and initCallback run first because both of their results are passed into the
        // ProjectInfoAdapter constructor below.
        checkOwner();
        initCallback();
        mRvList.setHasFixedSize(true);

        // Two-column vertical staggered grid; with GAP_HANDLING_NONE, span assignments are instead
        // invalidated whenever the scroll state changes.
        FoucsLayoutManager foucsLayoutManager = new FoucsLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        foucsLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        foucsLayoutManager.setOnChildViewListener(new FoucsLayoutManager.OnChildViewListener() {
            @Override
            public void onChildView(View view) {
                if (view.getId() == R.id.ll_content) {
                    contentView = view;
                    starContent = view.findViewById(R.id.rl_star_content);
                }
            }
        });
        mRvList.setLayoutManager(foucsLayoutManager);
        // Item animations are off, so the frequent setProjectInfo refreshes rebind items without
        // animating.
        mRvList.setItemAnimator(null);
        adapter = new ProjectInfoAdapter(getContext(), callback, isOwner);
        mRvList.setAdapter(adapter);

        mRefresh.setOnMultiPurposeListener(refreshListener);
        mRefresh.setEnableRefresh(false);
        // The model is created and bound before the favorites and related requests go out, so
        // their callbacks always have an infoBean to fill.
        infoBean = new ProjectInfoBean();
        infoBean.setProject(project);
        adapter.setProjectInfo(infoBean);

        updateBottomIcons();

        initBottomListeners();

        // Favorites and related projects are requested one after the other without waiting; the
        // results arrive separately in showFavorites and showRelatedProjects.
        loadFavoriteUsers();

        loadRelatedProjects();

        // 滚动监听
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] first = layoutManager.findFirstVisibleItemPositions(new int[layoutManager.getSpanCount()]);
                // Takes the largest first-visible position across the spans; with spans showing
                // [3, 4], the counter uses 4.
                int firstPosition = findMax(first);
                // Scrolling down hides the top collect label; from then on the page counter can
                // appear in its place.
                if (dy > 0) {
                    if (mTvTopCollect.getVisibility() == View.VISIBLE) {
                        mTvTopCollect.setVisibility(View.GONE);
                    }
                }
                if (mTvTopCollect.getVisibility() == View.GONE) {
                    if (project.getType() == 1 || project.getType() == 2) {
                        // Positions below imageCount count as image rows; for example, imageCount
                        // 5 and firstPosition 2 show "3/5", while position 5 or later hides the
                        // counter.
                        if (firstPosition <= imageCount - 1) {
                            mTvLookCount.setVisibility(View.VISIBLE);
                            mTvLookCount.setText((firstPosition + 1) + "/" + imageCount);
                        } else {
                            mTvLookCount.setVisibility(View.GONE);
                        }
                    } else {
                        mTvLookCount.setVisibility(View.GONE);
                    }
                }
                // If both views exist, contentView's position overwrites starContent's in the same
                // array, so only contentView's y decides the result.
                int[] location = new int[2];
                if (null != starContent) {
                    starContent.getLocationOnScreen(location);
                }
                if (null != contentView) {
                    contentView.getLocationOnScreen(location);
                    int y = location[1];
                    // 内容区域位于屏幕下半部时显示弹幕
                    if (y > 0 && y > CommonUtils.getScreenHeight() / 2) {
                        mBarrageView.setVisibility(View.VISIBLE);
                    } else {
                        mBarrageView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView
                        .getLayoutManager();
                // Re-spreads items across the columns after each scroll state change, since gap
                // handling is turned off above.
                layoutManager.invalidateSpanAssignments();
            }
        });
    }

    /**
     * Marks the viewer as owner when the logged-in uid matches the project's pertain uid; a
     * missing pertain yields "", which never matches a non-empty uid, and a logged-out user is
     * never owner.
     */
    private void checkOwner() {
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        if (null != userInfo) {
            String uid = userInfo.getUid();
            Project.Pertain pertain = project.getPertain();
            String owner = null != pertain ? pertain.getUid() : "";

            if (!TextUtils.isEmpty(uid)) {
                if (uid.equals(owner)) {
                    isOwner = true;
                }
            }
        }
    }

    /**
     * Unlike the first page, this request also sends type "1" and pos "1", with the same pid, tag
     * filter and page size of 20.
     */
    private void loadMoreProjects() {
        page++;
        params = new WeakHashMap<>();
        params.put("pid", project.getPid());
        params.put("tidListStr", tagIds);
        params.put("size", 20);
        params.put("page", page);
        params.put("type", "1");
        params.put("pos", "1");
        presenter.loadMoreRelatedProjects(params);
    }

    /**
     * Tags that are null or have an empty tid are skipped when building tagIds; if there are no
     * tags, an empty filter is sent.
     */
    private void loadRelatedProjects() {
        tagIds = "";
        List<Tag> tagList = project.getTags();
        if (tagList != null && tagList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < tagList.size(); i++) {
                if (tagList.get(i) != null && !TextUtils.isEmpty(tagList.get(i).getTid())) {
                    stringBuffer.append(tagList.get(i).getTid() + ",");
                }
            }
            tagIds = stringBuffer.toString();
        }
        page = 1;
        params = new WeakHashMap<>();
        params.put("pid", project.getPid());
        params.put("tidListStr", tagIds);
        params.put("size", 20);
        params.put("page", page);
        presenter.loadRelatedProjects(params);
    }

    private void initData() {
        // The presenter is created and attached before the project is read and initViews runs,
        // because initViews immediately sends favorite and related requests through it.
        presenter = new HomeDetailPresenter();
        presenter.attachView(this);

        project = getArguments().getParcelable("project");
        initViews();
        // Sizes the share image from the first cover image; if there is no cover or no images,
        // imageCount stays 0 and no counter is shown.
        if (project != null && null != project.getCover() && null != project.getCover().getImages()) {
            imageCount = project.getCover().getImages().size();
            if (imageCount > 0) {
                Image image = project.getCover().getImages().get(0);
                final ViewGroup.LayoutParams lp = mIvShare.getLayoutParams();
                float height = image.getHeight();
                float width = image.getWidth();
                // A zero or negative dimension falls back to 1x1, so the ratio becomes 1 and the
                // image is shown square.
                if (height <= 0 || width <= 0) {
                    height = width = 1;
                }
                float rate = height / width;
                // For example, on a 1080-wide screen with an image 800 wide and 1200 high, the
                // ratio is 1.5 and the height becomes 1620; type 3 uses a fixed 500dp instead.
                lp.width = CommonUtils.getScreenWidth();
                if (project.getType() == 3) {
                    lp.height = CommonUtils.dp2px(500);
                } else {
                    lp.height = (int) ((float) lp.width * rate);
                    // Truncating to int can give 0 for a very wide image, so the height falls back
                    // to the width.
                    if (lp.height <= 0) {
                        lp.height = lp.width;
                    }
                }
                mIvShare.setLayoutParams(lp);
                ImageLoader.loadImage(getActivity(), image.getImage_url(), mIvShare);
            }
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Comments for the barrage are requested at creation if the preference is on;
        // showCommentItem still needs visible to be true before it uses them.
        boolean isOpened = PreferenceUtils.getBoolean("IS_OPEN_DANMU", false);
        if (isOpened && !barrageLoaded) {
            loadBarrage();
        }
        // 已收藏显示收藏按钮
        if (project != null && project.getLikeStatus() == 1) {
            mTvTopCollect.setVisibility(View.VISIBLE);
            mTvLookCount.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        unbinder = ButterKnife.bind(this, getRootView());
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        inflateRootView(R.layout.fragment_project_info);
        bindViews();
        initData();
        viewCreated = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (adapter != null) {
            adapter.releaseVideo();
        }
        if (mBarrageView != null) {
            mBarrageView.cancelAnimations();
        }
    }

    @Override
    public void showCommentItem(CommentBean commentBean) {
        if (commentBean != null && commentBean.getList() != null && commentBean.getList().size() != 0) {
            if (null != mBarrageView && visible && !barrageLoaded) {
                mBarrageView.setData(commentBean.getList());
                barrageLoaded = true;
                mBarrageView.showNext();
            }
        }
    }

    @Override
    public void showRelatedProjects(ProjectBean projectBean) {
        if (projectBean != null) {
            List<Project> projects = projectBean.getList();
            if (projects != null && projects.size() > 0) {
                infoBean.setRecommnedProject(projects);
                adapter.setProjectInfo(infoBean);
            }
        }
    }

    @Override
    public void showReportSuccess() {
        CommonUtils.showToastById(R.string.do_report_suc, false);
    }

    @Override
    public void appendRelatedProjects(ProjectBean projectBean) {
        finishRefresh();
        if (projectBean != null) {
            List<Project> projects = projectBean.getList();
            if (projects != null && projects.size() > 0) {
                List<Project> recommnedProject = infoBean.getRecommnedProject();
                if (recommnedProject != null) {
                    recommnedProject.addAll(projects);
                }
                adapter.setProjectInfo(infoBean);
            }
        }
    }

    @Override
    public void onProjectDeleted() {
        CommonUtils.showToast("作品删除成功", false);
        NameHolder nameHolder = new NameHolder();
        nameHolder.setPid(project.getPid());

        EventBus.getDefault().post(nameHolder);

        getActivity().finish();
    }

    /**
     * mRefresh can be null here because presenter callbacks may arrive after the views are
     * unbound.
     */
    private void finishRefresh() {
        if (null == mRefresh) {
            return;
        }
        mRefresh.finishLoadMore();
    }

    @Override
    public void onUserBlacklisted() {
        if (infoBean != null && infoBean.getProject() != null && infoBean.getProject().getPertain() != null) {
            CommonUtils.showToast("你已将用户" + infoBean.getProject().getPertain().getNickname() + "放入黑名单", false);
        }
    }

    @Override
    public void showFavorites(FavoriteListBean favoriteListBean) {
        if (null == favoriteListBean) {
            return;
        }
        List<FavoriteListBean.FavouriteList> favouriteLsit = favoriteListBean.getList();
        if (favouriteLsit != null) {
            if (favouriteLsit.size() > 0) {
                infoBean.setLikeUser(favouriteLsit);
                if (adapter != null) {
                    adapter.setProjectInfo(infoBean);
                }
            }
        }
    }

    @Override
    public void showCommentAdded(String commentMessage, String response) {
        if (infoBean == null || infoBean.getProject() == null) {
            return;
        }
        // 清空评论
        if (null != mCommentInput) {
            mCommentInput.setText("");
        }

        Project project = infoBean.getProject();
        int totalPage = 0;
        // The number of image rows comes before the following content; a type 3 project counts as
        // one row, so with 3 cover images the list scrolls to position 3.
        if (project.getType() == 3) {
            totalPage = 1;
        } else if (project.getCover() != null && project.getCover().getImages() != null) {
            totalPage = project.getCover().getImages().size();
        }
        if (totalPage != 0 && null != mRvList) {
            mRvList.scrollToPosition(totalPage);
            FoucsLayoutManager foucsLayoutManager = (FoucsLayoutManager) mRvList.getLayoutManager();
            // Setting the offset to 0 puts the target item's top at the top of the list, not just
            // anywhere on screen.
            foucsLayoutManager.scrollToPositionWithOffset(totalPage, 0);
        }
        Project.HotComment hotComment = new Project.HotComment();
        hotComment.setValue(commentMessage);
        hotComment.setDate(1);

        Project.Pertain pertain = new Project.Pertain();
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            pertain.setNickname(userInfo.getNickname());
            pertain.setAvatar_url(userInfo.getAvatar_url());
            pertain.setUid(userInfo.getUid());
            pertain.setHeadPictureFrameUrl(userInfo.getHeadPictureFrameUrl());
        }

        hotComment.setPertain(pertain);
        project.setHotComment(hotComment);

        project.setComments(project.getComments() + 1);
        if (adapter != null) {
            adapter.setProjectInfo(infoBean);
        }

        // 评论添加成功，发送热评更新事件
        HotCommentEntry hotCommentEntry = new HotCommentEntry(project.getPid(), project.getHotComment(), project.getComments());
        EventBus.getDefault().post(hotCommentEntry);
    }

    @Override
    public void showFollowState(int status) {
        if (infoBean == null || infoBean.getProject() == null) {
            return;
        }
        Project.Pertain pertain = infoBean.getProject().getPertain();
        String uid = "";
        if (pertain != null) {
            pertain.setFollowStatus(status);
            uid = pertain.getUid();
            int followCount = pertain.getFansCount();
            if (status == 1 || status == 2) {
                // 粉丝数+1
                followCount += 1;
                pertain.setFansCount(followCount);
            } else {
                if (followCount >= 1) {
                    // 粉丝数-1
                    followCount -= 1;
                    pertain.setFansCount(followCount);
                }
            }
        }
        if (adapter != null) {
            adapter.setProjectInfo(infoBean);
        }
        // 关注取消关注，告诉其他人
        int mFollowText = (status == 1 || status == 2) ? R.string.do_follow_desc : R.string.cancel_follow_desc;
        CommonUtils.showToastById(mFollowText, false);

        KeyIndex keyIndex = new KeyIndex(uid, status);
        EventBus.getDefault().post(keyIndex);
    }

    @Override
    public void onStarToggled() {
        if (infoBean != null && infoBean.getProject() != null) {
            Project project = infoBean.getProject();
            int stars = project.getStars();
            int starStatus = project.getStarStatus();
            int mStarText;
            if (starStatus == 1) {
                project.setStarStatus(0);
                mStarText = R.string.cancel_star_desc;
                project.setStars(stars - 1);
            } else {
                project.setStarStatus(1);
                mStarText = R.string.do_star_desc;
                project.setStars(stars + 1);
            }
            CommonUtils.showToastById(mStarText, false);

            List<FavoriteListBean.FavouriteList> favouriteLsit = infoBean.getLikeUser();
            UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
            if (null != userInfo) {
                String nickname = userInfo.getNickname();
                String uid = userInfo.getUid();
                String avatarUrl = userInfo.getAvatar_url();
                FavoriteListBean.FavouriteList favorite = new FavoriteListBean.FavouriteList();
                favorite.setAuthorName(nickname);
                // Long.valueOf needs the user's uid to be numeric text, or it throws
                // NumberFormatException.
                favorite.setAuthorId(Long.valueOf(uid));
                favorite.setAuthorAvatar(avatarUrl);

                // 按切换前的状态更新点赞用户列表
                if (favouriteLsit != null) {
                    if (starStatus == 1) {
                        favouriteLsit = removeFavouriteUser(favouriteLsit, uid);
                    } else {
                        favouriteLsit.add(0, favorite);
                    }
                } else {
                    // With no loaded list and the status before the change at 1, there is nothing
                    // to remove, so the list stays null.
                    if (starStatus != 1) {
                        favouriteLsit = new ArrayList<>();
                        favouriteLsit.add(0, favorite);
                        infoBean.setLikeUser(favouriteLsit);
                    }
                }
            }

            // Bottom icons are refreshed only when the adapter exists, together with the list.
            if (adapter != null) {
                updateBottomIcons();
                adapter.setProjectInfo(infoBean);
            }

            // 发送 star 状态变化事件
            NameSize nameSize = new NameSize(project.getPid(), project.getStarStatus());
            EventBus.getDefault().post(nameSize);
        }
    }

    /**
     * Removes every entry whose authorId, turned into a String, equals uid; an empty or null uid
     * removes nothing, and the same list, changed in place, is returned.
     */
    private List<FavoriteListBean.FavouriteList> removeFavouriteUser(List<FavoriteListBean.FavouriteList> favouriteLsit, String uid) {
        Iterator<FavoriteListBean.FavouriteList> iterator = favouriteLsit.iterator();
        while (iterator.hasNext()) {
            String authorId = String.valueOf(iterator.next().getAuthorId());
            if (!TextUtils.isEmpty(uid)) {
                if (uid.equals(authorId)) {
                    iterator.remove();
                }
            }
        }
        return favouriteLsit;
    }

    @Override
    public void onLikeToggled() {
        if (this.infoBean == null || this.infoBean.getProject() == null) {
            return;
        }

        Project project = infoBean.getProject();
        int mCollectText = 0;
        int likeStatus = project.getLikeStatus();
        int likes = project.getLikes();
        if (likeStatus == 1) {
            project.setLikeStatus(0);
            mCollectText = R.string.cancel_collect_desc;
            project.setLikes(likes - 1);
        } else {
            project.setLikeStatus(1);
            mCollectText = R.string.do_collect_desc;
            project.setLikes(likes + 1);
        }
        CommonUtils.showToastById(mCollectText, false);
        updateBottomIcons();

        if (adapter != null) {
            adapter.setProjectInfo(infoBean);
        }

        // 发送收藏状态变化事件
        LabelCount labelCount = new LabelCount(project.getPid(), project.getLikeStatus());
        EventBus.getDefault().post(labelCount);
    }

    /**
     * The right button cancels and the left button confirms; the stored access token is sent only
     * if one exists, and success arrives in onProjectDeleted.
     */
    private void confirmDelete(final String pid) {
        final CustomTextViewDialogModify dialog = new CustomTextViewDialogModify(getActivity(), false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContent("是否删除作品?");
        dialog.setRightButtonText("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.setLeftButtonText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accessToken = PreferenceUtils.getString("access_token", null);

                WeakHashMap<String, Object> params = new WeakHashMap<>();
                params.put("pid", pid);
                if (accessToken != null) {
                    params.put("access_token", accessToken);
                }
                if (presenter != null) {
                    presenter.deleteProject(params);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;

        if (isVisibleToUser && viewCreated) {
            if (adapter != null) {
                adapter.resumeVideo();
            }
            boolean isOpened = PreferenceUtils.getBoolean("IS_OPEN_DANMU", false);
            if (isOpened && !barrageLoaded) {
                loadBarrage();
            }
        } else {
            if (adapter != null) {
                adapter.pauseVideo();
            }
            if (mBarrageView != null) {
                mBarrageView.pause();
            }
        }
    }

    @Override
    public void handleAction(int action, String errorMsg) {
        finishRefresh();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Needs a non-empty array, since it starts from first[0]; here it gets one entry per span,
     * which is two.
     */
    private int findMax(int[] first) {
        int max = first[0];
        for (int number : first) {
            if (number > max)
                max = number;
        }
        return max;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.releaseVideo();
        }
        if (mBarrageView != null) {
            mBarrageView.cancelAnimations();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.pauseVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only while the page is visible; the post delays the resume until after the
        // list's next layout pass.
        if (adapter != null && visible) {
            mRvList.post(() -> adapter.resumeVideo());
        }
    }

    /**
     * Builds a new menu popup on each tap, 120dp high and as wide as its content, dropped 5dp
     * upward over the anchor; it is outside-touchable and focusable, with a transparent
     * background.
     */
    private void showMenu(final View anchor) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_project_info_menu, null);
        bindMenuItems(view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(getActivity(), 120), true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(anchor, 0, DensityUtils.dp2px(getActivity(), -5));
    }

    /**
     * All four rows share menuClickListener; for the owner only edit and delete are shown, and for
     * anyone else the rows keep the visibility set in the layout.
     */
    private void bindMenuItems(View view) {
        View rl_report = view.findViewById(R.id.rl_report);
        View rl_black = view.findViewById(R.id.rl_black);
        View rl_edit = view.findViewById(R.id.rl_edit);
        View rl_delete = view.findViewById(R.id.rl_delete);
        rl_report.setOnClickListener(menuClickListener);
        rl_black.setOnClickListener(menuClickListener);
        rl_edit.setOnClickListener(menuClickListener);
        rl_delete.setOnClickListener(menuClickListener);
        // 作者本人只显示编辑和删除
        if (isOwner) {
            rl_edit.setVisibility(View.VISIBLE);
            rl_delete.setVisibility(View.VISIBLE);
            rl_report.setVisibility(View.GONE);
            rl_black.setVisibility(View.GONE);
        }
    }

    /**
     * Reads infoBean's project, so it must run only after initViews has set that model; a status
     * of 1 shows the selected icon, and the barrage icon follows the preference.
     */
    private void updateBottomIcons() {
        if (null == mLLBottom) {
            return;
        }
        Project project = infoBean.getProject();
        int starStatus = project.getStarStatus();
        int likeStatus = project.getLikeStatus();
        if (starStatus == 1) {
            mStar.setImageResource(R.mipmap.bottom_star_select);
        } else {
            mStar.setImageResource(R.mipmap.bottom_star_unselect);
        }
        if (likeStatus == 1) {
            mCollect.setImageResource(R.mipmap.bottom_collect_select);
        } else {
            mCollect.setImageResource(R.mipmap.bottom_collect_unselect);
        }
        boolean isOpened = PreferenceUtils.getBoolean("IS_OPEN_DANMU", false);
        if (isOpened) {
            mDanmu.setImageResource(R.mipmap.bottom_danmu_select);
        } else {
            mDanmu.setImageResource(R.mipmap.bottom_danmu_unselect);
        }
    }

    private void initBottomListeners() {
        if (null != mLLBottom) {
            mLLBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击评论区域不响应，拦截空白区域事件
                }
            });
        }
        // Opens the comment dialog seeded with the current draft and logs the tap.
        mCommentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog();
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "DETAIL_COMMENT_EDIT_CLICK");
            }
        });
        mStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleStar();
            }
        });
        mCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        });
        mDanmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDanmu();
            }
        });

    }

    /**
     * Follow statuses 1 and 2 both count as followed; a project without owner info counts as not
     * followed.
     */
    private boolean isFollowed(Project project) {
        boolean isFollowed = false;
        Project.Pertain pertain = project.getPertain();
        if (pertain == null) {
            return isFollowed;
        }
        int isFollowStatus = pertain.getFollowStatus();
        if (isFollowStatus == 1 || isFollowStatus == 2) {
            isFollowed = true;
        }
        return isFollowed;
    }

    /**
     * Requests the first 20 likers for the project shown in infoBean.
     */
    private void loadFavoriteUsers() {
        String pid = infoBean.getProject().getPid();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("size", 20);
        params.put("page", 1);
        params.put("pid", pid);
        presenter.loadFavorites(params);
    }

    /**
     * The draft in mCommentInput is pre-filled into the dialog and written back on dismiss, so
     * unsent text survives; showCommentAdded clears it after a comment is posted.
     */
    private void showCommentDialog() {

        AddDetailCommentDialog dialog = new AddDetailCommentDialog(getActivity(), new AddDetailCommentDialog.DetailCommentSubmitListener() {
            @Override
            public void onCommentSubmit(String comment) {
                // Login is checked when the comment is submitted, not when the dialog opens, so a
                // logged-out user can type before being sent to login.
                if (UserManager.isLoggedIn()) {
                    if (null == project) {
                        return;
                    }
                    String pid = project.getPid();
                    presenter.addComment(pid, comment, "/api/comment/addComment");
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_COMMENT", "source", "详情页");
                } else {
                    RouteNavigator.toLogin();
                }
            }
        });
        String inputContent = mCommentInput.getText().toString();
        if (!TextUtils.isEmpty(inputContent)) {
            dialog.setInitialText(inputContent);
        }
        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                String text = dialog.getInputText();
                mCommentInput.setText(text);
            }
        });
    }

    /**
     * Chooses unstar or star from the project's current status; the presenter's reply then flips
     * the local state in onStarToggled.
     */
    private void toggleStar() {
        if (null == project) {
            return;
        }
        int starStatus = project.getStarStatus();
        String pid = project.getPid();
        if (starStatus == 1) {
            unstar(pid);
        } else {
            star(pid);
        }
    }

    /**
     * Chooses uncollect or collect from the like status; the reply is handled in onLikeToggled.
     */
    private void toggleCollect() {
        if (null == project) {
            return;
        }
        int likeStatus = project.getLikeStatus();
        String pid = project.getPid();
        if (likeStatus == 1) {
            uncollect(pid);
        } else {
            collect(pid);
        }
    }

    /**
     * Flips the shared barrage preference, logs which way it went and refreshes the icon; comments
     * are requested only when it is being turned on.
     */
    private void toggleDanmu() {
        boolean isOpened = PreferenceUtils.getBoolean("IS_OPEN_DANMU", false);
        if (isOpened) {
            AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_DANMU_CLOSE", "source", "详情页");
        } else {
            AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_DANMU_OPEN", "source", "详情页");
        }
        PreferenceUtils.putBoolean("IS_OPEN_DANMU", !isOpened);
        updateBottomIcons();
        if (!isOpened) {
            loadBarrage();
        }
    }

    /**
     * Requests the first 100 comments with sort 1 as barrage data; if the barrage is already
     * loaded, showCommentItem ignores the response.
     */
    private void loadBarrage() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("size", 100);
        params.put("page", 1);
        params.put("pid", project.getPid());
        params.put("sort", 1);
        presenter.loadComments(params);
    }

    /**
     * Follows or unfollows from the current follow status; nothing happens when the project has no
     * owner info.
     */
    private void toggleFollow() {
        boolean isFollow = isFollowed(project);
        Project.Pertain pertain = project.getPertain();
        if (null != pertain) {
            String uid = pertain.getUid();
            if (isFollow) {
                unfollow(uid);
            } else {
                follow(uid);
            }
        }
    }

    /**
     * Login is checked only after the user confirms; success is reported in onUserBlacklisted.
     */
    private void showBlackUserDialog(final String uid) {
        new AddBlackUserDialog(getActivity(), new AddBlackUserDialog.BlackUserListener() {
            @Override
            public void onConfirm() {
                WeakHashMap<String, Object> param = new WeakHashMap<String, Object>();
                param.put("blackUserId", uid);
                if (presenter != null) {
                    if (UserManager.isLoggedIn()) {
                        presenter.addToBlacklist(param, "/api/users/addBlackList");
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }
        }).show();
    }

    /**
     * Sends the project id with the selected reason; success is reported in showReportSuccess.
     */
    private void showReportDialog(final String pid) {
        new ReportDialog(getActivity(), new ReportDialog.ReasonListener() {
            @Override
            public void onReasonSelected(String reason) {
                WeakHashMap<String, Object> param = new WeakHashMap<String, Object>();
                param.put("resourceId", pid);
                param.put("reportMsg", reason);
                if (presenter != null) {
                    if (UserManager.isLoggedIn()) {
                        presenter.reportProject(param, "/api/users/report");
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            }
        }).show();
    }

    /**
     * Star and unstar call the same presenter method with different endpoints; without a presenter
     * nothing happens, and without login the user is sent to login.
     */
    private void star(String pid) {
        if (presenter != null) {
            if (UserManager.isLoggedIn()) {
                AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_STAR", "source", "详情页");
                presenter.toggleStar(pid, "/api/users/star");
            } else {
                RouteNavigator.toLogin();
            }
        }
    }

    private void unstar(String pid) {
        if (presenter != null) {
            if (UserManager.isLoggedIn()) {
                AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNSTAR", "source", "详情页");
                presenter.toggleStar(pid, "/api/users/unstar");
            } else {
                RouteNavigator.toLogin();
            }
        }
    }

    /**
     * Collect and uncollect both call toggleLike with their own endpoint, logging the action
     * first.
     */
    private void collect(String pid) {
        if (presenter != null) {
            if (UserManager.isLoggedIn()) {
                AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_COLLECT", "source", "详情页");
                presenter.toggleLike(pid, "/api/users/like");
            } else {
                RouteNavigator.toLogin();
            }
        }
    }

    private void uncollect(String pid) {
        if (presenter != null) {
            if (UserManager.isLoggedIn()) {
                AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNCOLLECT", "source", "详情页");
                presenter.toggleLike(pid, "/api/users/unlike");
            } else {
                RouteNavigator.toLogin();
            }
        }
    }

    /**
     * Follow and unfollow both call followUser; the reply's status is applied in showFollowState.
     */
    private void follow(String uid) {
        if (presenter != null) {
            if (UserManager.isLoggedIn()) {
                AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_FOLLOW", "source", "详情页");
                presenter.followUser(uid, "api/follow/follow");
            } else {
                RouteNavigator.toLogin();
            }
        }
    }

    private void unfollow(String uid) {
        if (presenter != null) {
            if (UserManager.isLoggedIn()) {
                AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNFOLLOW", "source", "详情页");
                presenter.followUser(uid, "api/follow/unfollow");
            } else {
                RouteNavigator.toLogin();
            }
        }
    }
}
