/*
 * Holds the views of one project detail header row in a RecyclerView: a nested header list, title,
 * author details with follow text, description, tag group, video cover and container, and the
 * music name, type and template views. The constructor hands the item view to ButterKnife, which
 * assigns all fifteen public fields.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.widget.TagGroup;

public class ProjectDetailHeadHolder extends RecyclerView.ViewHolder {
    public RecyclerView headerRecycler;

    public TextView title;

    public CircleImageView avatar;
    public TextView nickname;
    public TextView bio;
    public TextView follow;

    public TextView desc;

    public TagGroup tagGroup;
    public ImageView videoCover;
    public ImageView musicType;

    /**
     * video
     */
    public FrameLayout videoContainer;
    public TextView musicName;
    public ImageView musicTemplateIcon;
    public LinearLayout mTemplateContainer;
    public LinearLayout headItem;

    public ProjectDetailHeadHolder(View itemView) {
        super(itemView);
        // Runs after super so itemView is set. The fields stay null until this returns, and a
        // missing or mistyped view throws here. The returned Unbinder is not kept.
        ButterKnife.bind(this, itemView);
    }
}
