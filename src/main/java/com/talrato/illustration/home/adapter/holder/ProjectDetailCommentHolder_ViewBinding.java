/*
 * Binds the nine view fields of a project comment row to ids in its layout and clears them on
 * unbind. The holder's constructor triggers this binding through ButterKnife, so all fields are
 * set once construction returns.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.view.CommentListTextView;
import com.talrato.illustration.home.R;

public class ProjectDetailCommentHolder_ViewBinding implements Unbinder {
    private ProjectDetailCommentHolder target;

    public ProjectDetailCommentHolder_ViewBinding(ProjectDetailCommentHolder target, View source) {
        this.target = target;

        // Any missing id, or a view not of the stated class, throws with the field name quoted
        // here.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.project_comment_avatar, "field 'avatar'", CircleImageView.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.project_comment_author, "field 'author'", TextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.project_comment_value, "field 'value'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.project_comment_date, "field 'date'", TextView.class);
        target.starCount = Utils.findRequiredViewAsType(source, R.id.project_comment_star_count, "field 'starCount'", TextView.class);
        // The status field reads the star_status id, so the layout's star icon fills it.
        target.status = Utils.findRequiredViewAsType(source, R.id.project_comment_star_status, "field 'status'", ImageView.class);
        // The floor list must be a CommentListTextView, not a plain TextView, or the type check
        // fails.
        target.floorList = Utils.findRequiredViewAsType(source, R.id.project_comment_floor_list, "field 'floorList'", CommentListTextView.class);
        // The id is spelled more_replay, and the layout must use that exact name.
        target.moreReply = Utils.findRequiredViewAsType(source, R.id.project_comment_more_replay, "field 'moreReply'", TextView.class);
        target.hotCommentTag = Utils.findRequiredViewAsType(source, R.id.project_detail_comment_hot_tag, "field 'hotCommentTag'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProjectDetailCommentHolder target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.author = null;
        target.value = null;
        target.date = null;
        target.starCount = null;
        target.status = null;
        target.floorList = null;
        target.moreReply = null;
        target.hotCommentTag = null;
    }
}
