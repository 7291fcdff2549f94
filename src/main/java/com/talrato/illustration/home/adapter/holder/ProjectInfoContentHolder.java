/*
 * Holds the views of the project info content row. These cover the author block with a
 * more-options icon, the project name and description, five liker avatars with star count and star
 * status icons, one hot comment with its details, a translation area, headwear overlays, follow
 * text and an empty-comment block. The constructor passes the item view to ButterKnife, which
 * assigns the public fields.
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

public class ProjectInfoContentHolder extends RecyclerView.ViewHolder {
    public CircleImageView mAuthorAvatar;
    public TextView mAuthorName;
    public ImageView mOperationMore;
    public TextView mFansCount;
    public TextView mProjectName;
    public TextView mProjectDes;

    /**
     * Five fixed slots for liker avatars. There is no list here, so showing more than five needs
     * new fields, ids and layout views.
     */
    public CircleImageView mLike1;
    public CircleImageView mLike2;
    public CircleImageView mLike3;
    public CircleImageView mLike4;
    public CircleImageView mLike5;
    public TextView mStarCount;
    public ImageView mStarStatus0;
    public RelativeLayout mRlStarContent;
    public ImageView mStarStatus;

    /**
     * The views from here to mCommentMore describe one comment at a time, shown inside
     * mHotcomment.
     */
    public CircleImageView mCommentAcatar;
    public TextView mCommentCount;
    public TextView mCommentAuthor;
    public TextView mCommentContent;
    public TextView mCommentMore;

    public LinearLayout mAllStars;

    public RelativeLayout mHotcomment;

    /** 翻译相关 */
    public RelativeLayout mTranslationZone;
    public ImageView translateWindow;
    public TextView mCommentDate;
    /**
     * headwear and headwearComment are two separate ImageViews, bound to ids iv_wear and iv_wear2
     * respectively.
     */
    public ImageView headwear;
    public ImageView headwearComment;

    public TextView followDesc;

    public LinearLayout mEmptycomment;

    public ProjectInfoContentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
