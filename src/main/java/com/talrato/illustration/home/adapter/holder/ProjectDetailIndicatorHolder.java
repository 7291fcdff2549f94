/*
 * Holds the comment indicator row of the project detail list: the total comment count, latest and
 * hot tabs that each have a container, description and indicator, and an empty-comments message.
 * ButterKnife assigns the eight fields from the item view in the constructor.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ProjectDetailIndicatorHolder extends RecyclerView.ViewHolder {
    public TextView totalCount;

    public LinearLayout mLatestContainer;
    public TextView mLatestDesc;
    public TextView mLatestIndicator;

    public LinearLayout mHotContainer;
    public TextView mHotDesc;
    public TextView mHotIndicator;

    public TextView mEmptyCommentDesc;

    public ProjectDetailIndicatorHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
