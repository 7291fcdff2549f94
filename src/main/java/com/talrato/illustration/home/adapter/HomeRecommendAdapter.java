package com.talrato.illustration.home.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.home.ProjectActionListener;

import java.util.List;

/**
 * The feed card for single-image projects (type 2). It binds like RecommendAdapter's type-1 card
 * and takes the same arguments.
 */
public class HomeRecommendAdapter extends RecommendAdapter {

    public HomeRecommendAdapter(Activity activity, String keyword, String sourceType, boolean hinted,
                                ProjectActionListener actions) {
        super(activity, keyword, sourceType, hinted, actions);
    }

    @Override
    protected boolean isForViewType(@NonNull List<Project> items, int position) {
        return items.get(position).getType() == 2;
    }
}
