/*
 * Holds the views of one comment row and prepares a nested list inside it. ButterKnife.bind fills
 * every field except displayRecycler, which the binding class does not set. The constructor looks
 * that one up itself and gives it a vertical LinearLayoutManager, so the nested list can lay out
 * items once an adapter is attached.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.widget.ExpandableTextView;

public class CommentRecyclerHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public ImageView headwear;
    public TextView author;
    public TextView authorTag;
    public ExpandableTextView value;
    public ImageView hotTag;
    public TextView date;
    public TextView starCount;
    public TextView moreReply;
    public ImageView status;
    public LinearLayout commentItem;
    public RelativeLayout rlFloorList;
    public RecyclerView displayRecycler;

    public CommentRecyclerHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);
        // This view is looked up directly, not through the binding. If the id is absent,
        // findViewById returns null and setLayoutManager below throws NullPointerException.
        displayRecycler= itemView.findViewById(R.id.comment_display_recycler);
        LinearLayoutManager Manager = new LinearLayoutManager(itemView.getContext());
        // A vertical orientation stacks the nested items top to bottom inside the comment row.
        Manager.setOrientation(OrientationHelper.VERTICAL);
        displayRecycler.setLayoutManager(Manager);
    }
}
