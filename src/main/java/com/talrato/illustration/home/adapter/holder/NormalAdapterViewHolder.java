/*
 * Holds the views of one list item. These are the author avatar, nickname, bio and follow text;
 * the title, time, description and cover; markers for video and image group items; the comment,
 * star, like, share and report actions with their counts; a hot comment preview and an add-comment
 * row; and translate and headwear images. ButterKnife sets all thirty-three fields in the
 * constructor, so an adapter can read them as soon as it creates the holder.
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

public class NormalAdapterViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout comment;
    public TextView commentCount;
    public LinearLayout star;
    public LinearLayout report;
    public ImageView reportIcon;
    public TextView starCount;
    public LinearLayout share;
    public TextView shareCount;
    public LinearLayout like;
    public TextView likeCount;
    public RelativeLayout viewContainer;
    public TextView title;
    public TextView timesDisplay;
    public TextView desc;
    public TextView nickname;
    public TextView bio;
    public ImageView typeVideo;
    public LinearLayout typeImgGroup;
    public CircleImageView avatar;
    public ImageView cover;
    public TextView imgGroupCount;
    public LinearLayout hotComment;
    public TextView commentNickname;
    public TextView commentValue;
    public ImageView starImg;
    public ImageView likeImg;
    public LinearLayout addComment;
    public CircleImageView addCommentAvatar;
    public TextView followDesc;
    public RelativeLayout mProjectDetail;
    public ImageView translateWindow;
    public ImageView translateFloating;
    public ImageView headwear;

    public NormalAdapterViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
