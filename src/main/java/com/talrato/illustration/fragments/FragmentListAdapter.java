package com.talrato.illustration.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f_2;
import androidx.fragment.app.i_2;

import java.util.List;

/**
 * Pages come straight from the list passed in, which is kept by reference and not copied.
 */
public class FragmentListAdapter extends i_2 {
    private List<Fragment> fragments;


    public FragmentListAdapter(f_2 fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment c(int i) {
        return fragments.get(i);
    }

    @Override
    public int a() {
        return fragments.size();
    }

}
