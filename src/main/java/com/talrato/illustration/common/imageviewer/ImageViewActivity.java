/*
 * Full-screen pager that shows the images of a sequence of projects one after another, requested
 * from ProjectPresenter in pages of size 10 starting at the routed imagePid. Each showProjectImage
 * response is filtered, flattened into one ImageViewCover per image and appended to imageCovers,
 * which backs the pager, while its projects go into projectCache so the page listener can find and
 * bind the project that owns the visible image. bindProject fills the overlay (author, counters,
 * tags, follow button, danmu) and wires its buttons to presenter requests; the ProjectDetailView
 * callbacks then update the bound project and views and post EventBus events. Landing on the first
 * image of the last loaded project requests the next page, and onDestroy reports a bucket of how
 * many images were browsed.
 */
package com.talrato.illustration.common.imageviewer;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.ProjectImageBean;
import com.talrato.illustration.common.bean.Tag;
import com.talrato.illustration.common.danmu.BarrageItem;
import com.talrato.illustration.common.danmu.BarrageView;
import com.talrato.illustration.common.dialog.CustomTextViewDialogModify;
import com.talrato.illustration.common.dialog.EditAndDeleteDialog;
import com.talrato.illustration.common.dialog.VideoShareDialog;
import com.talrato.illustration.common.event.LabelCount;
import com.talrato.illustration.common.event.KeyIndex;
import com.talrato.illustration.common.event.Marker;
import com.talrato.illustration.common.event.NameHolder;
import com.talrato.illustration.common.event.NameSize;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.presenter.ProjectPresenter;
import com.talrato.illustration.common.callback.ProjectDetailView;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.view.BottomCommentFragment;
import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.view.FlowGroupView;
import com.talrato.illustration.common.manager.AppConfigManager;
import com.talrato.illustration.easeui.EaseConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/common/imageviewer")
public class ImageViewActivity extends BKBaseFragmentActivity implements ProjectDetailView {

    /**
     * Bucket name last sent by reportBrowseSize; it is assigned only when the screen is destroyed.
     */
    private String sizeCategory;

    @Override
    public void onProjectDeleted() {
        CommonUtils.showToast("作品删除成功", false);
        NameHolder event = new NameHolder();
        event.setPid(currentPid);
        EventBus.getDefault().post(event);
        this.finish();
    }

