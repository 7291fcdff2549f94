/*
 * Fills HomePageFragment's view fields from a root view and clears them again. The constructor
 * looks up each id inside the given view and assigns the result to the matching package-private
 * field. A missing id or a view of the wrong class stops binding with an exception that names the
 * field. unbind nulls the same fields and may run only once per instance.
 */
package com.talrato.illustration.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrato.illustration.common.view.CustomSlidingTablayout;
import com.talrato.illustration.common.view.CustomViewPager;
import com.talrato.illustration.home.R;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType searches only inside source, so the fragment's root view must
        // already be inflated.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.home_page_indicator, "field 'mIndicator'", CustomSlidingTablayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_page_viewpager, "field 'mViewPager'", CustomViewPager.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'mSearch'", LinearLayout.class);
        target.mMoreTags = Utils.findRequiredViewAsType(source, R.id.home_page_more_channel, "field 'mMoreTags'", ImageView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyView'", RelativeLayout.class);
        target.mLoadAgain = Utils.findRequiredViewAsType(source, R.id.tv_homepage_load_again, "field 'mLoadAgain'", TextView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mRlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'mRlTab'", RelativeLayout.class);
        target.mPublish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'mPublish'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        // A second unbind on the same instance throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicator = null;
        target.mViewPager = null;
        target.mSearch = null;
        target.mMoreTags = null;
        target.mEmptyView = null;
        target.mLoadAgain = null;
        target.mAppBarLayout = null;
        target.mRlTab = null;
        target.mPublish = null;
    }
}
