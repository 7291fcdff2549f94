/*
 * Connects ImageViewActivity's view fields to views in a layout and later disconnects them. The
 * constructor looks up each id in the given source view and assigns the result to the matching
 * field of the target. It keeps the target so that unbind can clear every one of those fields.
 * Construction must happen after the layout exists, and unbind may run only once per binding.
 */
package com.talrato.illustration.common.imageviewer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.danmu.BarrageView;
import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.view.FlowGroupView;

public class ImageViewActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the binding as already cleared.
   */
  private ImageViewActivity target;

  /**
   * source is the view searched for the ids. Every lookup here is required, so a missing id or a
   * view of another class stops construction with an exception from ButterKnife's Utils. Fields
   * assigned before the failing line stay set.
   */
  public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {
    this.target = target;

    // The quoted description appears only in the exception message when the lookup fails. The
    // class argument is the type the found view is cast to, so the view with id photo_view_pager
    // must be a ViewPager or a subclass of it.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.photo_view_pager, "field 'mPager'", ViewPager.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.photo_view_top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.photo_view_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mCurrentPageNum = Utils.findRequiredViewAsType(source, R.id.photo_view_current_page, "field 'mCurrentPageNum'", TextView.class);
    target.mHotComment = Utils.findRequiredViewAsType(source, R.id.photo_view_hot_comment, "field 'mHotComment'", TextView.class);
    target.mShareCount = Utils.findRequiredViewAsType(source, R.id.photo_view_share_count, "field 'mShareCount'", TextView.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.photo_view_like_count, "field 'mLikeCount'", TextView.class);
    target.mStarCount = Utils.findRequiredViewAsType(source, R.id.photo_view_star_count, "field 'mStarCount'", TextView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.photo_view_comment_count, "field 'mCommentCount'", TextView.class);
    target.mNextGroup = Utils.findRequiredViewAsType(source, R.id.photo_view_next_group, "field 'mNextGroup'", LinearLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.photo_view_back, "field 'mBack'", ImageView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.photo_view_star, "field 'mStar'", LinearLayout.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.photo_view_comment, "field 'mComment'", LinearLayout.class);
    target.mLike = Utils.findRequiredViewAsType(source, R.id.photo_view_like, "field 'mLike'", LinearLayout.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.photo_view_share, "field 'mShare'", LinearLayout.class);
    target.mDownload = Utils.findRequiredViewAsType(source, R.id.photo_view_download, "field 'mDownload'", LinearLayout.class);
    // Custom classes such as CircleImageView, BarrageView and FlowGroupView are checked the same
    // way as platform widgets, so the layout must declare those classes or subclasses of them.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.photo_view_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.photo_view_nickname, "field 'mNickname'", TextView.class);
    target.mStarImg = Utils.findRequiredViewAsType(source, R.id.photo_view_star_img, "field 'mStarImg'", ImageView.class);
    target.mLikeImg = Utils.findRequiredViewAsType(source, R.id.photo_view_like_img, "field 'mLikeImg'", ImageView.class);
    target.mWallPaperContainer = Utils.findRequiredViewAsType(source, R.id.wall_paper_container, "field 'mWallPaperContainer'", FrameLayout.class);
    target.mBarrageView = Utils.findRequiredViewAsType(source, R.id.image_viewer_danmu, "field 'mBarrageView'", BarrageView.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.photo_viewer_notice, "field 'mNotice'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_image_activity_more, "field 'mIvMore'", ImageView.class);
    target.mDanmu = Utils.findRequiredViewAsType(source, R.id.photo_view_danmu, "field 'mDanmu'", FrameLayout.class);
    target.mIvDanmu = Utils.findRequiredViewAsType(source, R.id.photo_iv_danmu, "field 'mIvDanmu'", ImageView.class);
    target.mNoDanmu = Utils.findRequiredViewAsType(source, R.id.photo_view_no_danmu, "field 'mNoDanmu'", ImageView.class);
    target.mDownloadCount = Utils.findRequiredViewAsType(source, R.id.photo_view_downloads, "field 'mDownloadCount'", TextView.class);
    target.flowView = Utils.findRequiredViewAsType(source, R.id.flow_view_group, "field 'flowView'", FlowGroupView.class);
    target.mShareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'mShareView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the view fields are
    // nulled.
    ImageViewActivity target = this.target;
    // A second unbind call finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so activity code that reads
    // these fields after unbind gets null.
    target.mPager = null;
    target.mTopLayout = null;
    target.mBottomLayout = null;
    target.mCurrentPageNum = null;
    target.mHotComment = null;
    target.mShareCount = null;
    target.mLikeCount = null;
    target.mStarCount = null;
    target.mCommentCount = null;
    target.mNextGroup = null;
    target.mBack = null;
    target.mStar = null;
    target.mComment = null;
    target.mLike = null;
    target.mShare = null;
    target.mDownload = null;
    target.mAvatar = null;
    target.mNickname = null;
    target.mStarImg = null;
    target.mLikeImg = null;
    target.mWallPaperContainer = null;
    target.mBarrageView = null;
    target.mNotice = null;
    target.mIvMore = null;
    target.mDanmu = null;
    target.mIvDanmu = null;
    target.mNoDanmu = null;
    target.mDownloadCount = null;
    target.flowView = null;
    target.mShareView = null;
  }
}
