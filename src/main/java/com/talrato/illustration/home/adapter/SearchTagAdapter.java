/*
 * Shows search result tags as rows of "#name" with a project count, and a tap on a row opens that
 * tag through RouteNavigator. The rows come from an adapter-owned list. addTags appends to it and
 * notifies only the inserted range, for paging. replaceTags swaps the whole content and clearTags
 * empties it, and both refresh everything with notifyDataSetChanged.
 */
package com.talrato.illustration.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.holder.SearchTagHolder;
import com.talrato.illustration.home.bean.SearchTagBean;

import java.util.ArrayList;
import java.util.List;

public class SearchTagAdapter extends RecyclerView.Adapter<SearchTagHolder> {
    private Context context;
    /**
     * Owned by the adapter: incoming lists are copied in with addAll and never kept.
     */
    private List<SearchTagBean.SearchTag> tags;

    public SearchTagAdapter(Context context) {
        this.context = context;
        this.tags = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(final SearchTagHolder holder, int position) {
        SearchTagBean.SearchTag tagBean = tags.get(position);

        holder.tagName.setText("#" + tagBean.getName());
        holder.projectCount.setText("已有" + tagBean.getProject_count() + "个作品");
        holder.mTagItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from holder.getAdapterPosition() at click time, not the value captured at
                // bind.
                int position = holder.getAdapterPosition();
                RouteNavigator.openTag(tags.get(position).getTid());
            }
        });
    }

    /**
     * The start is read before addAll, so the first argument is the old total. With 10 held and 5 added, the
     * call is notifyItemRangeInserted(10, 5).
     */
    public void addTags(List<SearchTagBean.SearchTag> tags) {
        int start = this.tags.size();
        this.tags.addAll(tags);
        notifyItemRangeInserted(start, tags.size());
    }

    @Override
    public SearchTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_tag_item_layout, parent, false);
        return new SearchTagHolder(view);
    }

    /**
     * Clears before adding, so afterward the rows are exactly the given list.
     */
    public void replaceTags(List<SearchTagBean.SearchTag> tags) {
        if (null == this.tags) return;
        this.tags.clear();
        this.tags.addAll(tags);
        this.notifyDataSetChanged();
    }

    public void clearTags() {
        tags.clear();
        this.notifyDataSetChanged();
    }
}
