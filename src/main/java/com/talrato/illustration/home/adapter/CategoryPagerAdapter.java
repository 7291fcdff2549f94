/*
 * Supplies the home page tab pager, with the category list held here driving the page count, the
 * tab titles and the fragment built for each position. setCategories replaces the list contents in
 * place, logs a tab exposure event, then calls notifyDataSetChanged so the pager reads getCount
 * and the titles again.
 */
package com.talrato.illustration.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.bean.CategoryBean;
import com.talrato.illustration.home.fragment.HomePageChildFragment;
import com.talrato.illustration.home.fragment.HomePageChildTagFragment;
import com.talrato.illustration.home.fragment.HomePageFollowFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<CategoryBean.Category> categories;

    public CategoryPagerAdapter(FragmentManager fm) {
        super(fm);
        this.categories = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CategoryBean.Category category = categories.get(position);
        return category.getCategory_name();
    }

    /**
     * Copies the given categories into the adapter's own list instead of keeping the caller's
     * list, so later changes to the caller's list do not reach the pager until this is called
     * again.
     */
    public void setCategories(List<CategoryBean.Category> categories) {
        if (this.categories == null) return;
        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "HOMEPAGE_TAB_EXPOSURE");
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        CategoryBean.Category category = categories.get(position);
        String type = "0";
        if (category != null) {
            type = category.getType();
        }
        // Type "1" with category id "1" gets the follow feed. Any other type "1" category gets the
        // plain child feed. Every other type value, null included, gets the tag fragment.
        if ("1".equals(type)) {
            if ("1".equals(categories.get(position).getCategory_id())) {
                return HomePageFollowFragment.newInstance(categories.get(position).getCategory_id(),category.getCategory_name());
            } else {
                return HomePageChildFragment.newInstance(categories.get(position).getCategory_id(),category.getCategory_name());
            }
        } else {
            return HomePageChildTagFragment.newInstance(categories.get(position).getCategory_id(),category.getCategory_name());
        }
    }
}
