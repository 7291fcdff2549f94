/*
 * Serves the activity's fragment list as pager pages. Before returning page 0 or page 1, it pushes
 * videoPid or uid into a static setter on the matching fragment class. FragmentPagerAdapter calls
 * getItem only when its FragmentManager has no fragment for that position yet, so the setters run
 * at that point and not on every page change.
 */
package com.talrato.illustration.common.videoviewer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class VideoViewerPagerAdapter extends FragmentPagerAdapter {

    private String videoPid;
    private List<Fragment> fragments;
    private String uid;

    public VideoViewerPagerAdapter(FragmentManager fm, List<Fragment> fragments, String videoPid, String uid) {
        super(fm);
        this.fragments = fragments;
        //由activity传来
        this.videoPid = videoPid;
        // 由activity传来
        this.uid = uid;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        // 传给 fragment
        if (position == 0) {
            VideoViewerFragment.setViewerPid(videoPid);
        }

        if (position == 1) {
            VideoUserCenterFragment.setUserId(uid);
        }

        return fragments.get(position);
    }
}
