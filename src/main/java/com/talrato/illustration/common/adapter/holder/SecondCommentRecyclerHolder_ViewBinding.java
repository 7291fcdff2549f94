/*
 * Binds the ten SecondCommentRecyclerHolder fields by id in its constructor and reverses that in
 * unbind. unbind also drops the holder reference, so the binding keeps nothing afterwards, and
 * only one unbind per instance is allowed.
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

public class SecondCommentRecyclerHolder_ViewBinding implements Unbinder {
  private SecondCommentRecyclerHolder target;

  /**
   * Lookups run in order, and each throws IllegalStateException on a missing or mistyped view, so
   * a failure leaves the earlier fields set and the later ones null.
   */
  public SecondCommentRecyclerHolder_ViewBinding(SecondCommentRecyclerHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.comment_avatar, "field 'avatar'", CircleImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.comment_author, "field 'author'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.comment_value, "field 'value'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.comment_date, "field 'date'", TextView.class);
    target.starCount = Utils.findRequiredViewAsType(source, R.id.comment_star_count, "field 'starCount'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.comment_star_status, "field 'status'", ImageView.class);
    // The floor list at comment_floor_list must be a CommentListTextView, the same custom type the
    // header row binding requires.
    target.floorList = Utils.findRequiredViewAsType(source, R.id.comment_floor_list, "field 'floorList'", CommentListTextView.class);
    target.moreReply = Utils.findRequiredViewAsType(source, R.id.comment_more_replay, "field 'moreReply'", TextView.class);
    target.commentItem = Utils.findRequiredViewAsType(source, R.id.comment_item, "field 'commentItem'", LinearLayout.class);
    target.hotTag = Utils.findRequiredViewAsType(source, R.id.comment_hot_tag, "field 'hotTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecondCommentRecyclerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first is what makes a repeated unbind reach the exception above.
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
  }
}
