/*
 * Fills the two CommentDisplayHolder fields from a source view when it is constructed. unbind
 * later clears those fields and this binding's reference to the holder, and a second unbind throws
 * instead of passing silently.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;

public class CommentDisplayHolder_ViewBinding implements Unbinder {
  private CommentDisplayHolder target;

  public CommentDisplayHolder_ViewBinding(CommentDisplayHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view has another type, so a layout mismatch fails as soon as the holder is
    // built.
    target.sValue = Utils.findRequiredViewAsType(source, R.id.comment_display_value, "field 'sValue'", TextView.class);
    target.sAllView = Utils.findRequiredViewAsType(source, R.id.contact_content2, "field 'sAllView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentDisplayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sValue = null;
    target.sAllView = null;
  }
}
