/*
 * Binds the twelve views of a UserCenterTagViewHolder from its item view and clears them on
 * unbind, which throws if repeated. The ids come from several prefixes (user_center_item_,
 * home_page_tag_recommend_, tag_ and iv_wear), and the item layout must contain each of them with
 * the listed view class.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.home.R;

public class UserCenterTagViewHolder_ViewBinding implements Unbinder {
  private UserCenterTagViewHolder target;

  public UserCenterTagViewHolder_ViewBinding(UserCenterTagViewHolder target, View source) {
    this.target = target;

    // cover uses user_center_item_iv while coverType below uses user_center_item_type; both must
    // resolve to an ImageView.
    target.cover = Utils.findRequiredViewAsType(source, R.id.user_center_item_iv, "field 'cover'", ImageView.class);
    target.starCount = Utils.findRequiredViewAsType(source, R.id.home_page_tag_recommend_star_count, "field 'starCount'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.home_page_tag_recommend_star, "field 'star'", LinearLayout.class);
    target.starImg = Utils.findRequiredViewAsType(source, R.id.home_page_tag_recommend_star_img, "field 'starImg'", ImageView.class);
    target.coverType = Utils.findRequiredViewAsType(source, R.id.user_center_item_type, "field 'coverType'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_center_item_avatar, "field 'avatar'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.user_center_item_nickname, "field 'nickname'", TextView.class);
    target.userContainer = Utils.findRequiredViewAsType(source, R.id.user_center_anthor_container, "field 'userContainer'", RelativeLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.user_center_item_status, "field 'status'", ImageView.class);
    // imageGroupCount and rlImageGroupCount reuse the tag_img_group_count and tag_image_container
    // ids, which TagViewHolder_ViewBinding binds to imageGroupCount and imageContainer.
    target.imageGroupCount = Utils.findRequiredViewAsType(source, R.id.tag_img_group_count, "field 'imageGroupCount'", TextView.class);
    target.rlImageGroupCount = Utils.findRequiredViewAsType(source, R.id.tag_image_container, "field 'rlImageGroupCount'", RelativeLayout.class);
    target.headwear = Utils.findRequiredViewAsType(source, R.id.iv_wear, "field 'headwear'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clears target before the fields, so any later unbind call throws IllegalStateException.
    UserCenterTagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor has a matching line here; a field left out would keep
    // its view after unbind.
    target.cover = null;
    target.starCount = null;
    target.star = null;
    target.starImg = null;
    target.coverType = null;
    target.avatar = null;
    target.nickname = null;
    target.userContainer = null;
    target.status = null;
    target.imageGroupCount = null;
    target.rlImageGroupCount = null;
    target.headwear = null;
  }
}
