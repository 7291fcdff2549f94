/*
 * Holds the views of a profile header: avatar, headwear, nickname, an expandable description,
 * follow counts and containers, action icons, and two sets of project tabs. ButterKnife.bind
 * assigns all twenty-four public fields from the item view in the constructor.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.widget.ExpandableImageTextView;

public class VideoCenterHeaderHolder extends RecyclerView.ViewHolder {
    public CircleImageView mAvatar;
    public ImageView headwear,mIvExpand;
    public TextView mNickname;
    public ExpandableImageTextView mDesc;
    public TextView mFollowing;
    public TextView mFollowers;
    public LinearLayout mFollowingContainer;
    public LinearLayout mFansContainer;
    public ImageView mBack,mMore;
    public ImageView mChat;
    public TextView mFollow;
    public TextView mStars;
    /**
     * mProjectTabPic and mProjectTabPic1, and likewise the two video tab fields, are bound to
     * separate ids, so each field refers to a distinct view.
     */
    public TextView mLikes,mProjectTabPic,mProjectTabVideo,mProjectTabPic1,mProjectTabVideo1;
    public TextView mProjectCount;
    public LinearLayout likeContainer,headerBg;
    public RelativeLayout mRelTabPic,mRelTabVideo;

    public VideoCenterHeaderHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
