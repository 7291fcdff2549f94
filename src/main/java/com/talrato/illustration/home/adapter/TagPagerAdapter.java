/*
 * Supplies one TagFragment page per title for a tag screen, each built with the tag id from setTid
 * and a type string that is "1" for the first page and "0" for the rest. getItem reads tid when it
 * builds a page, so setTid must be called before pages are created.
 */
package com.talrato.illustration.home.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrato.illustration.home.fragment.TagFragment;

import java.util.ArrayList;
import java.util.List;

public class TagPagerAdapter extends FragmentPagerAdapter {
    private String tid;

    private List<String> titles = new ArrayList<>();

    public TagPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * Copies the given titles and notifies the pager; getCount follows the number of titles.
     */
    public void setTitles(List<String> titles) {
        if (this.titles == null) {
            return;
        }
        this.titles.clear();
        this.titles.addAll(titles);
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putString("tid", tid);
        args.putString("type", String.valueOf(position == 0 ? 1 : 0));
        return TagFragment.newInstance(args);
    }
}
