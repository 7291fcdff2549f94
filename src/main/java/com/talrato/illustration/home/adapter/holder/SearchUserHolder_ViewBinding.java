/*
 * Binds a SearchUserHolder's sixteen views from a user result layout and clears them on unbind.
 * The three project slots are looked up as numbered triples of frame, cover and type, with ids
 * ending in _1, _2 and _3. The layout must therefore supply all nine of those views for binding to
 * succeed.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.home.R;

public class SearchUserHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind. unbind clears it first, so repeat calls
   * throw.
   */
  private SearchUserHolder target;

  public SearchUserHolder_ViewBinding(SearchUserHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.search_item_avatar, "field 'avatar'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.search_item_nickname, "field 'nickname'", TextView.class);
    target.bio = Utils.findRequiredViewAsType(source, R.id.search_item_bio, "field 'bio'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.search_item_follow_desc, "field 'follow'", TextView.class);
    // project1 to project3 are the FrameLayout slots. The cover and type views for slot n use the
    // matching _n suffix; for example, search_user_project_cover_2 and search_user_project_type_2
    // belong to project2.
    target.project1 = Utils.findRequiredViewAsType(source, R.id.search_user_project_1, "field 'project1'", FrameLayout.class);
    target.project2 = Utils.findRequiredViewAsType(source, R.id.search_user_project_2, "field 'project2'", FrameLayout.class);
    target.project3 = Utils.findRequiredViewAsType(source, R.id.search_user_project_3, "field 'project3'", FrameLayout.class);
    target.cover1 = Utils.findRequiredViewAsType(source, R.id.search_user_project_cover_1, "field 'cover1'", ImageView.class);
    target.cover2 = Utils.findRequiredViewAsType(source, R.id.search_user_project_cover_2, "field 'cover2'", ImageView.class);
    target.cover3 = Utils.findRequiredViewAsType(source, R.id.search_user_project_cover_3, "field 'cover3'", ImageView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.search_user_project_type_1, "field 'type1'", ImageView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.search_user_project_type_2, "field 'type2'", ImageView.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.search_user_project_type_3, "field 'type3'", ImageView.class);
    target.projectContainer = Utils.findRequiredViewAsType(source, R.id.search_user_project_container, "field 'projectContainer'", LinearLayout.class);
    // rl_zone and iv_wear are bound after the project views but fill fields declared first and
    // last in the holder. The assignment order only decides which missing id is reported first.
    target.rlZone = Utils.findRequiredViewAsType(source, R.id.rl_zone, "field 'rlZone'", RelativeLayout.class);
    target.headwear = Utils.findRequiredViewAsType(source, R.id.iv_wear, "field 'headwear'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Throws IllegalStateException on a second call, since the first call set target to null.
    SearchUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.bio = null;
    target.follow = null;
    target.project1 = null;
    target.project2 = null;
    target.project3 = null;
    target.cover1 = null;
    target.cover2 = null;
    target.cover3 = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.projectContainer = null;
    target.rlZone = null;
    target.headwear = null;
  }
}
