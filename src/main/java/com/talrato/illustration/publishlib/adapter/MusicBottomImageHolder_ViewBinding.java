/*
 * Assigns the five view fields of a MusicBottomImageHolder from the item view by resource id and
 * expected type, and nulls them on unbind. A missing view, or one of another type, makes the
 * constructor throw with the field named in the message. A layout without these ids therefore
 * cannot back this holder.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.publishlib.R;

public class MusicBottomImageHolder_ViewBinding implements Unbinder
{
    private MusicBottomImageHolder target;

    public MusicBottomImageHolder_ViewBinding(MusicBottomImageHolder target, View source)
    {
        this.target = target;

        target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.music_item_bottom_container, "field 'bottomContainer'", LinearLayout.class);
        // The view with this id must be a CircleImageView, not just any ImageView, or the lookup
        // throws.
        target.cover = Utils.findRequiredViewAsType(source, R.id.music_cover, "field 'cover'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.music_time, "field 'time'", TextView.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.music_author, "field 'author'", TextView.class);
    }

    @Override
    public void unbind()
    {
        MusicBottomImageHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw IllegalStateException rather than run
        // twice.
        this.target = null;

        target.bottomContainer = null;
        target.cover = null;
        target.name = null;
        target.time = null;
        target.author = null;
    }
}