    @Override
    public void onStarStatusChanged() {
        // starTarget is the project whose star button was last clicked and is not cleared
        // afterwards, so currentProject is used only before any star click on this screen.
        Project project = (starTarget != null) ? starTarget : currentProject;
        // Views are touched only when that project is still the bound one; otherwise only the
        // model changes, and bindProject shows the new count when it is bound again.
        boolean shown = project == currentProject;
        // The direction follows the status before the response: status 1 means this response undid
        // a star, so the count drops by one; e.g. 12 stars with status 1 become 11 with status 0.
        boolean needCancel = isStarred(project);
        int totalStars = project.getStars();
        String imagePid = project.getPid();
        if (needCancel) {
            if (shown) {
                mStarImg.setImageResource(R.mipmap.star_unselect);
                mStarCount.setText("" + (totalStars - 1));
            }
            project.setStarStatus(0);
            project.setStars(totalStars - 1);
            CommonUtils.showToastById(R.string.cancel_star_desc, false);

        } else {
            if (shown) {
                mStarImg.setImageResource(R.mipmap.star_select);
                mStarCount.setText("" + (totalStars + 1));
            }
            project.setStarStatus(1);
            project.setStars(totalStars + 1);
            CommonUtils.showToastById(R.string.do_star_desc, false);
        }
        // Posted after the model is updated, so the event carries the pid with the new status, 0
        // or 1.
        NameSize event = new NameSize(imagePid, project.getStarStatus());
        EventBus.getDefault().post(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imageview;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        // Binding comes first because every later step in this method, and the listeners, use the
        // @BindView fields.
        ButterKnife.bind(this);

        // The image shown on entry counts as the first one browsed; onPageSelected adds one per
        // page change.
        browseCount = 1;
        // initData creates the presenter and request maps that loadImageList, bindProject's
        // buttons and loadDanmu all use.
        initData();

        if (AppConfigManager.isShareEnabled()) {
            mShareView.setVisibility(View.VISIBLE);
        } else {
            mShareView.setVisibility(View.GONE);
        }

        // isShowMore comes from the route extras; when set, the more button is shown and the
        // one-time edit guide layer may appear.
        if (isShowMore) {
            mIvMore.setVisibility(View.VISIBLE);
            //显示编辑模式下的图片查看器
            showEditModeGuide();
        } else {
            mIvMore.setVisibility(View.GONE);
        }

        // The adapter has to exist before bindListeners, which registers its photo click listener
        // on it.
        imageAdapter = new PhotoViewPagerAdapter(this);
        mPager.setAdapter(imageAdapter);
        bindListeners();
    }

    @Override
    public void onBackPressed() {
        // While the wallpaper overlay is open, back removes its fragment and hides the container
        // instead of leaving the screen.
        if (mWallPaperContainer.getVisibility() == View.VISIBLE) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(wallPaperFragment);
            transaction.commit();
            mWallPaperContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        disableTransparentStatusBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.init();
        super.onCreate(savedInstanceState);

        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Emptied here so the cache does not keep projects after this screen is gone.
        projectCache.clear();
        // Browse analytics are sent once, when the screen is destroyed, using the count gathered
        // by onPageSelected.
        reportBrowseSize();
        // Pairs with the guarded registration in onCreate so no event is delivered to a destroyed
        // screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any Marker event closes the viewer; delivery is on the main thread, so finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishEvent(Marker event) {
        this.finish();
    }

    @Override
    public void onDownloadRecorded() {
        //更新下载数量
        int downloadCount = currentProject.getDownloads();
        // Only the label shows the extra download; currentProject keeps its loaded download count,
        // so a later bind shows the model's number again.
        mDownloadCount.setText("" + (downloadCount + 1));
    }

    /**
     * Toggles the like state: status 0/1 and the like count move by one
     * from their previous values, then LabelCount is posted with the pid and new status.
     */
    @Override
    public void onLikeStatusChanged() {
        // Unlike the star callback, this works on currentProject, the project bound at the moment
        // the response is handled.
        boolean needCancel = isLiked(currentProject);
        int totalStars = currentProject.getLikes();
        String imagePid = currentProject.getPid();
        if (needCancel) {
            mLikeImg.setImageResource(R.mipmap.collect_unselect);
            mLikeCount.setText("" + (totalStars - 1));
            currentProject.setLikeStatus(0);
            currentProject.setLikes(totalStars - 1);
            CommonUtils.showToastById(R.string.cancel_collect_desc, false);

        } else {
            mLikeImg.setImageResource(R.mipmap.recommend_item_collect_select_icon1);
            mLikeCount.setText("" + (totalStars + 1));
            currentProject.setLikeStatus(1);
            currentProject.setLikes(totalStars + 1);
            CommonUtils.showToastById(R.string.do_collect_desc, false);
        }
        LabelCount event = new LabelCount(currentProject.getPid(),
                currentProject.getLikeStatus());
        EventBus.getDefault().post(event);
    }

    /**
     * Owned by this instance of the screen. Each loaded page is appended to it and it is emptied
     * in onDestroy.
     */
    private final List<Project> projectCache = new ArrayList<>();

    @BindView(R.id.dismiss)
    ImageView mBack;
    /**
     * Opens the edit/delete menu through showMoreDialog after a login check; it is visible only
     * when isShowMore is set.
     */
    @BindView(R.id.share_img)
    ImageView mIvMore;
    @BindView(R.id.current_page)
    TextView mCurrentPageNum;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.avatar)
    CircleImageView mAvatar;
    @BindView(R.id.nickname)
    TextView mNickname;

    /**
     * Follow button; its text, background and colour track the author's follow status 0, 1 or 2.
     */
    @BindView(R.id.not_mind)
    TextView mNotice;
    @BindView(R.id.next_group)
    LinearLayout mNextGroup;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;
    /**
     * Scrolling comment overlay, fed by showComment and by new comments posted from the comment
     * sheet.
     */
    @BindView(R.id.barrage_view)
    BarrageView mBarrageView;
    @BindView(R.id.danmu)
    FrameLayout mDanmu;
    @BindView(R.id.no_danmu)
    ImageView mNoDanmu;
    @BindView(R.id.star)
    LinearLayout mStar;
    @BindView(R.id.hot_comment)
    TextView mHotComment;
    @BindView(R.id.like_img)
    ImageView mLikeImg;
    @BindView(R.id.collect_like)
    LinearLayout mLike;
    @BindView(R.id.star_img)
    ImageView mStarImg;
    @BindView(R.id.star_count)
    TextView mStarCount;
    @BindView(R.id.comment)
    LinearLayout mComment;
    @BindView(R.id.share)
    LinearLayout mShare;
    @BindView(R.id.download)
    LinearLayout mDownload;
    @BindView(R.id.gp_tags)
    FlowGroupView flowView;
    @BindView(R.id.share_view)
    LinearLayout mShareView;
    @BindView(R.id.https_like_count)
    TextView mLikeCount;
    @BindView(R.id.download_count)
    TextView mDownloadCount;
    @BindView(R.id.comment_count)
    TextView mCommentCount;
    @BindView(R.id.share_count)
    TextView mShareCount;
    @BindView(R.id.img_danmu)
    ImageView mIvDanmu;

    @Autowired(name = "imagePid")
    public String imagePid;
    @Autowired(name = "categoryId")
    public String categoryId;
    @Autowired(name = "tag")
    public int tag;
    @Autowired(name = "stars")
    public String stars;
    @Autowired(name = "createMillionTime")
    public String createMillionTime;
    @Autowired(name = "uid")
    public String uid;
    @Autowired(name = "tid")
    public String tid;
    @Autowired(name = "isShowMore")
    public boolean isShowMore;

