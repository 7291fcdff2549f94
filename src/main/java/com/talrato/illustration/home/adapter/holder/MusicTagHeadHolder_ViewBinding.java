/*
 * Looks up the seven header views of a music tag page by id and stores them in the holder, then
 * nulls them on unbind. All ids share the music_item prefix, so the header layout must define each
 * one.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;

public class MusicTagHeadHolder_ViewBinding implements Unbinder {
    private MusicTagHeadHolder target;

    public MusicTagHeadHolder_ViewBinding(MusicTagHeadHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws, with the quoted field name in the
        // message.
        target.musicCover = Utils.findRequiredViewAsType(source, R.id.music_item_resource_url, "field 'musicCover'", ImageView.class);
        target.musicTitle = Utils.findRequiredViewAsType(source, R.id.music_item_resource_title, "field 'musicTitle'", TextView.class);
        target.musicName = Utils.findRequiredViewAsType(source, R.id.music_item_resource_name, "field 'musicName'", TextView.class);
        target.usedCount = Utils.findRequiredViewAsType(source, R.id.music_item_used_count, "field 'usedCount'", TextView.class);
        target.startPlay = Utils.findRequiredViewAsType(source, R.id.music_item_start_play, "field 'startPlay'", ImageView.class);
        // The progress view must be a SeekBar or a subclass, since the lookup checks against that
        // class.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.music_item_progress, "field 'seekBar'", SeekBar.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.music_item_duration, "field 'duration'", TextView.class);
    }

    @Override
    public void unbind() {
        MusicTagHeadHolder target = this.target;
        // target is null only after an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the holder outlive its views without keeping them reachable.
        target.musicCover = null;
        target.musicTitle = null;
        target.musicName = null;
        target.usedCount = null;
        target.startPlay = null;
        target.seekBar = null;
        target.duration = null;
    }
}
