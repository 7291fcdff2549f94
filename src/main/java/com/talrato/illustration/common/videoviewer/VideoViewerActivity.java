/*
 * Hosts two swipeable pages: a video feed fragment at index 0 and a user-centre fragment at index
 * 1, both built in initPager from the routing fields that ARouter fills. initView binds mPager
 * before building the pager, so mPager is set before it is used. EventBus events drive the
 * activity while it is registered, between onCreate and onDestroy. An ActiveState event switches
 * pages, and a NameHolder event closes the activity. Pressing back on the user-centre page returns
 * to the feed instead of leaving.
 */
package com.talrato.illustration.common.videoviewer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.event.ActiveState;
import com.talrato.illustration.common.event.NameHolder;
import com.talrato.illustration.common.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The route path under which ARouter opens this activity.
 */
@Route(path = "/common/videoviewer")
public class VideoViewerActivity extends BKBaseFragmentActivity {
    @Autowired(name = "videoPid")
    public String videoPid;

    @Autowired(name = "uid")
    public String uid;

    @Autowired(name = "categoryId")
    public String categoryId;

    @Autowired(name = "stars")
    public String stars;

    @Autowired(name = "createMillionTime")
    public String createMillionTime;

    @Autowired(name = "tid")
    public String tid;

    /**
     * Stays false when the isShowMore extra is absent.
     */
    @Autowired(name = "isShowMore")
    public boolean showMore;

    CustomViewPager mPager;

    private VideoViewerPagerAdapter pagerAdapter;
    private VideoViewerFragment viewerFragment;
    private VideoUserCenterFragment userCenterFragment;
    /**
     * Order matters: VideoViewerPagerAdapter treats index 0 as the feed and index 1 as the user
     * centre.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void initPager() {
        // Cleared so a repeat call does not leave older fragments in the list.
        fragments.clear();
        // 视频流fragment第一个页面
        viewerFragment = new VideoViewerFragment();
        // 与需要的路由参数一并排列在viewerFragment中
        viewerFragment.setCategoryId(categoryId);
        // The feed gets its filters directly here, while videoPid and uid go to the pager adapter,
        // which passes them on in getItem.
        viewerFragment.setFilters(stars, createMillionTime, tid, uid, showMore);

        fragments.add(viewerFragment);
        // 用户中心fragment第二个页面
        userCenterFragment = new VideoUserCenterFragment();
        fragments.add(userCenterFragment);

        pagerAdapter = new VideoViewerPagerAdapter(getSupportFragmentManager(), fragments,
                videoPid, uid);
        mPager.setCanScroll(true);
        mPager.setAdapter(pagerAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.video_viewer_activity;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initPager();
    }

    /**
     * With a null userCenterFragment, back does nothing at all. When userCenterFragment.getUserVisibleHint()
     * returns true, back returns to page 0 instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (userCenterFragment != null) {
            if (userCenterFragment.getUserVisibleHint()) {
                mPager.setCurrentItem(0, true);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        disableTransparentStatusBar();
        ImmersionBar statusBar = ImmersionBar.with(this);
        // Makes the status bar transparent so content draws beneath it.
        statusBar.transparentStatusBar();
        statusBar.init();
        super.onCreate(savedInstanceState);
        // The guard avoids the error EventBus raises when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteImageVideoEvent(NameHolder event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Empties the list shared with pagerAdapter, so that adapter's getCount drops to 0.
        fragments.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveVideoViewerSwitchEvent(ActiveState event) {
        // true shows the user centre at index 1, and false shows the feed at index 0, both with a
        // smooth scroll. Nothing happens while mPager is null.
        if (event.getShowUserCenter()) {
            if (mPager != null)
                mPager.setCurrentItem(1, true);
        } else {
            if (mPager != null) {
                mPager.setCurrentItem(0, true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
