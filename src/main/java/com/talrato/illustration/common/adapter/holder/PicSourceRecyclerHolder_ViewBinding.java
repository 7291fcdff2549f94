/*
 * Fills the six PicSourceRecyclerHolder fields from views whose ids end in _source, and on unbind
 * clears them and the holder reference. Field names and ids do not line up one to one, so the
 * mapping below decides which view each field points to.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;

public class PicSourceRecyclerHolder_ViewBinding implements Unbinder {
  private PicSourceRecyclerHolder target;

  public PicSourceRecyclerHolder_ViewBinding(PicSourceRecyclerHolder target, View source) {
    this.target = target;

    target.sPic = Utils.findRequiredViewAsType(source, R.id.comment_avatar_source, "field 'sPic'", ImageView.class);
    target.sAuthor = Utils.findRequiredViewAsType(source, R.id.comment_author_source, "field 'sAuthor'", TextView.class);
    // sFans is read from comment_value_source, and on the next line sHot is read from
    // comment_date_source, so code writing to these fields updates those two views.
    target.sFans = Utils.findRequiredViewAsType(source, R.id.comment_value_source, "field 'sFans'", TextView.class);
    target.sHot = Utils.findRequiredViewAsType(source, R.id.comment_date_source, "field 'sHot'", TextView.class);
    // sFollow is bound to fans_item_notice_source, the only id in this class without the comment_
    // prefix.
    target.sFollow = Utils.findRequiredViewAsType(source, R.id.fans_item_notice_source, "field 'sFollow'", TextView.class);
    target.sAllRegion = Utils.findRequiredViewAsType(source, R.id.comment_item_source, "field 'sAllRegion'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PicSourceRecyclerHolder target = this.target;
    // A second unbind on the same instance throws here, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sPic = null;
    target.sAuthor = null;
    target.sFans = null;
    target.sHot = null;
    target.sFollow = null;
    target.sAllRegion = null;
  }
}
