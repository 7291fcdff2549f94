/*
 * Fills the fourteen public view fields of a follow-row holder from ids in the row layout, and
 * clears them again on unbind. Most ids carry a search_item or search_user prefix, so the layout
 * used for this row must define those ids; only the intro field uses a follow_item id. Binding
 * happens from the holder's constructor, and unbind can succeed only once per binding.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.home.R;

public class HomepageFollowHolder_ViewBinding implements Unbinder {
    private HomepageFollowHolder target;

    public HomepageFollowHolder_ViewBinding(HomepageFollowHolder target, View source) {
        this.target = target;

        // Any missing id or wrong view class stops construction with an exception naming the
        // quoted field.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.search_item_avatar, "field 'avatar'", CircleImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.search_item_nickname, "field 'nickname'", TextView.class);
        target.follow = Utils.findRequiredViewAsType(source, R.id.search_item_follow_desc, "field 'follow'", TextView.class);
        // Slots line up by suffix: project N, cover N and type N belong to the same slot, for N
        // from 1 to 3.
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
        // This lookup comes last, but order does not matter, since each lookup is independent of
        // the others.
        target.intro = Utils.findRequiredViewAsType(source, R.id.follow_item_intro, "field 'intro'", TextView.class);
    }

    @Override
    public void unbind() {
        HomepageFollowHolder target = this.target;
        // A repeated call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.avatar = null;
        target.nickname = null;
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
        target.intro = null;
    }
}