    @BindView(R.id.wall_paper_container)
    FrameLayout mWallPaperContainer;


    private PhotoViewPagerAdapter imageAdapter;
    private ProjectPresenter presenter;
    /**
     * 1-based page number of the image list request; loadNextPage increments it before each
     * further request.
     */
    private int page = 1;
    /**
     * One entry per image across all loaded pages, appended in response order; the pager adapter
     * receives this same list, so indexes here are pager positions.
     */
    private List<Project.ImageViewCover> imageCovers = new ArrayList<>();
    /**
     * Reused for every page request; loadImageList overwrites the same keys each time.
     */
    private WeakHashMap<String, Object> requestParams;

    /**
     * True until the first onPageScrolled call binds the project of the initial image; ViewPager
     * does not call onPageSelected for the page shown on entry, so this one-shot binding fills the
     * overlay.
     */
    private boolean updatePageInfo = true;
    /**
     * Image count per project pid for the loaded pages; cleared in initData and filled in
     * showProjectImage.
     */
    private Map<String, Integer> pageImageCounts = new HashMap<>();

    /**
     * URL of the image on screen, passed to the share dialog and to the wallpaper fragment.
     */
    private String currentImageUrl;

    /**
     * Pager position of the image on screen, kept by onPageSelected and read by the next-group
     * button.
     */
    private int currentCoverPosition = 0;
    private WallPaperFragment wallPaperFragment;
    /**
     * Set when the user follows from the download notice dialog, so that onFollowStatusChanged
     * opens the wallpaper screen once the follow succeeds; cleared after it does.
     */
    private boolean followPending;
    private Project starTarget;

    private void loadImageList() {
        // Requests one page of size 10 for the starting pid; categoryId is added only when
        // non-empty, while stars, createMillionTime, tid and uid are put even when null.
        requestParams.put("pid", imagePid);
        requestParams.put("size", 10);
        requestParams.put("page", page);
        if (!TextUtils.isEmpty(categoryId))
            requestParams.put("categoryId", categoryId);
        requestParams.put("stars", stars);
        requestParams.put("createMillionTime", createMillionTime);
        requestParams.put("tid", tid);
        requestParams.put("uid", uid);
        presenter.loadProjectImages(requestParams);
    }

    /**
     * Buckets browseCount by tens: 0 to 19 is LITTLE, 20 to 59 MIDDLE, 60 to 99 BIG and 100 or
     * more HUGE; e.g. 35 gives 35 / 10 = 3, so MIDDLE.
     */
    private void reportBrowseSize() {
        String sizeCategory;
        switch (browseCount / 10) {
            case 0:
            case 1:
                sizeCategory = "LITTLE";
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                sizeCategory = "MIDDLE";
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                sizeCategory = "BIG";
                break;
            default:
                sizeCategory = "HUGE";
                break;
        }
        this.sizeCategory = sizeCategory;
        AnalyticsHelper.trackEventWithParam(EaseConstants.appContext,
                "BROWSE_PIC_NUMBER", "number", this.sizeCategory);
    }

    private void initData() {
        pageImageCounts.clear();
        danmuParams = new WeakHashMap<>();
        requestParams = new WeakHashMap<>();
        presenter = new ProjectPresenter();
        presenter.attachView(this);
        // Without imagePid no request is sent and the pager stays empty; the presenter and maps
        // are still created because listeners and loadDanmu use them.
        if (imagePid == null) {
            return;
        }
        loadImageList();
    }

    private List<Project> mProjects = new ArrayList<>();

