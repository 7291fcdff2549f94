/*
 * Looks up twelve views of a comment row by id and assigns them to the holder's public fields.
 * unbind nulls the same twelve fields and drops the holder reference. displayRecycler is never
 * assigned here, so unbind leaves it set.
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
import com.talrato.illustration.common.widget.ExpandableTextView;

public class CommentRecyclerHolder_ViewBinding implements Unbinder {
  private CommentRecyclerHolder target;

  /**
   * Lookups run in order, and each one throws IllegalStateException on a missing or mistyped view.
   * A failure therefore stops construction with the earlier fields already assigned and the later
   * ones still null.
   */
  public CommentRecyclerHolder_ViewBinding(CommentRecyclerHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.comment_avatar, "field 'avatar'", CircleImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.comment_author, "field 'author'", TextView.class);
    target.authorTag = Utils.findRequiredViewAsType(source, R.id.comment_author_tag, "field 'authorTag'", TextView.class);
    // The comment body must be an ExpandableTextView or a subclass of it, so a plain TextView at
    // tv_expandable_textview fails the type check here.
    target.value = Utils.findRequiredViewAsType(source, R.id.tv_expandable_textview, "field 'value'", ExpandableTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.comment_date, "field 'date'", TextView.class);
    target.starCount = Utils.findRequiredViewAsType(source, R.id.comment_star_count, "field 'starCount'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.comment_star_status, "field 'status'", ImageView.class);
    target.moreReply = Utils.findRequiredViewAsType(source, R.id.comment_more_replay, "field 'moreReply'", TextView.class);
    target.commentItem = Utils.findRequiredViewAsType(source, R.id.comment_item, "field 'commentItem'", LinearLayout.class);
    target.hotTag = Utils.findRequiredViewAsType(source, R.id.comment_hot_tag, "field 'hotTag'", ImageView.class);
    target.rlFloorList = Utils.findRequiredViewAsType(source, R.id.rl_comment_display, "field 'rlFloorList'", RelativeLayout.class);
    // The iv_wear id is also looked up by the favourite-person and profile-header bindings, so
    // every layout used with this holder must define it as an ImageView.
    target.headwear = Utils.findRequiredViewAsType(source, R.id.iv_wear, "field 'headwear'", ImageView.class);
  }

  /**
   * unbind may run at most once per binding instance; it releases the holder's view references but
   * not the nested list.
   */
  @Override
  public void unbind() {
    CommentRecyclerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check above and throw.
    this.target = null;

    target.avatar = null;
    target.author = null;
    target.authorTag = null;
    target.value = null;
    target.date = null;
    target.starCount = null;
    target.status = null;
    target.moreReply = null;
    target.commentItem = null;
    target.hotTag = null;
    target.rlFloorList = null;
    target.headwear = null;
  }
}
