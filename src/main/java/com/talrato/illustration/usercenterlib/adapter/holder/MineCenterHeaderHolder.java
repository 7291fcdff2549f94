/*
 * Header holder whose public fields cover avatars, nickname and text fields such as mProjectCount,
 * mFollowing and mLikes, several containers, picture and video tabs, setting and notification
 * icons, an expandable description and a red dot. The constructor fills them by calling
 * ButterKnife.bind on the item view.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.widget.ExpandableImageTextView;

public class MineCenterHeaderHolder extends RecyclerView.ViewHolder {
    /**
     * mAvatar and mAvatar1, like the tab text pairs below, are separate fields; which view each
     * one gets is settled by the binding, not here.
     */
    public CircleImageView mAvatar,mAvatar1;
    public TextView mNickname, mProjectCount, mLogin, mFollowing, mFollowers, mStars, mLikes;
    public LinearLayout mLoginContainer, mFollowingContainer, mFansContainer, mInfoContainer, likeContainer;
    public RelativeLayout mRelTabPic,mRelTabVideo;
    public TextView mProjectTabPic,mProjectTabPic1;
    public TextView mProjectTabVideo,mProjectTabVideo1;
    public ImageView mAvatarCheck, mSetting, mNotification, mImgPainter, headwear;
    public ExpandableImageTextView mDesc;
    public LinearLayout headBg;
    public ImageView mIvExpand;
    public TextView redDot;

    public MineCenterHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