    /**
     * Registers the screen-wide listeners once; the project-specific buttons are wired in
     * bindProject instead, because they capture the bound project.
     */
    private void bindListeners() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageViewActivity.this.finish();
            }
        });
        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps need a bound project with author data; before the first bind either
                // check returns early and nothing happens.
                Project project = currentProject;
                if (project == null) {
                    return;
                } else {
                    Project.Pertain pertain = project.getPertain();
                    if (pertain == null) {
                        return;
                    } else {
                        AnalyticsHelper.trackEvent(EaseConstants.appContext, "IMAGE_AVATAR_CLICK");
                        RouteNavigator.openAuthor(pertain.getUid());
                    }
                }
            }
        });
        imageAdapter.setOnPhotoClickListener(new PhotoViewPagerAdapter.PhotoClickListener() {
            @Override
            public void onPhotoClick(int position, View view) {
                // Each tap on a photo flips barsHidden and slides the top and bottom bars out or
                // back.
                if (!barsHidden) {
                    hideBars();
                    barsHidden = true;
                } else {
                    showBars();
                    barsHidden = false;
                }
            }

            @Override
            public void onPhotoLongClick(int position, View view) {

            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Binds the project of the image at this position and sets currentPid;
                // onPageSelected calls currentPid.equals, so it relies on this first binding
                // having run.
                if (updatePageInfo) {
                    mCurrentPageNum.setText(imageCovers.get(position).getCurrentIndex() + "/" + imageCovers.get(position).getTotal());

                    //取当前图片显示的作品Id
                    Project.ImageViewCover imageViewCover = imageCovers.get(position);
                    String pid = imageViewCover.getBelongPid();
                    Project project = findProject(pid);

                    currentImageUrl = imageViewCover.getImageUrl();
                    bindProject(project);
                    currentPid = pid;
                    updatePageInfo = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every selection counts toward browseCount, including going back to an image
                // already seen.
                browseCount++;
                if (position <= imageCovers.size() - 1) {
                    Project.ImageViewCover imageViewCover = imageCovers.get(position);
                    mCurrentPageNum.setText(imageViewCover.getCurrentIndex() + "/" + imageViewCover.getTotal());

                    //取当前图片显示的作品Id
                    String pid = imageViewCover.getBelongPid();
                    currentImageUrl = imageViewCover.getImageUrl();
                    // The overlay is rebound only when the new image belongs to another project;
                    // moving within one project keeps the current binding and listeners.
                    if (!currentPid.equals(pid)) {
                        Project project = findProject(pid);
                        bindProject(project);
                    }
                    currentPid = pid;
                    currentCoverPosition = position;
                    // May request the next page when this is the first image of the last loaded
                    // project.
                    checkLoadNextGroup(currentCoverPosition);
                } else {
                    CommonUtils.showToast("没有更多内容了哦-_-!", false);
                }
            }
        });
        mNextGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "USER_ACTION_NEXT_GROUP");
                // Jumps to the first image of the next project: the offset is the current index
                // minus one, so the images left in this project are total minus offset. E.g. at
                // position 5 showing image 2 of 4: offset 1, tp 3, target 8.
                if (currentCoverPosition < imageCovers.size() - 1) {
                    Project.ImageViewCover imageViewCover = imageCovers.get(currentCoverPosition);
                    int gOnPosition = (imageViewCover.getCurrentIndex() - 1);
                    int tp = imageViewCover.getTotal() - gOnPosition;
                    int before = currentCoverPosition;
                    mPager.setCurrentItem(tp + currentCoverPosition, false);
                    // If currentCoverPosition did not change, onPageSelected did not update it, so
                    // the next-page check runs here directly.
                    if (currentCoverPosition == before) {
                        checkLoadNextGroup(currentCoverPosition);
                    }
                } else {
                    CommonUtils.showToast("没有更多内容了哦-_-!", false);
                }
            }
        });
    }


    private void loadNextPage() {
        // Incremented before the request so each call asks for the following page;
        // showProjectImage appends its covers rather than replacing them.
        page++;
        loadImageList();
    }


    private void showMoreDialog() {
        // Edit opens the publish screen with the cached project of the image on screen; delete
        // asks for confirmation first.
        EditAndDeleteDialog deleteDialog = new EditAndDeleteDialog(
                ImageViewActivity.this,
                new EditAndDeleteDialog.EditAndDeleteListener() {
            @Override
            public void onDelete() {
                final CustomTextViewDialogModify dialog = new CustomTextViewDialogModify(ImageViewActivity.this, false);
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
                        // The left button confirms: the pid of the image on screen is sent, with
                        // the stored access token when one exists.
                        String token = PreferenceUtils.getString("access_token", null);
                        WeakHashMap<String, Object> params = new WeakHashMap<>();
                        params.put("pid", currentPid);
                        if (token != null) {
                            params.put("access_token", token);
                        }
                        presenter.deleteOpus(params);
                        dialog.dismiss();
                    }
                });
            }
            @Override
            public void onEdit() {
                Project project = findProject(currentPid);
                RouteNavigator.openPublishProjects(project);
            }
        });
        deleteDialog.show();

    }

    private View editModeLayer; //编辑模式下的图片查看器

    private void showEditModeGuide() {
        // The guide appears at most once per stored flag: the flag is written as soon as the layer
        // is shown, before the user dismisses it.
        if (!PreferenceUtils.getBoolean("EDITMODE_PIC_LAYER", false)) {
            // A ViewStub can be inflated only once, so the inflated layer is kept and reused.
            if (editModeLayer == null) {
                ViewStub flParent = findViewById(R.id.editmode_pic_stub_layout);
                editModeLayer = flParent.inflate();
            }
            PreferenceUtils.putBoolean("EDITMODE_PIC_LAYER", true);
            editModeLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editModeLayer.setVisibility(View.GONE);
                }
            });
        }
    }

    private void showBars() {
        mTopLayout.animate().translationY(0).setStartDelay(0);
        mBottomLayout.animate().translationY(0).setStartDelay(0);
    }

    private void hideBars() {
        // Slides the top bar up by 44dp and the bottom bar down by 196dp; showBars returns both to
        // translation 0.
        mTopLayout.animate().translationY(-CommonUtils.dp2px(44)).setStartDelay(0);
        mBottomLayout.animate().translationY(CommonUtils.dp2px(196)).setStartDelay(0);
    }

    private boolean barsHidden;

    private Runnable hideBarsTask = new Runnable() {
        @Override
        public void run() {
            hideBars();
        }
    };

    private void bindTagClick(TextView textView, final String tagId) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openTag(tagId);
            }
        });
    }

    /**
     * Project whose data fills the overlay; assigned only in bindProject and read by most
     * callbacks and buttons.
     */
    private Project currentProject;

    private void bindProject(final Project project) {
        // A null project, e.g. a pid missing from projectCache, leaves the previous binding in
        // place; otherwise every listener below is rebuilt around this project, replacing those
        // from the last bind.
        if (project == null) {
            return;
        }
        currentProject = project;
        final Project.Pertain pertain = project.getPertain();
        if (pertain != null) {
            String imageUrl = pertain.getAvatar_url();
            String nickname = pertain.getNickname();
            mNickname.setText(nickname);
            // Glide.with rejects a destroyed activity, so the avatar load is skipped then.
            if (!isDestroyed()) {
                Glide.with(this).load(imageUrl).placeholder(
                        R.mipmap.user_default_avatar).into(mAvatar);
            }
        }
        int starCount = project.getStars();
        int shareCount = project.getShares();
        int commentCount = project.getComments();
        int praiseCountForShow = project.getLikes();
        int downloadCount = project.getDownloads();
        mStarCount.setText(starCount+"");
        mShareCount.setText(shareCount+"");
        mCommentCount.setText(commentCount+"");
        mLikeCount.setText(praiseCountForShow+"");
        mDownloadCount.setText(downloadCount+"");

        mHotComment.setText(project.getTitle());

        List<Tag> tags = project.getTags();
        // showTags clears the tag row first, so a rebind replaces the previous project's tags.
        showTags(tags);

        //关注状态：0未关注，1已关注，2互相关注
        if (pertain != null && pertain.getFollowStatus() == 1) {
            mNotice.setText(getResources().getString(R.string.followed));
            mNotice.setBackgroundResource(R.drawable.image_viewer_notice_bg);
            mNotice.setTextColor(Color.parseColor("#999999"));
        } else if (pertain != null && pertain.getFollowStatus() == 0) {
            mNotice.setText(getResources().getString(R.string.add_follows));
            mNotice.setBackgroundResource(R.drawable.image_viewer_unnotice_bg);
            mNotice.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (pertain != null && pertain.getFollowStatus() == 2) {
            mNotice.setText(getResources().getString(R.string.follow_eachother));
            mNotice.setBackgroundResource(R.drawable.image_viewer_notice_bg);
            mNotice.setTextColor(Color.parseColor("#999999"));
        }

        boolean isCollected = isLiked(project);
        if (isCollected) {
            mLikeImg.setImageResource(R.mipmap.recommend_item_collect_select_icon1);
        } else {
            mLikeImg.setImageResource(R.mipmap.collect_unselect);
        }
        boolean isStared = isStarred(project);
        if (isStared) {
            mStarImg.setImageResource(R.mipmap.star_select);
        } else {
            mStarImg.setImageResource(R.mipmap.star_unselect);
        }

        mStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.isLoggedIn()) {
                    boolean isStar = isStarred(project);
                    // starTarget records which project this click acts on, so onStarStatusChanged
                    // updates that one even if the page changed in the meantime.
                    starTarget = project;
                    String imagePid = project.getPid();
                    if (isStar) {
                        AnalyticsHelper.trackEvent(EaseConstants.appContext,
                                "IMAGE_USER_ACTION_UNSTAR");
                        // The endpoint path picks the direction: unstar when the project is
                        // starred, star otherwise.
                        presenter.starProject(imagePid, "/api/users/unstar");
                    } else {
                        AnalyticsHelper.trackEvent(EaseConstants.appContext,
                                "IMAGE_USER_ACTION_STAR");
                        presenter.starProject(imagePid, "/api/users/star");
                    }
                } else {
                    RouteNavigator.toLogin();
                }
            }
        });

        mLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.isLoggedIn()) {
                    boolean didCollect = isLiked(project);
                    String imagePid = project.getPid();
                    if (didCollect) {
                        AnalyticsHelper.trackEvent(EaseConstants.appContext,
                                "IMAGE_USER_ACTION_UNLIKE");
                        presenter.likeProject(imagePid, "/api/users/unlike");
                    } else {
                        AnalyticsHelper.trackEvent(EaseConstants.appContext,
                                "IMAGE_USER_ACTION_LIKE");
                        presenter.likeProject(imagePid, "/api/users/like");
                    }
                } else {
                    RouteNavigator.toLogin();
                }
            }
        });
        mComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(EaseConstants.appContext,
                        "IMAGE_USER_ACTION_COMMENT");

                // The comment sheet's target pid is set through a static setter before the
                // fragment is created.
                BottomCommentFragment.setTargetId(project.getPid());
                BottomCommentFragment commentFragment = new BottomCommentFragment();
                commentFragment.setCountListener(new BottomCommentFragment.CommentCountListener() {
                    @Override
                    public void onCountChanged(String comment, int count) {
                        // A new comment updates this project's comment count and label and is also
                        // added to the barrage view, marked selected; the null checks skip the
                        // update when the views are gone.
                        if (mCommentCount != null) {
                            mCommentCount.setText(count + "");
                            project.setComments(count);
                            BarrageItem item = new BarrageItem(comment);
                            item.setSelected(true);
                            if (mBarrageView != null) {
                                mBarrageView.addBarrage(item);
                            }
                        }
                    }
                });
                commentFragment.show(getSupportFragmentManager(), "imageview");
            }
        });
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(EaseConstants.appContext,
                        "IMAGE_USER_ACTION_SHARE");
                VideoShareDialog dialog = new VideoShareDialog(ImageViewActivity.this,
                        new VideoShareDialog.ShareCountListener() {
                    @Override
                    public void onShareCountChanged(int count) {
                        // The count comes from the dialog and is written to currentProject, which
                        // is the project bound when the count arrives.
                        mShareCount.setText(count+"");
                        currentProject.setShares(count);
                    }
                });
                dialog.setProject(currentProject);
                dialog.setShareCover(currentImageUrl);
                dialog.show();

            }
        });
        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "IMAGE_DOWNLOAD_CLICK");
                // Followed authors (status 1 or 2) go straight to the wallpaper screen and a
                // download request. Others first get a dialog whose follow action marks
                // followPending, so the wallpaper opens once onFollowStatusChanged reports the follow.
                boolean followed = isFollowed(currentProject);
                final String uid = pertain.getUid();
                if (followed) {
                    // 设置壁纸
                    if (mWallPaperContainer != null) {
                        mWallPaperContainer.setVisibility(View.VISIBLE);
                        wallPaperFragment = WallPaperFragment.newInstance(currentImageUrl);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(R.id.wall_paper_container, wallPaperFragment);
                        transaction.commit();
                        // The download is recorded as soon as the wallpaper screen opens for a
                        // followed author.
                        presenter.recordDownload(currentProject.getPid(), "/api/users/download");
                    }
                } else {
                    final ImageViewerNoticeDialog noticeDialog = new ImageViewerNoticeDialog(
                            ImageViewActivity.this, new ImageViewerNoticeDialog.NoticeListener() {
                        @Override
                        public void onNoticeClick() {
                            AnalyticsHelper.trackEvent(EaseConstants.appContext,
                                    "IMAGE_DIALOG_FOLLOW_CLICK");
                            followPending = true;
                            presenter.changeFollowStatus(uid, "api/follow/follow");
                        }
                    });
                    noticeDialog.setProject(currentProject);
                    noticeDialog.show();
                }
            }
        });

        mNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.isLoggedIn()) {
                    // Follow toggles by status: 1 or 2 sends unfollow, anything else sends follow.
                    boolean cancel = isFollowed(currentProject);
                    String uid = pertain.getUid();
                    if (cancel) {
                        AnalyticsHelper.trackEvent(EaseConstants.appContext, "IMAGE_USER_ACTION_UNFOLLOW");
                        presenter.changeFollowStatus(uid, "api/follow/unfollow");
                    } else {
                        AnalyticsHelper.trackEvent(EaseConstants.appContext,
                                "IMAGE_USER_ACTION_FOLLOW");
                        presenter.changeFollowStatus(uid, "api/follow/follow");
                    }
                } else {
                    RouteNavigator.toLogin();
                }
            }
        });

        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.isLoggedIn()) {
                    showMoreDialog();
                } else {
                    RouteNavigator.toLogin();
                }
            }
        });
        mDanmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "IMAGE_DANMU_CLICK");
                // The choice is saved under IS_IMAGEVIEWER_DANMU_OPEN, so it carries over to later
                // binds and later visits; turning it on reloads comments for this project.
                if (danmuEnabled) {
                    danmuEnabled = false;
                    PreferenceUtils.putBoolean("IS_IMAGEVIEWER_DANMU_OPEN", danmuEnabled);
                    if(mBarrageView != null){
                        mBarrageView.setVisibility(View.GONE);
                        mIvDanmu.setImageResource(R.mipmap.video_danmu_border_icon2);
                    }
                } else {
                    danmuEnabled = true;
                    PreferenceUtils.putBoolean("IS_IMAGEVIEWER_DANMU_OPEN", danmuEnabled);
                    String imagePiId = project.getPid();
                    if(mBarrageView != null){
                        mBarrageView.setVisibility(View.VISIBLE);
                        mIvDanmu.setImageResource(R.mipmap.video_danmu_border_icon1);
                    }
                    loadDanmu(imagePiId);
                }
            }
        });
        // Each bind rereads the saved danmu choice, defaulting to on, and when on starts the
        // barrage view and loads this project's comments.
        danmuEnabled = PreferenceUtils.getBoolean("IS_IMAGEVIEWER_DANMU_OPEN", true);
        if (danmuEnabled) {
            mIvDanmu.setImageResource(R.mipmap.video_danmu_border_icon1);
            mBarrageView.setVisibility(View.VISIBLE);
            if (mBarrageView != null) {
                mBarrageView.start();
            }
            loadDanmu(project.getPid());
        } else {
            mIvDanmu.setImageResource(R.mipmap.video_danmu_border_icon2);
            mBarrageView.setVisibility(View.GONE);
        }
    }

    private void addTagView(String name, final String tid) {
        TextView tv = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Margins are in pixels: 20 to the right and 15 below each tag.
        params.setMargins(0, 0, 20, 15);
        tv.setLayoutParams(params);


        // Names longer than 20 characters are cut to 20 and prefixed with #; e.g. a 25-character
        // name shows as # plus its first 20 characters.
        String tagName = "#" + ((name.length() > 20) ? name.substring(0, 20) : name);
        tv.setText(tagName);
        tv.setPadding(0, 0, 0, 0);
        tv.setTextSize(12);

        tv.setTextColor(Color.parseColor("#FFFFFF"));

        bindTagClick(tv, tid);

        flowView.addView(tv);
    }


    private boolean danmuEnabled;

    private boolean isFollowed(Project project) {
        // Statuses 1 (followed) and 2 (mutual) count as followed and 0 does not; the project must
        // have author data.
        int status = project.getPertain().getFollowStatus();
        return (status == 1 || status == 2);
    }

    private boolean isLiked(Project project) {
        return project.getLikeStatus() == 1;
    }

    @Override
    public void onFollowStatusChanged(int followStatus) {
        String authorUid = "";
        // The new status is stored on currentProject's author before the button changes, so
        // isFollowed sees it on the next click.
        Project.Pertain pertain = currentProject.getPertain();
        if (pertain != null) {
            pertain.setFollowStatus(followStatus);
            authorUid = pertain.getUid();
        }
        if (followStatus == 0) {
            mNotice.setBackgroundResource(R.drawable.image_viewer_unnotice_bg);
            mNotice.setText(getResources().getString(R.string.add_follows));
            mNotice.setTextColor(Color.parseColor("#FFFFFF"));
            CommonUtils.showToastById(R.string.cancel_follow_desc, false);
        } else if (followStatus == 1) {
            mNotice.setBackgroundResource(R.drawable.image_viewer_notice_bg);
            mNotice.setText(getResources().getString(R.string.followed));
            mNotice.setTextColor(Color.parseColor("#999999"));

            CommonUtils.showToastById(R.string.do_follow_desc, false);
            // 设置壁纸
            if (mWallPaperContainer != null && followPending) {
                mWallPaperContainer.setVisibility(View.VISIBLE);
                wallPaperFragment = WallPaperFragment.newInstance(currentImageUrl);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.wall_paper_container, wallPaperFragment);
                transaction.commit();
                presenter.recordDownload(currentProject.getPid(), "/api/users/download");

                followPending = false;
            }
        } else if (followStatus == 2) {
                mNotice.setBackgroundResource(R.drawable.image_viewer_notice_bg);
                mNotice.setText(getResources().getString(R.string.follow_eachother));
                mNotice.setTextColor(Color.parseColor("#999999"));

                CommonUtils.showToastById(R.string.do_follow_desc, false);
                // 设置壁纸
                if (mWallPaperContainer != null && followPending) {
                    mWallPaperContainer.setVisibility(View.VISIBLE);
                    wallPaperFragment = WallPaperFragment.newInstance(currentImageUrl);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.wall_paper_container, wallPaperFragment);
                    transaction.commit();
                    presenter.recordDownload(currentProject.getPid(), "/api/users/download");

                    followPending = false;
                }
            }
        // KeyIndex carries the author's uid, or an empty string when the project has no author
        // data, together with the new status.
        KeyIndex event = new KeyIndex(authorUid, followStatus);
        EventBus.getDefault().post(event);
    }

    private WeakHashMap<String, Object> danmuParams;

    private void loadDanmu(String pid) {
        // Asks for the first 100 comments of pid for the barrage; the shared map's keys are
        // overwritten on each call.
        danmuParams.put("pid", pid);
        danmuParams.put("size", 100);
        danmuParams.put("page", 1);
        presenter.loadComment(danmuParams);
    }

    private boolean isStarred(Project project) {
        return project.getStarStatus() == 1;
    }

    private Project findProject(String pid) {
        // Linear search of projectCache by pid; returns the first match, or null when the cache is
        // empty or holds no such pid, so a pid repeated on later pages resolves to its earliest
        // entry.
        if (projectCache == null || projectCache.size() == 0) {
            return null;
        }
        int bound = projectCache.size();
        for (int i = 0; i < bound; i++) {
            Project project = projectCache.get(i);
            if (project != null && project.getPid().equals(pid)) {
                return project;
            }
        }
        return null;
    }

    private void checkLoadNextGroup(int currentPos) {
        if (imageCovers == null || imageCovers.size() == 0) {
            return;
        }
        // Loads the next page when currentPos is the first image of the last loaded project, where
        // position plus that project's image total equals the cover count. E.g. 7 covers whose
        // last project has 3 images at positions 4 to 6: at 4, 4 + 3 = 7 triggers a load; at 5, 8
        // does not.
        int bound = imageCovers.size();
        //加载规则：当一次接口请求全部加载完的时候，请求后续接口数据
        //计算当前位置图片所在组的总页码
        if (currentPos <= bound) {
            int count = imageCovers.get(currentPos).getTotal();
            if (count + currentPos == bound) {
                loadNextPage();
            }
        }
    }

    private List<Project> filterValidProjects(List<Project> projects) {
        // Removes, in place, projects with no cover, no images or any image with an empty URL, so
        // every pager page has a URL; the same list is returned and the caller relies on the
        // in-place removal.
        Iterator<Project> it = projects.iterator();
        while (it.hasNext()) {
            Project p = it.next();
            Project.Cover cover = p.getCover();
            if (cover == null) {
                it.remove();
                continue;
            }
            List<Image> images = cover.getImages();
            boolean isImagesValid = true;
            if (images == null || images.size() == 0) {
                it.remove();
                continue;
            }
            for (int j = 0; j < images.size(); j++) {
                String imageUrl = images.get(j).getImage_url();
                if (TextUtils.isEmpty(imageUrl)) {
                    isImagesValid = false;
                    break;
                }
            }
            if (!isImagesValid) {
                it.remove();
                continue;
            }
        }
        return projects;
    }

    private void showTags(List<Tag> tags) {
        // Clearing first means each call shows exactly the given tags.
        if (flowView != null) {
            flowView.removeAllViews();
        }
        int bound = tags.size();
        for (int i = 0; i < bound; i++) {
            String name = tags.get(i).getName();
            String tid = tags.get(i).getTid();
            addTagView(name, tid);
        }
    }

    @Override
    public void showComment(CommentBean comment) {
        // Replaces the barrage list with one item per comment value; it is ignored when danmu is
        // off, and an empty or missing list leaves the current barrages.
        if (comment == null) {
            return;
        }
        if (!danmuEnabled) {
            return;
        }
        List<CommentBean.Comment> items = comment.getList();
        List<BarrageItem> barrages = new ArrayList<>();
        if (items != null && items.size() > 0) {
            int bound = items.size();
            for (int i = 0; i < bound; i++) {
                String name = items.get(i).getValue();
                BarrageItem item = new BarrageItem(name);
                barrages.add(item);
            }
            if (mBarrageView != null) {
                mBarrageView.setBarrages(barrages);
            }
        }
    }

    @Override
    public void showProjectImage(ProjectImageBean pib) {
        List<Project> projects = pib.getList();
        if (projects == null) {
            return;
        }
        // The list is changed in place, so bound below is the size after invalid projects were
        // removed.
        filterValidProjects(projects);
        int bound = projects.size();
        if (bound > 0) {
            for (int i = 0; i < bound; i++) {
                Project project = projects.get(i);
                String pid = project.getPid();
                Project.Cover cover = project.getCover();
                if (cover == null) {
                    continue;
                }
                List<Image> images = cover.getImages();
                int imageCount = images.size();
                if (imageCount > 0) {
                    pageImageCounts.put(pid, imageCount);
                }

                if (images == null && imageCount <= 0) {
                    continue;
                }
                // Each image adds one cover with a 1-based index and its project's total; e.g. on
                // an empty list, projects A with 3 images and B with 2 give positions 0 to 2 as A
                // 1/3 to 3/3 and 3 to 4 as B 1/2 to 2/2.
                for (int j = 0; j < imageCount; j++) {
                    Project.ImageViewCover imageViewCover = new Project.ImageViewCover();
                    //图片从一开始就是第1张，从1开始计数
                    imageViewCover.setCurrentIndex(j + 1);
                    //获取图片的URL
                    String imageUrl = images.get(j).getImage_url();
                    imageViewCover.setImageUrl(imageUrl);
                    imageViewCover.setTotal(imageCount); //获取包含的总图片数
                    imageViewCover.setBelongPid(project.getPid());
                    imageCovers.add(imageViewCover);
                }
            }
        }
        // Projects are cached after filtering, so findProject finds only projects that have covers
        // in the pager.
        projectCache.addAll(projects);
        // The adapter is handed the whole growing list each time, not just this page's covers.
        imageAdapter.setData(imageCovers);
    }

    /**
     * Pid of the project owning the image on screen; first set by onPageScrolled, then by
     * onPageSelected, and used for deletion, editing and the deleted-work event.
     */
    private String currentPid;

    /**
     * Number of page selections plus the image shown on entry; initView resets it to 1.
     */
    private int browseCount = 1;
}
