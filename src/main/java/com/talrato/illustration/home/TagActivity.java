/*
 * Shows one tag: a blurred header with name, description and counts, two fixed content tabs in a
 * pager, and a join or leave button. initView binds views, creates the presenter and requests the
 * tag, then wires the pager, tabs and listeners. Results come back through showTagInfo and
 * onFollowSuccess. The button exists twice, in the expanded header and in the collapsed title bar,
 * and every change redraws both copies. A toggle flips tagInfo's status locally, then calls the
 * server, and a reported success reloads the tag.
 */
package com.talrato.illustration.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.bean.TagInfo;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.BlurTransformation;
import com.talrato.illustration.common.view.CustomSlidingTablayout;
import com.talrato.illustration.common.widget.AppBarStateChangeListener;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.adapter.TagPagerAdapter;
import com.talrato.illustration.home.presenter.TagPresenter;
import com.talrato.illustration.home.view.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示话题内容的页面
 */
@Route(path = "/home/tag")
public class TagActivity extends BKBaseFragmentActivity implements TagView {

    /**
     * A null tagId skips both the initial load and the reload after a follow.
     */
    @Autowired(name = "tid")
    public String tagId;

    /**
     * These views are used only after ButterKnife.bind in initView. The Title fields are the
     * compact copies shown when the header is collapsed.
     */
    ImageView mBackground;
    ImageView mBack;
    CustomSlidingTablayout mTab;
    ViewPager mPager;
    TextView mName;
    TextView mDesc;
    TextView mJoinCount;
    TextView mProjectsCount;
    LinearLayout mJoinTag;
    TextView mJoinTagDesc;
    ImageView mJoinIcon;
    TextView mNameTitle;
    ImageView mJoinIconTitle;
    TextView mJoinTagDescTilte;
    LinearLayout mJoinTagTitle;
    AppBarLayout mAppBar;

