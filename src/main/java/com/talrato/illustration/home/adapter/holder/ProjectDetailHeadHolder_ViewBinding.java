/*
 * Connects a ProjectDetailHeadHolder to the views of its item layout and later disconnects it. The
 * constructor finds each of the holder's fifteen fields by resource id inside the source view and
 * assigns it. unbind nulls the same fields and can succeed only once. Between the two calls, the
 * holder's fields point into the source view hierarchy.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.widget.TagGroup;
import com.talrato.illustration.home.R;

public class ProjectDetailHeadHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null afterwards marks the binding as cleared.
     */
    private ProjectDetailHeadHolder target;

    /**
     * source must contain every id below, each on a view of the declared class or a subclass of
     * it. Assignments run in this order, so fields before a failing lookup are already set when it
     * throws.
     */
    public ProjectDetailHeadHolder_ViewBinding(ProjectDetailHeadHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the field description
        // string, when the id is absent or the view has another type. A layout change that drops
        // or retypes a view therefore fails at bind time, not later as a null field.
        target.headerRecycler = Utils.findRequiredViewAsType(source, R.id.project_detail_header_recycler, "field 'headerRecycler'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.project_header_title, "field 'title'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.project_header_avatar, "field 'avatar'", CircleImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.project_header_nickname, "field 'nickname'", TextView.class);
        target.bio = Utils.findRequiredViewAsType(source, R.id.project_header_bio, "field 'bio'", TextView.class);
        target.follow = Utils.findRequiredViewAsType(source, R.id.project_header_follow, "field 'follow'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.project_header_desc, "field 'desc'", TextView.class);
        target.tagGroup = Utils.findRequiredViewAsType(source, R.id.project_detail_tag_group, "field 'tagGroup'", TagGroup.class);
        target.videoCover = Utils.findRequiredViewAsType(source, R.id.project_detail_video_cover, "field 'videoCover'", ImageView.class);
        target.musicType = Utils.findRequiredViewAsType(source, R.id.project_detail_music_type, "field 'musicType'", ImageView.class);
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.project_detail_video_container, "field 'videoContainer'", FrameLayout.class);
        target.musicName = Utils.findRequiredViewAsType(source, R.id.project_detail_music_name, "field 'musicName'", TextView.class);
        // musicTemplateIcon reads the project_detail_music id, and mTemplateContainer reads
        // project_detail_music_tag. The field names and ids do not line up word for word, so check
        // both here before renaming either.
        target.musicTemplateIcon = Utils.findRequiredViewAsType(source, R.id.project_detail_music, "field 'musicTemplateIcon'", ImageView.class);
        target.mTemplateContainer = Utils.findRequiredViewAsType(source, R.id.project_detail_music_tag, "field 'mTemplateContainer'", LinearLayout.class);
        target.headItem = Utils.findRequiredViewAsType(source, R.id.project_header_item, "field 'headItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local so the field can be cleared before the holder's views
        // are.
        ProjectDetailHeadHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the holder's fields are null, so any later use of them raises
        // NullPointerException.
        target.headerRecycler = null;
        target.title = null;
        target.avatar = null;
        target.nickname = null;
        target.bio = null;
        target.follow = null;
        target.desc = null;
        target.tagGroup = null;
        target.videoCover = null;
        target.musicType = null;
        target.videoContainer = null;
        target.musicName = null;
        target.musicTemplateIcon = null;
        target.mTemplateContainer = null;
        target.headItem = null;
    }
}
