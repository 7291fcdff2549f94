/*
 * Shows recommended tags as rows labelled "#" plus the tag name and the work count followed by
 * "个作品", and reports a tapped tag's name through OnTagClickListener. setTags copies the given tags
 * into the adapter's own list and redraws every row. The listener is called without a null check,
 * so setTagClickListener must run before the first tap.
 */
package com.talrato.illustration.publishlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.bean.EditTagBean;

import java.util.ArrayList;
import java.util.List;

public class EditTagAdapter extends RecyclerView.Adapter<EditTagHolder> {
    private Context context;
    /**
     * Created once in the constructor and reused: setTags clears and refills it rather than
     * replacing it.
     */
    private List<EditTagBean.RecommentTag> tags;
    public OnTagClickListener tagClickListener;

    public EditTagAdapter(Context context) {
        this.context = context;
        tags = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(EditTagHolder holder, int position) {
        EditTagBean.RecommentTag tag = tags.get(position);
        holder.tagName.setText("#" + tag.getTagName());
        holder.projectCount.setText(tag.getOpusCount() + "个作品");
        holder.mTagItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read at tap time from the tag captured when the row was bound, so
                // the label passed on matches the text shown.
                String label = tag.getTagName();
                tagClickListener.onTagClick(label);
            }
        });
    }

    public void setTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * Later changes to the caller's list do not appear until setTags is called again, because only
     * the elements are copied; notifyDataSetChanged then rebinds all rows.
     */
    public void setTags(List<EditTagBean.RecommentTag> tags) {
        if (this.tags == null) {
            return;
        }
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public EditTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.edit_tag_item_layout, parent, false);
        EditTagHolder holder = new EditTagHolder(view);
        return holder;
    }

    public interface OnTagClickListener {
        void onTagClick(String tagName);
    }
}
