/*
 * Builds the home feed list from a delegate manager. Five row delegates are registered in order,
 * and each one decides through isForViewType which projects it renders; EventsAdapter, for
 * example, takes type 4. The constructor hands the initial list to the base class without a change
 * notification. setData does the same and then refreshes every row. replaceProject only sends a
 * change for one row.
 */
package com.talrato.illustration.home.adapter;

import android.app.Activity;

import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.delegate.ListDelegateAdapter;
import com.talrato.illustration.home.ProjectActionListener;

import java.util.List;

public class HomeFeedAdapter extends ListDelegateAdapter<List<Project>> {

    public HomeFeedAdapter(Activity activity, List<Project> projects, String keyword, String sourceType, boolean translateHinted, ProjectActionListener listener) {
        delegatesManager.addDelegate(new HomeRecommendAdapter(activity, keyword, sourceType, translateHinted, listener));
        delegatesManager.addDelegate(new RecommendAdapter(activity, keyword, sourceType, translateHinted, listener));
        delegatesManager.addDelegate(new RecommendAdapter2(activity, keyword, sourceType, translateHinted, listener));
        delegatesManager.addDelegate(new EventsAdapter(activity, keyword, sourceType, listener));
        delegatesManager.addDelegate(new RankingAdapter(activity, keyword, sourceType, listener));
        super.setData(projects);
    }

    @Override
    public void setData(List<Project> projects) {
        super.setData(projects);
        notifyDataSetChanged();
    }

    /**
     * Does not write project into the list; it only sends it as the change payload for the row at
     * index, so the list entry there is what the delegate sees.
     */
    public void replaceProject(int index, Project project) {
        notifyItemChanged(index, project);
    }
}
