/*
 * Fills the view fields of MineCenterHeaderHolder from the header layout and clears them again
 * through ButterKnife's Unbinder contract. The constructor looks up each id inside the given view
 * with findRequiredViewAsType. That call throws IllegalStateException naming the field when a view
 * is absent or has another type, so a layout missing any of these ids fails while binding, not
 * later when the field is used. The calls must come in this order: construct once, then call
 * unbind at most once. unbind drops the holder reference and sets back to null every field the
 * constructor assigned.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.widget.ExpandableImageTextView;
import com.talrato.illustration.usercenterlib.R;

public class MineCenterHeaderHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks bindings that were already
     * released.
     */
    private MineCenterHeaderHolder holder;

    /**
     * Looks up every id inside view in the order written. The first absent or wrongly typed view
     * aborts with IllegalStateException, leaving the fields assigned before it already set.
     */
    public MineCenterHeaderHolder_ViewBinding(MineCenterHeaderHolder holder, View view) {
        this.holder = holder;

        holder.mSetting = Utils.findRequiredViewAsType(view, R.id.user_center_setting, "field 'mSetting'", ImageView.class);

        holder.mAvatar = Utils.findRequiredViewAsType(view, R.id.user_center_avatar, "field 'mAvatar'", CircleImageView.class);
        holder.mAvatarCheck = Utils.findRequiredViewAsType(view, R.id.user_center_avatar_checking, "field 'mAvatarCheck'", ImageView.class);
        // A second CircleImageView, under user_center_avatar1, is bound beside mAvatar, so the
        // header layout must define both ids.
        holder.mAvatar1 = Utils.findRequiredViewAsType(view, R.id.user_center_avatar1, "field 'mAvatar1'", CircleImageView.class);

        holder.mNickname = Utils.findRequiredViewAsType(view, R.id.user_center_nickname, "field 'mNickname'", TextView.class);
        // mDesc must be the project's ExpandableImageTextView, not a plain TextView, or the type
        // check throws.
        holder.mDesc = Utils.findRequiredViewAsType(view, R.id.user_center_desc, "field 'mDesc'", ExpandableImageTextView.class);

        holder.mFollowing = Utils.findRequiredViewAsType(view, R.id.user_center_following, "field 'mFollowing'", TextView.class);
        holder.mFollowers = Utils.findRequiredViewAsType(view, R.id.user_center_followers, "field 'mFollowers'", TextView.class);
        holder.mStars = Utils.findRequiredViewAsType(view, R.id.user_center_stars, "field 'mStars'", TextView.class);
        holder.mLikes = Utils.findRequiredViewAsType(view, R.id.user_center_likes, "field 'mLikes'", TextView.class);
        holder.mProjectCount = Utils.findRequiredViewAsType(view, R.id.user_center_projects_count, "field 'mProjectCount'", TextView.class);
        holder.likeContainer = Utils.findRequiredViewAsType(view, R.id.user_center_like_container, "field 'likeContainer'", LinearLayout.class);

        holder.mNotification = Utils.findRequiredViewAsType(view, R.id.user_center_message, "field 'mNotification'", ImageView.class);
        holder.mFollowingContainer = Utils.findRequiredViewAsType(view, R.id.user_center_following_container, "field 'mFollowingContainer'", LinearLayout.class);
        holder.mFansContainer = Utils.findRequiredViewAsType(view, R.id.user_center_fans_container, "field 'mFansContainer'", LinearLayout.class);
        holder.headBg = Utils.findRequiredViewAsType(view, R.id.user_header_bg, "field 'headBg'", LinearLayout.class);

        holder.mInfoContainer = Utils.findRequiredViewAsType(view, R.id.user_center_info_container, "field 'mInfoContainer'", LinearLayout.class);
        holder.mLoginContainer = Utils.findRequiredViewAsType(view, R.id.user_center_login_container, "field 'mLoginContainer'", LinearLayout.class);
        holder.mLogin = Utils.findRequiredViewAsType(view, R.id.user_center_login, "field 'mLogin'", TextView.class);

        holder.redDot = Utils.findRequiredViewAsType(view, R.id.user_center_red_dot, "field 'redDot'", TextView.class);

        // The picture and video tabs are each bound three times: a TextView under the plain id,
        // another under the id ending in 1, and below a RelativeLayout under the id ending in 0.
        holder.mProjectTabPic = Utils.findRequiredViewAsType(view, R.id.user_center_projects_tab_pic, "field 'mProjectTabPic'", TextView.class);
        holder.mProjectTabVideo = Utils.findRequiredViewAsType(view, R.id.user_center_projects_tab_video, "field 'mProjectTabVideo'", TextView.class);
        holder.mProjectTabPic1 = Utils.findRequiredViewAsType(view, R.id.user_center_projects_tab_pic1, "field 'mProjectTabPic1'", TextView.class);
        holder.mProjectTabVideo1 = Utils.findRequiredViewAsType(view, R.id.user_center_projects_tab_video1, "field 'mProjectTabVideo1'", TextView.class);

        // The names mRelTabPic and mRelTabVideo map to the ids ending in 0.
        holder.mRelTabPic = Utils.findRequiredViewAsType(view, R.id.user_center_projects_tab_pic0, "field 'mRelTabPic'", RelativeLayout.class);
        holder.mRelTabVideo = Utils.findRequiredViewAsType(view, R.id.user_center_projects_tab_video0, "field 'mRelTabVideo'", RelativeLayout.class);

        holder.mIvExpand = Utils.findRequiredViewAsType(view, R.id.iv_usercenter_expand, "field 'mIvExpand'", ImageView.class);
//        头饰
        holder.headwear=Utils.findRequiredViewAsType(view, R.id.iv_wear, "field 'headwear'", ImageView.class);
//        手绘师
        holder.mImgPainter= Utils.findRequiredViewAsType(view, R.id.img_user_painter, "field 'mImgPainter'", ImageView.class);
    }

    @Override
    public void unbind() {
        MineCenterHeaderHolder holder = this.holder;
        // After the first call the reference is null, so a repeated unbind throws here instead of
        // silently doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so that this binding stops holding the holder and any
            // later call fails the check above.
            this.holder = null;

            // Every field the constructor assigned is reset here, 29 in all. A field added to the
            // constructor needs a matching line below, or it keeps its view after unbind.
            holder.mSetting = null;
            holder.mAvatar = null;
            holder.mAvatarCheck = null;
            holder.mAvatar1 = null;

            holder.mNickname = null;
            holder.mDesc = null;

            holder.mFollowing = null;
            holder.mFollowers = null;
            holder.mStars = null;
            holder.mLikes = null;
            holder.mProjectCount = null;
            holder.likeContainer = null;

            holder.mNotification = null;
            holder.mFollowingContainer = null;
            holder.mFansContainer = null;
            holder.headBg = null;

            holder.mInfoContainer = null;
            holder.mLoginContainer = null;
            holder.mLogin = null;

            holder.redDot = null;

            holder.mProjectTabPic = null;
            holder.mProjectTabVideo = null;
            holder.mProjectTabPic1 = null;
            holder.mProjectTabVideo1 = null;

            holder.mRelTabPic = null;
            holder.mRelTabVideo = null;

            holder.mIvExpand = null;
//头饰
            holder.headwear=null;
//手绘师
            holder.mImgPainter=null;
        }
    }
}
