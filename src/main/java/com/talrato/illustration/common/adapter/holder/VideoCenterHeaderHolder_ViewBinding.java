/*
 * Binds all twenty-four profile-header fields in its constructor, from ids prefixed
 * video_user_center, video_user, user_center_projects or iv_. unbind then clears the holder
 * reference and every field it set. The assignment order differs from the field declarations, but
 * each field is set exactly once and unbind clears the same set.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.widget.ExpandableImageTextView;

public class VideoCenterHeaderHolder_ViewBinding implements Unbinder {
  private VideoCenterHeaderHolder target;

  /**
   * Construction stops at the first missing or mistyped view with an IllegalStateException naming
   * the field, leaving the fields before it assigned.
   */
  public VideoCenterHeaderHolder_ViewBinding(VideoCenterHeaderHolder target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.video_user_center_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.video_user_center_nickname, "field 'mNickname'", TextView.class);
    // mDesc must be an ExpandableImageTextView or a subclass of it, a different type from the
    // ExpandableTextView used in the comment row.
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.video_user_center_desc, "field 'mDesc'", ExpandableImageTextView.class);
    target.mFollowing = Utils.findRequiredViewAsType(source, R.id.video_user_center_following, "field 'mFollowing'", TextView.class);
    target.mFollowers = Utils.findRequiredViewAsType(source, R.id.video_user_center_followers, "field 'mFollowers'", TextView.class);
    target.mStars = Utils.findRequiredViewAsType(source, R.id.video_user_center_stars, "field 'mStars'", TextView.class);
    target.mLikes = Utils.findRequiredViewAsType(source, R.id.video_user_center_likes, "field 'mLikes'", TextView.class);
    target.mProjectCount = Utils.findRequiredViewAsType(source, R.id.video_user_center_projects_count, "field 'mProjectCount'", TextView.class);
    target.likeContainer = Utils.findRequiredViewAsType(source, R.id.video_user_center_like_container, "field 'likeContainer'", LinearLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.video_user_center_back, "field 'mBack'", ImageView.class);
    target.mChat = Utils.findRequiredViewAsType(source, R.id.video_user_center_chat, "field 'mChat'", ImageView.class);
    target.mFollow = Utils.findRequiredViewAsType(source, R.id.video_user_center_follow, "field 'mFollow'", TextView.class);
    target.mFollowingContainer = Utils.findRequiredViewAsType(source, R.id.video_user_following_container, "field 'mFollowingContainer'", LinearLayout.class);
    target.mFansContainer = Utils.findRequiredViewAsType(source, R.id.video_user_fans_container, "field 'mFansContainer'", LinearLayout.class);
    // headerBg is looked up as a LinearLayout, so the view at video_user_header_bg must be that
    // type or a subclass of it.
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.video_user_header_bg, "field 'headerBg'", LinearLayout.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.video_user_center_more, "field 'mMore'", ImageView.class);
    // The plain tab text ids and their 1-suffixed twins are separate lookups, so the layout needs
    // four distinct tab text views.
    target.mProjectTabPic = Utils.findRequiredViewAsType(source, R.id.user_center_projects_tab_pic, "field 'mProjectTabPic'", TextView.class);
    target.mProjectTabVideo = Utils.findRequiredViewAsType(source, R.id.user_center_projects_tab_video, "field 'mProjectTabVideo'", TextView.class);
    target.mProjectTabPic1 = Utils.findRequiredViewAsType(source, R.id.user_center_projects_tab_pic1, "field 'mProjectTabPic1'", TextView.class);
    target.mProjectTabVideo1 = Utils.findRequiredViewAsType(source, R.id.user_center_projects_tab_video1, "field 'mProjectTabVideo1'", TextView.class);
    // The two tab containers use the 0-suffixed ids and must be RelativeLayouts.
    target.mRelTabPic = Utils.findRequiredViewAsType(source, R.id.user_center_projects_tab_pic0, "field 'mRelTabPic'", RelativeLayout.class);
    target.mRelTabVideo = Utils.findRequiredViewAsType(source, R.id.user_center_projects_tab_video0, "field 'mRelTabVideo'", RelativeLayout.class);
    target.mIvExpand = Utils.findRequiredViewAsType(source, R.id.iv_usercenter_expand, "field 'mIvExpand'", ImageView.class);
    // headwear uses the iv_wear id that the comment-row and favourite-person bindings also look
    // up.
    target.headwear = Utils.findRequiredViewAsType(source, R.id.iv_wear, "field 'headwear'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoCenterHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a second unbind throw at the check above.
    this.target = null;

    // Each field assigned in the constructor is cleared here, so the holder no longer references
    // any header view.
    target.mAvatar = null;
    target.mNickname = null;
    target.mDesc = null;
    target.mFollowing = null;
    target.mFollowers = null;
    target.mStars = null;
    target.mLikes = null;
    target.mProjectCount = null;
    target.likeContainer = null;
    target.mBack = null;
    target.mChat = null;
    target.mFollow = null;
    target.mFollowingContainer = null;
    target.mFansContainer = null;
    target.headerBg = null;
    target.mMore = null;
    target.mProjectTabPic = null;
    target.mProjectTabVideo = null;
    target.mProjectTabPic1 = null;
    target.mProjectTabVideo1 = null;
    target.mRelTabPic = null;
    target.mRelTabVideo = null;
    target.mIvExpand = null;
    target.headwear = null;
  }
}
