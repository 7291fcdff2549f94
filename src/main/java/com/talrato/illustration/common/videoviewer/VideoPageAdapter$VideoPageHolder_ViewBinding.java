/*
 * Connects each field of a VideoPageHolder to a view inside its item layout, and later releases
 * those links. The constructor looks up seventeen views by resource id under the given root and
 * casts each one to its field's type. unbind then clears the same seventeen fields. Binding must
 * come before any use of the holder's fields, and unbind may run only once per binding.
 */
package com.talrato.illustration.common.videoviewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.view.FlowGroupView;

public class VideoPageAdapter$VideoPageHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private VideoPageAdapter.VideoPageHolder target;

    /**
     * source is the root to search. VideoPageHolder's constructor passes its itemView here through
     * ButterKnife.bind.
     */
    public VideoPageAdapter$VideoPageHolder_ViewBinding(VideoPageAdapter.VideoPageHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view found is not of the
        // requested class. The quoted text names the field in that error.
        target.cover = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'cover'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'title'", TextView.class);
        target.musicName = Utils.findRequiredViewAsType(source, R.id.video_music_name, "field 'musicName'", TextView.class);
        target.shareCount = Utils.findRequiredViewAsType(source, R.id.video_share_count, "field 'shareCount'", TextView.class);
        target.star = Utils.findRequiredViewAsType(source, R.id.video_star, "field 'star'", ImageView.class);
        target.starCount = Utils.findRequiredViewAsType(source, R.id.video_star_count, "field 'starCount'", TextView.class);
        target.playing = Utils.findRequiredViewAsType(source, R.id.video_playing_rotation, "field 'playing'", ImageView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'progress'", SeekBar.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.video_avatar, "field 'avatar'", CircleImageView.class);
        target.notice = Utils.findRequiredViewAsType(source, R.id.video_notice, "field 'notice'", ImageView.class);
        target.tagAuthor = Utils.findRequiredViewAsType(source, R.id.video_tag_author, "field 'tagAuthor'", TextView.class);
        target.tagType = Utils.findRequiredViewAsType(source, R.id.video_tag_type, "field 'tagType'", TextView.class);
        // tagTypeAll is the FlowGroupView into which the adapter adds one TextView per tag.
        target.tagTypeAll = Utils.findRequiredViewAsType(source, R.id.flow_view_group, "field 'tagTypeAll'", FlowGroupView.class);
        target.commentCount = Utils.findRequiredViewAsType(source, R.id.video_comment_count, "field 'commentCount'", TextView.class);
        target.playIcon = Utils.findRequiredViewAsType(source, R.id.video_start_play, "field 'playIcon'", ImageView.class);
        target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", LinearLayout.class);
        target.headwear = Utils.findRequiredViewAsType(source, R.id.iv_wear, "field 'headwear'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoPageAdapter.VideoPageHolder target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding keeps no reference to the holder.
        this.target = null;

        // Nulls every bound field. Any later use of these fields through the holder throws
        // NullPointerException.
        target.cover = null;
        target.title = null;
        target.musicName = null;
        target.shareCount = null;
        target.star = null;
        target.starCount = null;
        target.playing = null;
        target.progress = null;
        target.avatar = null;
        target.notice = null;
        target.tagAuthor = null;
        target.tagType = null;
        target.tagTypeAll = null;
        target.commentCount = null;
        target.playIcon = null;
        target.shareView = null;
        target.headwear = null;
    }
}
