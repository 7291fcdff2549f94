/*
 * Fills the 32 view fields of a SearchCommonHolder from its item view and empties them again.
 * ButterKnife.bind in the holder's constructor runs this constructor, so every id listed here must
 * exist in the item layout with the matching view class, or creating the holder fails. unbind
 * reverses the constructor field by field and can be called only once per instance.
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
import com.talrato.illustration.common.view.FlowGroupView;
import com.talrato.illustration.common.widget.ExpandableTextView;
import com.talrato.illustration.home.R;

public class SearchCommonHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SearchCommonHolder target;

  public SearchCommonHolder_ViewBinding(SearchCommonHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source and its descendants by id. It throws
    // IllegalStateException with the quoted field description if the view is missing or cannot be
    // cast to the given class; for example, a layout whose recommend_tag_1 were an ImageView would
    // fail here.
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.recommend_tag_1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.recommend_tag_2, "field 'tag2'", TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.recommend_tag_3, "field 'tag3'", TextView.class);
    // Each action is bound twice under separate ids: once as the LinearLayout container and once
    // as the TextView with its count. The same pairing holds for star, share and like below.
    target.comment = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_comment, "field 'comment'", LinearLayout.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_comment_count, "field 'commentCount'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_star, "field 'star'", LinearLayout.class);
    target.starCount = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_star_count, "field 'starCount'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_share, "field 'share'", LinearLayout.class);
    target.shareCount = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_share_count, "field 'shareCount'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_like, "field 'like'", LinearLayout.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_like_count, "field 'likeCount'", TextView.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_view_container, "field 'viewContainer'", RelativeLayout.class);
    target.musicTag = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_music_tag, "field 'musicTag'", LinearLayout.class);
    target.musicName = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_music_name, "field 'musicName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_title, "field 'title'", TextView.class);
    // desc is cast to ExpandableTextView rather than TextView, so the layout must use that widget
    // for this id.
    target.desc = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_desc, "field 'desc'", ExpandableTextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_nickname, "field 'nickname'", TextView.class);
    target.bio = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_bio, "field 'bio'", TextView.class);
    target.typeVideo = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_type_video, "field 'typeVideo'", ImageView.class);
    target.typeImgGroup = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_type_img_group, "field 'typeImgGroup'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_avatar, "field 'avatar'", CircleImageView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_cover, "field 'cover'", ImageView.class);
    target.imgGroupCount = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_img_group_count, "field 'imgGroupCount'", TextView.class);
    // starImg and likeImg are bound separately from the star and like containers and counts above,
    // so each of those parts is reachable as its own field.
    target.starImg = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_star_img, "field 'starImg'", ImageView.class);
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_like_img, "field 'likeImg'", ImageView.class);
    target.musicIcon = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_music, "field 'musicIcon'", ImageView.class);
    target.followDesc = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_follow_desc, "field 'followDesc'", TextView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_report, "field 'report'", LinearLayout.class);
    target.reportIcon = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_report_img, "field 'reportIcon'", ImageView.class);
    // flow_view_group and iv_translate_window break the home_page_recommend_ naming used above.
    // The lookup is by id and the assignment is by field name, so renaming either side must be
    // matched in the holder and the layout.
    target.flowView = Utils.findRequiredViewAsType(source, R.id.flow_view_group, "field 'flowView'", FlowGroupView.class);
    target.translateWindow = Utils.findRequiredViewAsType(source, R.id.iv_translate_window, "field 'translateWindow'", ImageView.class);
    target.mProjectDetail = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_detail, "field 'mProjectDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before nulling views, so a second call finds
    // null and throws instead of clearing a holder twice.
    SearchCommonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the holder no longer keeps its layout reachable through
    // these fields; nothing else on the holder is changed.
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.comment = null;
    target.commentCount = null;
    target.star = null;
    target.starCount = null;
    target.share = null;
    target.shareCount = null;
    target.like = null;
    target.likeCount = null;
    target.viewContainer = null;
    target.musicTag = null;
    target.musicName = null;
    target.title = null;
    target.desc = null;
    target.nickname = null;
    target.bio = null;
    target.typeVideo = null;
    target.typeImgGroup = null;
    target.avatar = null;
    target.cover = null;
    target.imgGroupCount = null;
    target.starImg = null;
    target.likeImg = null;
    target.musicIcon = null;
    target.followDesc = null;
    target.report = null;
    target.reportIcon = null;
    target.flowView = null;
    target.translateWindow = null;
    // mProjectDetail is the last field cleared. A field added to the holder and to the constructor
    // must also be added to this list, or it keeps its view after unbind.
    target.mProjectDetail = null;
  }
}
