/*
 * Wires the twelve views of a search header item into a SearchCommonHeadHolder and clears them
 * again on unbind. The header has two user entries, each with avatar, nickname, bio and follow
 * text, plus a see-more label and the layouts around them. The constructor resolves each view
 * under source by resource id and writes it straight into the holder's fields, so the holder's
 * field names and types must match what is assigned here.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.home.R;

public class SearchCommonHeadHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind sets it to null, which is how a
   * repeated unbind is detected and rejected.
   */
  private SearchCommonHeadHolder target;

  public SearchCommonHeadHolder_ViewBinding(SearchCommonHeadHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the given class. A layout change that drops or retypes any of
    // these ids therefore fails when the holder is bound, not later.
    target.avatar1 = Utils.findRequiredViewAsType(source, R.id.search_common_item_avatar_1, "field 'avatar1'", CircleImageView.class);
    target.nickname1 = Utils.findRequiredViewAsType(source, R.id.search_common_item_nickname_1, "field 'nickname1'", TextView.class);
    target.bio1 = Utils.findRequiredViewAsType(source, R.id.search_common_item_bio_1, "field 'bio1'", TextView.class);
    target.follow1 = Utils.findRequiredViewAsType(source, R.id.search_common_item_follow_desc_1, "field 'follow1'", TextView.class);
    target.avatar2 = Utils.findRequiredViewAsType(source, R.id.search_common_item_avatar_2, "field 'avatar2'", CircleImageView.class);
    target.nickname2 = Utils.findRequiredViewAsType(source, R.id.search_common_item_nickname_2, "field 'nickname2'", TextView.class);
    target.bio2 = Utils.findRequiredViewAsType(source, R.id.search_common_item_bio_2, "field 'bio2'", TextView.class);
    target.follow2 = Utils.findRequiredViewAsType(source, R.id.search_common_item_follow_desc_2, "field 'follow2'", TextView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.search_common_more, "field 'seeMore'", TextView.class);
    target.mUser1 = Utils.findRequiredViewAsType(source, R.id.search_user_1, "field 'mUser1'", RelativeLayout.class);
    target.mUser2 = Utils.findRequiredViewAsType(source, R.id.search_user_2, "field 'mUser2'", RelativeLayout.class);
    target.mUserContainer = Utils.findRequiredViewAsType(source, R.id.search_common_user, "field 'mUserContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchCommonHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar1 = null;
    target.nickname1 = null;
    target.bio1 = null;
    target.follow1 = null;
    target.avatar2 = null;
    target.nickname2 = null;
    target.bio2 = null;
    target.follow2 = null;
    target.seeMore = null;
    target.mUser1 = null;
    target.mUser2 = null;
    target.mUserContainer = null;
  }
}
