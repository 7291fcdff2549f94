/*
 * Binds the three person-row fields from the source view and clears them again in unbind. It
 * reuses the comment_avatar, comment_author and iv_wear ids that the comment-row bindings use, so
 * the person-row layout must define views with those ids and types.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.view.CircleImageView;

public class FavoritePersonRecyclerHolder_ViewBinding implements Unbinder {
  private FavoritePersonRecyclerHolder target;

  public FavoritePersonRecyclerHolder_ViewBinding(FavoritePersonRecyclerHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView or a subclass of it, otherwise the lookup throws
    // IllegalStateException naming 'avatar'.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.comment_avatar, "field 'avatar'", CircleImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.comment_author, "field 'author'", TextView.class);
    target.headwear = Utils.findRequiredViewAsType(source, R.id.iv_wear, "field 'headwear'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoritePersonRecyclerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeat unbind into an IllegalStateException instead of a silent
    // no-op.
    this.target = null;

    target.avatar = null;
    target.author = null;
    target.headwear = null;
  }
}
