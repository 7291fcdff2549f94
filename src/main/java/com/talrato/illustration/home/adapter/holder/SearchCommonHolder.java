/*
 * Holds the views of one search result card and carries no values until the constructor binds
 * them. The card has up to three tag labels, comment, star, share, like and report controls with
 * their counts and icons, and the cover with video or image-group markers. It also has music info,
 * title, expandable description, author details and a flow layout.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.view.FlowGroupView;
import com.talrato.illustration.common.widget.ExpandableTextView;

public class SearchCommonHolder extends RecyclerView.ViewHolder {


    public TextView tag1;
    public TextView tag2;
    public TextView tag3;

    public LinearLayout comment;
    public TextView commentCount;
    public LinearLayout star;
    public TextView starCount;
    public LinearLayout share;
    public TextView shareCount;
    public LinearLayout like;
    public TextView likeCount;

    public RelativeLayout viewContainer;
    public LinearLayout musicTag;
    public TextView musicName;
    public TextView title;
    public ExpandableTextView desc;
    public TextView nickname;
    public TextView bio;

    public ImageView typeVideo;
    public LinearLayout typeImgGroup;

    public CircleImageView avatar;
    public ImageView cover;

    public TextView imgGroupCount;
    public ImageView starImg;
    public ImageView likeImg;
    public ImageView musicIcon;

    public TextView followDesc;
    public LinearLayout report;
    public ImageView reportIcon;

    public FlowGroupView flowView;
    public ImageView translateWindow;
    public RelativeLayout mProjectDetail;

    public SearchCommonHolder(View itemView) {
        super(itemView);
        // Looks up SearchCommonHolder_ViewBinding and fills all 32 fields from itemView. The
        // returned Unbinder is not kept, so the views stay referenced for the holder's lifetime.
        ButterKnife.bind(this, itemView);
    }
}
