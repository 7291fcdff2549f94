/*
 * Assigns the holder's single text view from tv_empty_view and clears it again in unbind.
 * Construction throws IllegalStateException if that id is missing or is not a TextView.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;

public class SecondCommentEndRecyclerHolder_ViewBinding implements Unbinder {
  private SecondCommentEndRecyclerHolder target;

  public SecondCommentEndRecyclerHolder_ViewBinding(SecondCommentEndRecyclerHolder target,
      View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondCommentEndRecyclerHolder target = this.target;
    // Only the first unbind gets past this check, because the line below clears the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
