/*
 * Resolves the eight views of a TagViewHolder by id and releases them in unbind, which may run
 * once. UserCenterTagViewHolder_ViewBinding also looks up three of these ids: tag_img_group_count,
 * tag_image_container and user_center_item_type. Changing one of those id resources therefore
 * affects both bindings.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.home.R;

public class TagViewHolder_ViewBinding implements Unbinder {
  private TagViewHolder target;

  public TagViewHolder_ViewBinding(TagViewHolder target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.tag_item_cover, "field 'cover'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.tag_item_avatar, "field 'avatar'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.tag_item_nickname, "field 'nickname'", TextView.class);
    target.starCount = Utils.findRequiredViewAsType(source, R.id.tag_item_star_count, "field 'starCount'", TextView.class);
    target.imageGroupCount = Utils.findRequiredViewAsType(source, R.id.tag_img_group_count, "field 'imageGroupCount'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.tag_item_container, "field 'mContainer'", FrameLayout.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.tag_image_container, "field 'imageContainer'", RelativeLayout.class);
    // coverType is read from user_center_item_type, not from a tag_ id, so the item layout must
    // define that id as an ImageView.
    target.coverType = Utils.findRequiredViewAsType(source, R.id.user_center_item_type, "field 'coverType'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy plus the null check make a second unbind throw before any field is touched.
    TagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.avatar = null;
    target.nickname = null;
    target.starCount = null;
    target.imageGroupCount = null;
    target.mContainer = null;
    target.imageContainer = null;
    target.coverType = null;
  }
}
