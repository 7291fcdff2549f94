/*
 * Binds and clears the view fields of a ProjectInfoContentHolder. The constructor looks up each
 * field by resource id in the source view and assigns it, in declaration order, stopping at the
 * first id that is missing or of the wrong class. unbind sets the same fields back to null and
 * throws if the binding was already cleared. Between the two calls, the holder's fields refer to
 * views inside the source hierarchy.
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

public class ProjectInfoContentHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
     * detected.
     */
    private ProjectInfoContentHolder target;

    /**
     * source is the item view given to the holder. Every id below must exist in it with a
     * compatible class, or construction throws IllegalStateException naming the field.
     */
    public ProjectInfoContentHolder_ViewBinding(ProjectInfoContentHolder target, View source) {
        this.target = target;

        target.mAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.ic_author_avatar, "field 'mAuthorAvatar'", CircleImageView.class);
        target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mAuthorName'", TextView.class);
        target.mOperationMore = Utils.findRequiredViewAsType(source, R.id.iv_operation_more, "field 'mOperationMore'", ImageView.class);
        target.mFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mFansCount'", TextView.class);
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mProjectName'", TextView.class);
        target.mProjectDes = Utils.findRequiredViewAsType(source, R.id.tv_project_des, "field 'mProjectDes'", TextView.class);
        // The five liker avatars use ids iv_like1 to iv_like5. Each must be a CircleImageView, not
        // a plain ImageView.
        target.mLike1 = Utils.findRequiredViewAsType(source, R.id.iv_like1, "field 'mLike1'", CircleImageView.class);
        target.mLike2 = Utils.findRequiredViewAsType(source, R.id.iv_like2, "field 'mLike2'", CircleImageView.class);
        target.mLike3 = Utils.findRequiredViewAsType(source, R.id.iv_like3, "field 'mLike3'", CircleImageView.class);
        target.mLike4 = Utils.findRequiredViewAsType(source, R.id.iv_like4, "field 'mLike4'", CircleImageView.class);
        target.mLike5 = Utils.findRequiredViewAsType(source, R.id.iv_like5, "field 'mLike5'", CircleImageView.class);
        target.mStarCount = Utils.findRequiredViewAsType(source, R.id.tv_star_count, "field 'mStarCount'", TextView.class);
        // Two separate star status images are bound, iv_star_status0 and iv_star_status, with the
        // rl_star_content layout between them. Removing either id from the layout makes binding
        // fail.
        target.mStarStatus0 = Utils.findRequiredViewAsType(source, R.id.iv_star_status0, "field 'mStarStatus0'", ImageView.class);
        target.mRlStarContent = Utils.findRequiredViewAsType(source, R.id.rl_star_content, "field 'mRlStarContent'", RelativeLayout.class);
        target.mStarStatus = Utils.findRequiredViewAsType(source, R.id.iv_star_status, "field 'mStarStatus'", ImageView.class);
        // The field is named mCommentAcatar but is bound to id iv_comment_avatar. Search by the id
        // when tracing this view in layouts.
        target.mCommentAcatar = Utils.findRequiredViewAsType(source, R.id.iv_comment_avatar, "field 'mCommentAcatar'", CircleImageView.class);
        target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mCommentCount'", TextView.class);
        target.mCommentAuthor = Utils.findRequiredViewAsType(source, R.id.tv_comment_author, "field 'mCommentAuthor'", TextView.class);
        target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mCommentContent'", TextView.class);
        // Bound to id tv_commnet_more, spelled as written here. The layout must use that same
        // spelling or the lookup throws.
        target.mCommentMore = Utils.findRequiredViewAsType(source, R.id.tv_commnet_more, "field 'mCommentMore'", TextView.class);
        target.mAllStars = Utils.findRequiredViewAsType(source, R.id.ll_stars, "field 'mAllStars'", LinearLayout.class);
        // The id carries an ll prefix, but the lookup requires a RelativeLayout. Turning that
        // element into a LinearLayout would make findRequiredViewAsType throw.
        target.mHotcomment = Utils.findRequiredViewAsType(source, R.id.ll_hot_comment, "field 'mHotcomment'", RelativeLayout.class);
        // mTranslationZone comes from id ll_title_desc and must also be a RelativeLayout, despite
        // the prefix.
        target.mTranslationZone = Utils.findRequiredViewAsType(source, R.id.ll_title_desc, "field 'mTranslationZone'", RelativeLayout.class);
        target.translateWindow = Utils.findRequiredViewAsType(source, R.id.iv_translate_window, "field 'translateWindow'", ImageView.class);
        target.mCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'mCommentDate'", TextView.class);
        // headwear reads iv_wear and headwearComment reads iv_wear2. Swapping the ids would swap
        // which image each field controls.
        target.headwear = Utils.findRequiredViewAsType(source, R.id.iv_wear, "field 'headwear'", ImageView.class);
        target.headwearComment = Utils.findRequiredViewAsType(source, R.id.iv_wear2, "field 'headwearComment'", ImageView.class);
        target.followDesc = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'followDesc'", TextView.class);
        // The empty-comment block is a LinearLayout at ll_no_comment. It is the last lookup, so it
        // is assigned only if all earlier ones succeeded.
        target.mEmptycomment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'mEmptycomment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local so the binding can mark itself cleared before touching the
        // holder.
        ProjectInfoContentHolder target = this.target;
        // Guard against double unbind. The first call nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines every bound field of the holder is null, so code that still uses the
        // holder will hit NullPointerException.
        target.mAuthorAvatar = null;
        target.mAuthorName = null;
        target.mOperationMore = null;
        target.mFansCount = null;
        target.mProjectName = null;
        target.mProjectDes = null;
        target.mLike1 = null;
        target.mLike2 = null;
        target.mLike3 = null;
        target.mLike4 = null;
        target.mLike5 = null;
        target.mStarCount = null;
        target.mStarStatus0 = null;
        target.mRlStarContent = null;
        target.mStarStatus = null;
        target.mCommentAcatar = null;
        target.mCommentCount = null;
        target.mCommentAuthor = null;
        target.mCommentContent = null;
        target.mCommentMore = null;
        target.mAllStars = null;
        target.mHotcomment = null;
        target.mTranslationZone = null;
        target.translateWindow = null;
        target.mCommentDate = null;
        target.headwear = null;
        target.headwearComment = null;
        target.followDesc = null;
        target.mEmptycomment = null;
    }
}