    private TagPresenter presenter;
    /**
     * Always exactly two titles, and the page listener reads tab views 0 and 1 directly.
     */
    private List<String> tabTitles;
    private TagPagerAdapter pagerAdapter;
    /**
     * Stays null until the first showTagInfo, and join taps are ignored until then. Toggles mutate
     * this object locally.
     */
    private TagInfo tagInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "PROJECT_TAG_CLICK");
        // Must run before setTitles and the click handlers, because it creates tabTitles and the
        // presenter.
        setupTabsAndLoad();
        pagerAdapter = new TagPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        mTab.setViewPager(mPager);

        // The tid and titles are set before notifyDataSetChanged, so the tab strip is rebuilt from
        // them.
        pagerAdapter.setTid(tagId);
        pagerAdapter.setTitles(tabTitles);
        mTab.notifyDataSetChanged();
        mTab.setCurrentTab(0);
        // Enlarges the first tab to match the initial selection, and the page listener keeps sizes
        // in step afterwards.
        mTab.getTitleView(0).setTextSize(16);

        /* 在滑动页面时设置对应文字的大小 */
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TextView recommendTab = mTab.getTitleView(0);
                TextView lastestTab = mTab.getTitleView(1);
                // The selected tab gets size 16 and the other 14. Any position beyond 1 leaves
                // sizes unchanged.
                if (position == 0) {
                    recommendTab.setTextSize(16);
                    lastestTab.setTextSize(14);
                } else if (position == 1) {
                    recommendTab.setTextSize(14);
                    lastestTab.setTextSize(16);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        /* 获取AppBar滑动后的状态，切换对应view的显示与隐藏 */
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded state shows the header details, so midway through a
                // scroll the compact title views already show. INVISIBLE keeps the hidden views'
                // layout space.
                if (state == State.EXPANDED) {
                    //展开状态
                    mJoinCount.setVisibility(View.VISIBLE);
                    mProjectsCount.setVisibility(View.VISIBLE);
                    mJoinTag.setVisibility(View.VISIBLE);
                    mDesc.setVisibility(View.VISIBLE);
                    mName.setVisibility(View.VISIBLE);
                    mJoinTagTitle.setVisibility(View.INVISIBLE);
                    mNameTitle.setVisibility(View.INVISIBLE);
                } else {
                    //折叠或中间状态
                    mJoinCount.setVisibility(View.INVISIBLE);
                    mProjectsCount.setVisibility(View.INVISIBLE);
                    mJoinTag.setVisibility(View.INVISIBLE);
                    mDesc.setVisibility(View.INVISIBLE);
                    mName.setVisibility(View.INVISIBLE);
                    mJoinTagTitle.setVisibility(View.VISIBLE);
                    mNameTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mJoinTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login without changing any state.
                if (UserManager.isLoggedIn()) {
                    if (tagInfo == null) {
                        return;
                    }
                    // bindTagInfo draws status 1 as joined, so this branch leaves the tag and
                    // redraws both buttons as not joined.
                    int joinStatus = tagInfo.getJoin_status();
                    String tid = tagInfo.getTid();
                    if (joinStatus == 1) {
                        mJoinTag.setBackgroundResource(R.drawable.tag_join_bg);
                        mJoinIcon.setVisibility(View.VISIBLE);
                        mJoinTagDesc.setTextColor(getResources().getColor(R.color.white));
                        mJoinTagDesc.setText("我要加入");

                        mJoinTagTitle.setBackgroundResource(R.drawable.tag_join_bg);
                        mJoinIconTitle.setVisibility(View.VISIBLE);
                        mJoinTagDescTilte.setTextColor(getResources().getColor(R.color.white));
                        mJoinTagDescTilte.setText("我要加入");

                        // The status flips before the server call, so a second tap toggles back
                        // even if no reply has come.
                        tagInfo.setJoin_status(0);
                        presenter.followTag(tid, "/api/tag/dropTagByTid");
                    } else {
                        mJoinTag.setBackgroundResource(R.drawable.tag_unjoin_bg);
                        mJoinIcon.setVisibility(View.GONE);
                        mJoinTagDesc.setTextColor(getResources().getColor(R.color.white));
                        mJoinTagDesc.setText("已加入");

                        mJoinTagTitle.setBackgroundResource(R.drawable.tag_unjoin_bg);
                        mJoinIconTitle.setVisibility(View.GONE);
                        mJoinTagDescTilte.setTextColor(getResources().getColor(R.color.white));
                        mJoinTagDescTilte.setText("已加入");

                        // Mirrors the leave branch: marks the tag joined locally, then calls the
                        // join api.
                        tagInfo.setJoin_status(1);
                        presenter.followTag(tid, "/api/tag/joinTagByTid");
                    }
                } else {
                    RouteNavigator.toLogin();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        disableTransparentStatusBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.init();
        super.onCreate(savedInstanceState);
    }

    private void setupTabsAndLoad() {
        // Builds a fresh list on each call, holding the two fixed tab labels.
        tabTitles = new ArrayList<>();
        /* 固定 tab那一栏显示的文字 */
        tabTitles.add("推荐");
        tabTitles.add("最新");

        presenter = new TagPresenter();
        presenter.attachView(this);

        // Without a tagId the header stays empty, because no request is made.
        if (tagId != null) {
            presenter.loadTag(tagId);
        }
    }

    @Override
    public void showTagInfo(TagInfo tagInfo) {
        // A null result keeps the previous tagInfo and leaves the display unchanged.
        if (tagInfo == null) {
            return;
        }
        this.tagInfo = tagInfo;
        bindTagInfo(tagInfo);
    }

    private void bindTagInfo(TagInfo tagInfo) {
        String name = tagInfo.getName();
        mName.setText("#" + name);
        mNameTitle.setText("#" + name);
        String desc = tagInfo.getDesc();
        // A null or empty description hides the text while keeping its space.
        if (TextUtils.isEmpty(desc)) {
            mDesc.setVisibility(View.INVISIBLE);
        } else {
            mDesc.setVisibility(View.VISIBLE);
            mDesc.setText(desc);
        }
        // Counts go straight into the text, so a join count of 12 shows as "有12人参加".
        mJoinCount.setText("有" + tagInfo.getJoin_count() + "人参加");
        mProjectsCount.setText("有" + tagInfo.getProject_count() + "个作品");
        // Glide rejects loads for a destroyed activity, and the result may arrive after the screen
        // has closed.
        if (!isFinishing() && !isDestroyed()) {
            Glide.with(this)
                    .load(tagInfo.getBackground_url())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 25, 8)))
                    .into(mBackground);
        }
        // Draws both button copies from the server status, overwriting any local toggle drawn
        // earlier.
        if (tagInfo.getJoin_status() == 1) {
            mJoinTag.setBackgroundResource(R.drawable.tag_unjoin_bg);
            mJoinIcon.setVisibility(View.GONE);
            mJoinTagDesc.setTextColor(getResources().getColor(R.color.white));
            mJoinTagDesc.setText("已加入");

            mJoinTagTitle.setBackgroundResource(R.drawable.tag_unjoin_bg);
            mJoinIconTitle.setVisibility(View.GONE);
            mJoinTagDescTilte.setTextColor(getResources().getColor(R.color.white));
            mJoinTagDescTilte.setText("已加入");
        } else {
            mJoinTag.setBackgroundResource(R.drawable.tag_join_bg);
            mJoinIcon.setVisibility(View.VISIBLE);
            mJoinTagDesc.setTextColor(getResources().getColor(R.color.white));
            mJoinTagDesc.setText("我要加入");

            mJoinTagTitle.setBackgroundResource(R.drawable.tag_join_bg);
            mJoinIconTitle.setVisibility(View.VISIBLE);
            mJoinTagDescTilte.setTextColor(getResources().getColor(R.color.white));
            mJoinTagDescTilte.setText("我要加入");
        }
    }

    /**
     * Performs the same login check and join toggle as the mJoinTag click listener set in
     * initView.
     */
    public void onViewClicked() {
        if (UserManager.isLoggedIn()) {
            if (tagInfo == null) {
                return;
            }
            int joinStatus = tagInfo.getJoin_status();
            String tid = tagInfo.getTid();
            if (joinStatus == 1) {
                mJoinTag.setBackgroundResource(R.drawable.tag_join_bg);
                mJoinIcon.setVisibility(View.VISIBLE);
                mJoinTagDesc.setTextColor(getResources().getColor(R.color.white));
                mJoinTagDesc.setText("我要加入");

                mJoinTagTitle.setBackgroundResource(R.drawable.tag_join_bg);
                mJoinIconTitle.setVisibility(View.VISIBLE);
                mJoinTagDescTilte.setTextColor(getResources().getColor(R.color.white));
                mJoinTagDescTilte.setText("我要加入");

                tagInfo.setJoin_status(0);
                presenter.followTag(tid, "/api/tag/dropTagByTid");
            } else {
                mJoinTag.setBackgroundResource(R.drawable.tag_unjoin_bg);
                mJoinIcon.setVisibility(View.GONE);
                mJoinTagDesc.setTextColor(getResources().getColor(R.color.white));
                mJoinTagDesc.setText("已加入");

                mJoinTagTitle.setBackgroundResource(R.drawable.tag_unjoin_bg);
                mJoinIconTitle.setVisibility(View.GONE);
                mJoinTagDescTilte.setTextColor(getResources().getColor(R.color.white));
                mJoinTagDescTilte.setText("已加入");

                tagInfo.setJoin_status(1);
                presenter.followTag(tid, "/api/tag/joinTagByTid");
            }
        } else {
            RouteNavigator.toLogin();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter attached in setupTabsAndLoad. The null check covers destruction
        // before initView ran.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onFollowSuccess() {
        if (tagId != null) {
            presenter.loadTag(tagId);
        }
    }
}
