/*
 * Shows the user's own works as a three-column grid, loaded 20 at a time through a presenter. The
 * user picks two to thirty of them, and the picks are passed on to the music-filter screen. The
 * refresh layout's listener drives reloadFirstPage and loadNextPage, and the presenter answers
 * through showUserLikesProjects, showMoreLikeProjects or noMoreData. mImageList and
 * mChoiceImageList are shared by reference with the grid and preview adapters, so changes made
 * here show up there after a notify. The activity is its own Callback, so each change to the
 * selection comes back into the confirm-button updates.
 */
package com.talrato.illustration.publishlib.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.SendVideoStarBean;
import com.talrato.illustration.common.event.Chip;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.adapter.ImagePagerAdapter;
import com.talrato.illustration.publishlib.adapter.ImageSelectAdapter;
import com.talrato.illustration.publishlib.callback.Callback;
import com.talrato.illustration.publishlib.callback.ImageSelectListener;
import com.talrato.illustration.publishlib.config.ListConfig;
import com.talrato.illustration.publishlib.mvp.presenter.VideoStarPresenter;
import com.talrato.illustration.publishlib.mvp.view.VideoStarView;
import com.talrato.illustration.common.view.CustomViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/publishlib/videoselector")
public class VideoSelectorActivity extends BKBaseFragmentActivity implements
        View.OnClickListener, Callback, ViewPager.OnPageChangeListener, VideoStarView {

    /**
     * Filled by the generated injector from the launching Intent's extra of the same name; nothing
     * in this class reads it.
     */
    @Autowired(name = "intentCode")
    public String intentCode;
    private RecyclerView rvImageList;
    private TextView btnConfirm;
    private TextView ivBack;

    private CustomViewPager viewPager;

    private ImagePagerAdapter previewAdapter;
    private RelativeLayout rlTitleBar;
    private TextView tvTitle;
    /**
     * Set to this activity in initView; the listeners call through it so selection and preview
     * events reach the methods below.
     */
    private com.talrato.illustration.publishlib.callback.Callback callback;
    private ListConfig config;
    /**
     * Every loaded work, in grid order; both adapters hold this same instance, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<Image> mImageList = new ArrayList<>();
    public final static String INTENT_RESULT = "result";

    /**
     * 1-based page index; reset to 1 on refresh and raised before each load-more request.
     */
    private int mCurrentPageNum = 1;
    /**
     * Reused request parameters; pageNum and pageSize are overwritten before every presenter call.
     */
    private WeakHashMap<String, Object> mParamsMap;
    private SmartRefreshLayout mRefresh;
    private ImageSelectAdapter imageListAdapter;
    /**
     * Current picks in the order made; only toggleImageSelection adds to it, and it never grows
     * past config.maxNum.
     */
    private List<Image> mChoiceImageList = new ArrayList<>();
    private VideoStarPresenter mLikeProjectsPresenter;
    private LinearLayout mEmptyView;
    private TextView mEmptyMsg;
    private ImageView mEmptyIcon;
    private TextView mEmptyMsgClick;

    public ListConfig getConfig() {
        return config;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_sel;
    }

    /**
     * Ends both the pull-to-refresh and load-more animations; each presenter result calls it
     * first, so the spinner stops whether or not data arrived.
     */
    private void stopRefreshing() {
        if (mRefresh != null) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    /**
     * In multi-select mode a tap opens a full-screen pager on the tapped item, otherwise it
     * reports the single image; ticking a box goes through toggleImageSelection either way.
     */
    private void setupImageListener() {
        imageListAdapter.setCallback(new ImageSelectListener() {

            @Override
            public void onItemClick(int position, Image image) {
                if (config.multiSelect) {
                    // A new pager adapter is built on each tap over the same shared lists, so the
                    // preview reflects the current picks.
                    previewAdapter = new ImagePagerAdapter(VideoSelectorActivity.this, mImageList, mChoiceImageList, config);
                    viewPager.setAdapter(previewAdapter);
                    previewAdapter.setSelectListener(new ImageSelectListener() {
                        @Override
                        public void onItemClick(int position, Image image) {
                            hidePreview();
                        }

                        @Override
                        public int onItemCheck(int position, Image image) {
                            return toggleImageSelection(position, image);
                        }
                    });
                    // A camera cell would shift positions by one. Here needCamera is false, so
                    // tapping position 4 with 10 items loaded titles the bar 5/10 and opens pager
                    // page 4.
                    if (config.needCamera) {
                        callback.onPreviewChanged(position, mImageList.size() - 1, true);
                    } else {
                        callback.onPreviewChanged(position + 1, mImageList.size(), true);
                    }
                    viewPager.setCurrentItem(config.needCamera ? position - 1 : position);
                    viewPager.setVisibility(View.VISIBLE);
                } else if (callback != null) {
                    callback.onSingleImageSelected(image.getImage_url());
                }
            }

            @Override
            public int onItemCheck(int position, Image image) {
                return toggleImageSelection(position, image);
            }
        });
    }

    @Override
    protected void initView() {
        // Set before any adapter or listener is created, since they route events through callback.
        callback = VideoSelectorActivity.this;
        // Fixed settings: multi-select, no camera cell, at most 30 picks, rememberSelected off.
        config = new ListConfig.Builder()
                .multiSelect(true)
                .needCamera(false)
                .maxNum(30)
                .btnText("下一步")
                .allImagesText("所有图片")
                .rememberSelected(false)
                .build();
        mRefresh = findViewById(R.id.like_projects_refresh);

        mEmptyView = findViewById(R.id.empty_comment);
        mEmptyIcon = findViewById(R.id.empty_icon);
        mEmptyMsg = findViewById(R.id.empty_message);
        mEmptyMsgClick = findViewById(R.id.empty_message_click);
        mEmptyMsgClick.setOnClickListener(this);
        mEmptyMsg.setText("仅支持使用本人发布的作品创造");
        mEmptyIcon.setImageResource(R.mipmap.video_select_empty1);
        rlTitleBar = (RelativeLayout) findViewById(R.id.rlTitleBar);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        btnConfirm = (TextView) findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(this);
        ivBack = (TextView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        rvImageList = (RecyclerView) findViewById(R.id.rvImageList);
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        // Keeps one page on each side of the visible preview page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);
        rvImageList.setLayoutManager(new GridLayoutManager(rvImageList.getContext(), 3));
        // Each cell gets half of a 3dp gap on every side, so neighbours end up a full gap apart
        // and outer edges half a gap; e.g. if 3dp is 9px, halfSpacing is 4 and inner gaps are 8px.
        rvImageList.addItemDecoration(new RecyclerView.ItemDecoration() {
            int spacing = CommonUtils.dp2px(3.0F);
            int halfSpacing = spacing >> 1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                outRect.left = halfSpacing;
                outRect.right = halfSpacing;
                outRect.top = halfSpacing;
                outRect.bottom = halfSpacing;
            }
        });
        // Both lists are passed by reference; the adapter and this activity read and change the
        // same instances.
        imageListAdapter = new ImageSelectAdapter(this, mImageList, mChoiceImageList, config);
        imageListAdapter.setSelectable(config.multiSelect);
        rvImageList.setAdapter(imageListAdapter);
        // Needs imageListAdapter to exist, so it follows setAdapter.
        setupImageListener();
        //设置下一步默认样式
        btnConfirm.setText(String.format(getString(R.string.confirm_format), config.btnText, mChoiceImageList.size(), config.maxNum));
        // Runs last because the refresh it starts leads to reloadFirstPage, which uses btnConfirm,
        // config and the adapter set up above.
        initPresenterAndRefresh();

    }

    /**
     * Pull-down reloads page 1 and pull-up fetches the next page.
     */
    private SimpleMultiPurposeListener mMultiPurposeListener = new SimpleMultiPurposeListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadNextPage();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            reloadFirstPage();
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            super.onStateChanged(refreshLayout, oldState, newState);

        }
    };

    /**
     * Raises the page before asking, so the first load-more requests pageNum 2 with 20 items;
     * showMoreLikeProjects appends the result.
     */
    private void loadNextPage() {
        mCurrentPageNum++;
        mParamsMap.put("pageNum", mCurrentPageNum);
        mParamsMap.put("pageSize", 20);
        mLikeProjectsPresenter.loadMoreLikeProjects(mParamsMap);
    }

    /**
     * Drops all picks and greys the button before reloading, since showUserLikesProjects is about
     * to replace the items they came from.
     */
    private void reloadFirstPage() {
        mChoiceImageList.clear();
        btnConfirm.setText(String.format(getString(R.string.confirm_format), config.btnText, 0, config.maxNum));
        btnConfirm.setTextColor(Color.parseColor("#999999"));
        mCurrentPageNum = 1;
        //初始化参数
        mParamsMap.put("pageNum", mCurrentPageNum);
        mParamsMap.put("pageSize", 20);
        mLikeProjectsPresenter.loadUserLikesProjects(mParamsMap);
    }

    /**
     * The params map and presenter must exist before autoRefresh, because the first refresh writes
     * into the map and calls the presenter.
     */
    private void initPresenterAndRefresh() {
        mParamsMap = new WeakHashMap<>();
        mLikeProjectsPresenter = new VideoStarPresenter();
        mLikeProjectsPresenter.attachView(this);

        mRefresh.setOnMultiPurposeListener(mMultiPurposeListener);
        mRefresh.autoRefresh();
    }

    /**
     * Flips an image's membership in the picks and reports it through callback after the list has
     * changed, so the button text sees the new count. Returns 1 when the selection changed, and 0
     * for a null image or when adding would pass maxNum; with 30 picks a 31st tap shows a toast
     * and leaves the list unchanged.
     */
    private int toggleImageSelection(int position, Image image) {
        int res = 0;
        if (image != null) {
            // contains and remove use Image's equals, so equal images count as the same pick.
            if (mChoiceImageList.contains(image)) {
                mChoiceImageList.remove(image);
                if (callback != null) {
                    callback.onImageUnselected(image.getImage_url());
                }
                res = 1;
            } else {
                if (this.config.maxNum <= this.mChoiceImageList.size()) {
                    Toast.makeText(VideoSelectorActivity.this,
                            String.format(getString(R.string.maxnum), config.maxNum), Toast.LENGTH_SHORT).show();
                    return 0;
                }
                mChoiceImageList.add(image);
                if (callback != null) {
                    callback.onImageSelected(image.getImage_url());
                }
                res = 1;
            }
        }
        return res;
    }

    @Override
    public void onCameraShot(File imageFile) {
    }

    /**
     * Shows "current/total" while previewing and config.title otherwise; the bar is made visible
     * in both cases.
     */
    @Override
    public void onPreviewChanged(int current, int total, boolean show) {
        rlTitleBar.setVisibility(View.VISIBLE);
        if (show) {
            tvTitle.setText(current + "/" + total);
        } else {
            tvTitle.setText(config.title);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Keeps the title counter in step as the user swipes: page 0 shows 1/total.
     */
    @Override
    public void onPageSelected(int i) {
        callback.onPreviewChanged(i + 1, mImageList.size(), true);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Closes an open preview and returns true, refreshing the grid because picks may have changed
     * in the pager; returns false when no preview was shown.
     */
    public boolean hidePreview() {
        if (viewPager.getVisibility() == View.VISIBLE) {
            viewPager.setVisibility(View.GONE);
            callback.onPreviewChanged(0, 0, false);
            imageListAdapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * Back finishes the screen. Confirm needs at least two picks before it records the event and
     * routes the picks on. The empty-state link posts a Chip event, goes home and closes this
     * screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.btnConfirm) {
            // The empty case and the one-pick case both show the same minimum-two toast and stay
            // on this screen.
            if (mChoiceImageList != null && !mChoiceImageList.isEmpty()) {
                if (mChoiceImageList.size() < 2) {
                    Toast.makeText(VideoSelectorActivity.this, "最少选择两张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "PUBLISH_SELECT_IMAGE_FINISH_CLICK");
                RouteNavigator.openMusicFilter(mChoiceImageList);
            } else {
                Toast.makeText(VideoSelectorActivity.this, "最少选择两张图片", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (id == R.id.empty_message_click) {
            Chip chip = new Chip();
            EventBus.getDefault().post(chip);
            RouteNavigator.toHome();
            finish();
        }
    }

    /**
     * Called from toggleImageSelection after the add, so size already includes the new pick; the
     * button switches to its highlight colour from the first pick on.
     */
    @Override
    public void onImageSelected(String imagePath) {
        btnConfirm.setText(String.format(getString(R.string.confirm_format),
                config.btnText, mChoiceImageList.size(), config.maxNum));
        if (mChoiceImageList.size() >= 1) {
            btnConfirm.setTextColor(Color.parseColor("#00AAFF"));
        }
    }

    /**
     * Mirror of onImageSelected: the count drops, and the button goes back to grey only when no
     * picks remain.
     */
    @Override
    public void onImageUnselected(String imagePath) {
        btnConfirm.setText(String.format(getString(R.string.confirm_format),
                config.btnText, mChoiceImageList.size(), config.maxNum));
        if (mChoiceImageList.size() == 0) {
            btnConfirm.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void onSingleImageSelected(String path) {

    }

    /**
     * An open preview takes the back press first; only a further press clears the picks and
     * leaves.
     */
    @Override
    public void onBackPressed() {
        if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
            hidePreview();
        } else {
            mChoiceImageList.clear();
            super.onBackPressed();
        }
    }

    /**
     * Only config is saved and restored; the loaded images, the picks and the page number are not.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("config", config);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        config = (ListConfig) savedInstanceState.getSerializable("config");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Load-more result: appends the page to mImageList; a null result only stops the spinner and
     * hides the empty view.
     */
    @Override
    public void showMoreLikeProjects(SendVideoStarBean userLikesProjectsEntity) {
        stopRefreshing();
        mEmptyView.setVisibility(View.GONE);
        if (userLikesProjectsEntity == null) {
            return;
        }
        List<Image> list = userLikesProjectsEntity.getStarPicList();
        if (list != null) {
            mImageList.addAll(list);
        }
        imageListAdapter.notifyDataSetChanged();

    }

    /**
     * First-page result: refills mImageList in place. A null or empty list clears the grid and
     * shows the empty view, so a refresh that finds nothing leaves no old items behind.
     */
    @Override
    public void showUserLikesProjects(SendVideoStarBean userLikesProjectsEntity) {
        stopRefreshing();
        mEmptyView.setVisibility(View.GONE);
        if (userLikesProjectsEntity == null || userLikesProjectsEntity.getStarPicList() == null ||
                userLikesProjectsEntity.getStarPicList().size() == 0) {
            mImageList.clear();
            imageListAdapter.notifyDataSetChanged();
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        List<Image> list = userLikesProjectsEntity.getStarPicList();
        if (list != null && list.size() > 0) {
            mImageList.clear();
            mImageList.addAll(list);
            imageListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Forwards the permission answer to EasyPermissions with this activity as the receiver.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Stops the spinners on a no-data or error answer; only code 212 with nothing loaded shows the
     * empty view, so an empty load-more keeps the current grid.
     */
    @Override
    public void noMoreData(int code, String errorMessage) {
        stopRefreshing();
        if (code == 212) {
            if (mImageList.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
