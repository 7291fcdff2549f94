/*
 * Binds the cover and icon images of a music tag cell to their ids and clears both on unbind. A
 * missing id throws while the holder is being constructed.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;

public class MusicTagHolder_ViewBinding implements Unbinder {
    private MusicTagHolder target;

    public MusicTagHolder_ViewBinding(MusicTagHolder target, View source) {
        this.target = target;

        target.cover = Utils.findRequiredViewAsType(source, R.id.music_tag_cover, "field 'cover'", ImageView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.music_tag_icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MusicTagHolder target = this.target;
        // A second unbind finds no target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.icon = null;
    }
}
