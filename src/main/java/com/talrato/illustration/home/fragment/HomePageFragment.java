/*
 * Shows the home screen's category tabs as a tab strip over a pager of child pages. lazyInit
 * inflates the layout, creates the presenter and then runs initViews, which binds the views, asks
 * the presenter for categories and starts a 5-second timer that reveals the empty view if no
 * answer cancels it. The presenter answers through showCategory, which filters the returned list
 * into tabs, collects type "2" ids into AppConfig.hotTagIds, gives the tabs to the pager adapter
 * and selects tab 1. The tab strip and the pager drive each other, so a tap or a swipe moves both.
 * The presenter must exist before initViews runs, because initViews starts the first load.
 */
package com.talrato.illustration.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.event.Spacer;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.view.CustomSlidingTablayout;
import com.talrato.illustration.common.view.CustomViewPager;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.CategoryPagerAdapter;
import com.talrato.illustration.home.bean.CategoryBean;
import com.talrato.illustration.home.presenter.CategoryPresenter;
import com.talrato.illustration.home.view.CategoryView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class HomePageFragment extends LazyFragment implements CategoryView {

    /**
     * Set in initViews and released in onDestroy; it stays null if lazyInit never ran.
     */
    private Unbinder unbinder;
    /**
     * These view fields are package-private so HomePageFragment_ViewBinding can assign them during
     * ButterKnife.bind. Unbind sets them back to null.
     */
    CustomSlidingTablayout mIndicator;
    CustomViewPager mViewPager;
    LinearLayout mSearch;
    ImageView mMoreTags;
    RelativeLayout mEmptyView;
    TextView mLoadAgain;
    AppBarLayout mAppBarLayout;
    RelativeLayout mRlTab;
    ImageView mPublish;

    private CategoryPresenter presenter;
    /**
     * A fresh empty map is made before each category request, so no parameters carry over from one
     * request to the next.
     */
    private WeakHashMap<String, Object> requestParams;
    private CategoryPagerAdapter pagerAdapter;
    /**
     * Created with the fragment, so it posts to the looper of the thread that builds the fragment;
     * its only job here is timing showEmptyRunnable.
     */
    private Handler handler = new Handler();
    /**
     * Raises the tab cap in showCategory: up to 10 + pinnedCount list entries are kept. It is
     * recounted on each call.
     */
    private int pinnedCount = 0;

    /**
     * Must run before initViews, which calls presenter.loadCategories.
     */
    private void initPresenter() {
        presenter = new CategoryPresenter();
        presenter.attachView(this);
    }

    private void initViews() {
        // Binding comes first because every later line in this method reads the bound view fields.
        unbinder = ButterKnife.bind(this, getRootView());
        requestParams = new WeakHashMap<>();
        presenter.loadCategories(requestParams);
        // If showCategory does not remove this runnable within 5000 ms, the empty view is shown
        // while the request may still be pending.
        handler.postDelayed(showEmptyRunnable, 5000);
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCanScroll(true);
        // Keeps three pages on each side of the current one alive, so moving up to three tabs away
        // does not rebuild the page.
        mViewPager.setOffscreenPageLimit(3);//预加载三个
        setViewPagerScrollable(true);
        // The indicator reads its tab titles from the pager's adapter, so it has to be attached
        // after setAdapter.
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();

        mIndicator.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager and marks the tab, keeping both on the same index.
                mViewPager.setCurrentItem(position);
                mIndicator.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Runs for both swipes and tab taps, since a tap also changes the pager's item.
                if (i == 0) {
                    AnalyticsHelper.trackEvent(EaseConstants.appContext, "HOME_TAB_FOLLOW_CLICK");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "COMMON_SEARCH_ENTRANCE_CLICK");
                RouteNavigator.toSearch();

            }
        });

        mMoreTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteNavigator.openMoreTags();
                AnalyticsHelper.trackEvent(EaseConstants.appContext, "HOMEPAGE_EXPAND_CLICK");
            }
        });

        mLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry starts a new request but does not restart the timeout, and the empty
                // view stays visible until showCategory hides it.
                requestParams = new WeakHashMap<>();
                presenter.loadCategories(requestParams);
            }
        });

        mPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a new Spacer event on the default EventBus; subscribers elsewhere handle
                // the publish action.
                EventBus.getDefault().post(new Spacer());
            }
        });
    }


    //超时后显示空页面
    Runnable showEmptyRunnable = new Runnable() {
        @Override
        public void run() {
            // mEmptyView is null once the bindings are cleared, so a late timer leaves the view
            // alone.
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        // The layout must be inflated before initViews binds against getRootView().
        inflateRootView(R.layout.home_page_fragment_layout);
        initPresenter();
        initViews();
    }


    @Override
    protected void onLazyDestroyView() {
        super.onLazyDestroyView();
        // presenter is still null if lazyInit never ran for this fragment.
        if (presenter == null) {
            return;
        }
        presenter.detachView();
    }


    @Override
    public void showCategory(CategoryBean bean) {
        if (bean == null) return;
        List<CategoryBean.Category> list = bean.getList();
        if (list.size() == 0){
            return;
        }
        List<CategoryBean.Category> categories = new ArrayList<>();
        // The check uses the raw list size, which includes unnamed entries that are filtered out
        // later.
        if (list.size() <= 5) {
            mIndicator.setTabSpaceEqual(true);
        }
        /*
          *从服务器返回的数据中，检查每个分类的 "type" 是否是 1, 如果是1则计数.
          *
          * */
        pinnedCount = 0;
        for (int i = 0; i < list.size(); i++) {
            CategoryBean.Category pathCategory = list.get(i);
            if (pathCategory != null) {
                if (!TextUtils.isEmpty(pathCategory.getCategory_name())) {//空对象过滤
                    if ("1".equals(pathCategory.getType())) {
                        pinnedCount++;
                    }
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            // The cap is on the position in the raw list, not on how many tabs were kept, so a
            // skipped unnamed entry does not free a slot for a later one.
            if (i < (10 + pinnedCount)) {
                CategoryBean.Category pathCategory = list.get(i);
                if (pathCategory != null && !TextUtils.isEmpty(pathCategory.getCategory_name())) {
                    categories.add(list.get(i));
                }
            }
        }
        //遍历全部数据（而非 categories），收集 type 为 "2" 的分类 id
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                CategoryBean.Category pathCategory = list.get(i);
                // Type "2" ids are gathered from every entry, including entries past the tab cap
                // and entries with no name.
                if (pathCategory != null && "2".equals(pathCategory.getType())) {//空对象过滤
                    String rate_id = pathCategory.getCategory_id();
                    if (!TextUtils.isEmpty(rate_id)) {
                        // Appends to the shared AppConfig.hotTagIds on every call, with no
                        // duplicate check.
                        if (AppConfig.hotTagIds != null) {
                            AppConfig.hotTagIds.add(rate_id);
                        }
                    }
                }
            }
        }

        // Only the filtered and capped list becomes pager pages.
        pagerAdapter.setCategories(categories);
        //默认选中下标为 1 的标签
        if (mIndicator != null && mViewPager != null) {
            // When the pager is already on index 1, only the tab strip is refreshed, and the timer
            // cancel and empty-view hide below are not reached.
            if (mViewPager.getCurrentItem() == 1) {
                mIndicator.notifyDataSetChanged();
                return;
            }
            // The tab strip and the pager are both set to index 1 so that they agree before the
            // strip redraws.
            mIndicator.setCurrentTab(1);
            mViewPager.setCurrentItem(1);
            mIndicator.notifyDataSetChanged();
            // Cancels the pending timeout and hides an empty view that was already shown, for
            // example after a retry.
            handler.removeCallbacks(showEmptyRunnable);
            if (mEmptyView != null && mEmptyView.getVisibility() == View.VISIBLE) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }


    public void setViewPagerScrollable(boolean canScrollHorizontally) {
        // Does nothing before the views are bound or after they are unbound.
        if (mViewPager == null) return;
        mViewPager.setCanScrollHorizontally(canScrollHorizontally);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if lazyInit never ran, so there is nothing to release.
        if (null != unbinder)
            unbinder.unbind();
    }
}
