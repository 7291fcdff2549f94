/*
 * Fills the thirty-three view fields of a list item holder from ids in its layout and nulls them
 * on unbind. Most ids share the home_page_recommend prefix, but several do not: tv_time_display,
 * tv_desc, the recommend_ comment ids and the iv_ ids for the translate and wear images. The
 * layout must define each of these names as well. Binding runs from the holder's constructor
 * through ButterKnife, and unbind may run once afterwards.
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

public class NormalAdapterViewHolder_ViewBinding implements Unbinder {
    private NormalAdapterViewHolder target;

    public NormalAdapterViewHolder_ViewBinding(NormalAdapterViewHolder target, View source) {
        this.target = target;

        // Every lookup throws if its id is absent or its view is not of the stated class, quoting
        // the field name in the message. One missing view therefore stops the holder from being
        // built.
        target.comment = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_comment, "field 'comment'", LinearLayout.class);
        target.commentCount = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_comment_count, "field 'commentCount'", TextView.class);
        target.star = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_star, "field 'star'", LinearLayout.class);
        target.report = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_report, "field 'report'", LinearLayout.class);
        // The report row and its icon use separate ids, with _img marking the image; star and like
        // follow the same pattern further down.
        target.reportIcon = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_report_img, "field 'reportIcon'", ImageView.class);
        target.starCount = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_star_count, "field 'starCount'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_share, "field 'share'", LinearLayout.class);
        target.shareCount = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_share_count, "field 'shareCount'", TextView.class);
        target.like = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_like, "field 'like'", LinearLayout.class);
        target.likeCount = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_like_count, "field 'likeCount'", TextView.class);
        // The container must be a RelativeLayout or a subclass; a view of another layout class
        // would fail the type check.
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_view_container, "field 'viewContainer'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_title, "field 'title'", TextView.class);
        // tv_time_display and tv_desc break the recommend prefix, and a layout that renames them
        // to match the others will fail at bind time.
        target.timesDisplay = Utils.findRequiredViewAsType(source, R.id.tv_time_display, "field 'timesDisplay'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_nickname, "field 'nickname'", TextView.class);
        target.bio = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_bio, "field 'bio'", TextView.class);
        // The video marker is an ImageView, while the image group marker is a LinearLayout; the
        // group count TextView has its own id below.
        target.typeVideo = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_type_video, "field 'typeVideo'", ImageView.class);
        target.typeImgGroup = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_type_img_group, "field 'typeImgGroup'", LinearLayout.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_avatar, "field 'avatar'", CircleImageView.class);
        // home_page_recommend_cover is also the id the events row holder looks up for its cover.
        target.cover = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_cover, "field 'cover'", ImageView.class);
        target.imgGroupCount = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_img_group_count, "field 'imgGroupCount'", TextView.class);
        // The hot comment container uses the recommend_ prefix without home_page, unlike the
        // nickname and value ids that follow.
        target.hotComment = Utils.findRequiredViewAsType(source, R.id.recommend_hot_comment_container, "field 'hotComment'", LinearLayout.class);
        target.commentNickname = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_hot_comment_nickname, "field 'commentNickname'", TextView.class);
        target.commentValue = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_hot_comment_value, "field 'commentValue'", TextView.class);
        target.starImg = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_star_img, "field 'starImg'", ImageView.class);
        target.likeImg = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_like_img, "field 'likeImg'", ImageView.class);
        // The add-comment row and its avatar also use the shorter recommend_ prefix, and the
        // avatar must be a CircleImageView.
        target.addComment = Utils.findRequiredViewAsType(source, R.id.recommend_add_comment, "field 'addComment'", LinearLayout.class);
        target.addCommentAvatar = Utils.findRequiredViewAsType(source, R.id.recommend_add_comment_avatar, "field 'addCommentAvatar'", CircleImageView.class);
        target.followDesc = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_follow_desc, "field 'followDesc'", TextView.class);
        target.mProjectDetail = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_detail, "field 'mProjectDetail'", RelativeLayout.class);
        // The translate window, its floating image and the headwear image come from iv_ ids
        // outside the recommend naming.
        target.translateWindow = Utils.findRequiredViewAsType(source, R.id.iv_translate_window, "field 'translateWindow'", ImageView.class);
        target.translateFloating = Utils.findRequiredViewAsType(source, R.id.iv_translate_window_floating, "field 'translateFloating'", ImageView.class);
        target.headwear = Utils.findRequiredViewAsType(source, R.id.iv_wear, "field 'headwear'", ImageView.class);
    }

    @Override
    public void unbind() {
        NormalAdapterViewHolder target = this.target;
        // A repeated unbind finds target null and throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set back to null, matching the constructor one for one, so the
        // holder stops referencing its views.
        target.comment = null;
        target.commentCount = null;
        target.star = null;
        target.report = null;
        target.reportIcon = null;
        target.starCount = null;
        target.share = null;
        target.shareCount = null;
        target.like = null;
        target.likeCount = null;
        target.viewContainer = null;
        target.title = null;
        target.timesDisplay = null;
        target.desc = null;
        target.nickname = null;
        target.bio = null;
        target.typeVideo = null;
        target.typeImgGroup = null;
        target.avatar = null;
        target.cover = null;
        target.imgGroupCount = null;
        target.hotComment = null;
        target.commentNickname = null;
        target.commentValue = null;
        target.starImg = null;
        target.likeImg = null;
        target.addComment = null;
        target.addCommentAvatar = null;
        target.followDesc = null;
        target.mProjectDetail = null;
        target.translateWindow = null;
        target.translateFloating = null;
        target.headwear = null;
    }
}
