/*
 * Pages through projects with one ProjectInfoFragment each. Each fragment gets its Project in a
 * Bundle under the key "project". setProjects replaces the list and notifies the pager.
 */
package com.talrato.illustration.home.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.home.fragment.ProjectInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class ProjectInfoPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<Project> projects;

    public ProjectInfoPagerAdapter(FragmentManager fm) {
        super(fm);
        projects = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    public void setProjects(List<Project> list) {
        if (projects == null) {
            return;
        }
        projects.clear();
        projects.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, and
        // it reuses pages it has already created.
        Bundle bundle = new Bundle();
        // Project 实现了 Parcelable 接口
        bundle.putParcelable("project", projects.get(position));
        return ProjectInfoFragment.newInstance(bundle);
    }
}
