/*
 * Binds the eleven fields of this comment row and unbinds them in the same order. The ids match
 * those used by SecondCommentRecyclerHolder_ViewBinding except comment_count, so only this row's
 * layout must also contain a counts view.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.view.CommentListTextView;

public class SecondCommentHeaderRecyclerHolder_ViewBinding implements Unbinder {
  private SecondCommentHeaderRecyclerHolder target;

  /**
   * Each lookup either assigns its field or throws IllegalStateException naming the field, which
   * stops the remaining assignments.
   */
  public SecondCommentHeaderRecyclerHolder_ViewBinding(SecondCommentHeaderRecyclerHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.comment_avatar, "field 'avatar'", CircleImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.comment_author, "field 'author'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.comment_value, "field 'value'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.comment_date, "field 'date'", TextView.class);
    target.starCount = Utils.findRequiredViewAsType(source, R.id.comment_star_count, "field 'starCount'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.comment_star_status, "field 'status'", ImageView.class);
    // floorList must be a CommentListTextView or a subclass of it, so a plain TextView at
    // comment_floor_list fails the type check.
    target.floorList = Utils.findRequiredViewAsType(source, R.id.comment_floor_list, "field 'floorList'", CommentListTextView.class);
    target.moreReply = Utils.findRequiredViewAsType(source, R.id.comment_more_replay, "field 'moreReply'", TextView.class);
    target.commentItem = Utils.findRequiredViewAsType(source, R.id.comment_item, "field 'commentItem'", LinearLayout.class);
    target.hotTag = Utils.findRequiredViewAsType(source, R.id.comment_hot_tag, "field 'hotTag'", ImageView.class);
    // counts is bound last, so a layout without comment_count fails here after the other ten
    // fields have already been assigned.
    target.counts = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'counts'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondCommentHeaderRecyclerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails at the check above.
    this.target = null;

    target.avatar = null;
    target.author = null;
    target.value = null;
    target.date = null;
    target.starCount = null;
    target.status = null;
    target.floorList = null;
    target.moreReply = null;
    target.commentItem = null;
    target.hotTag = null;
    target.counts = null;
  }
}
