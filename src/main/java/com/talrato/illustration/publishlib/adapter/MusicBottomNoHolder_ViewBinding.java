/*
 * Looks up a MusicBottomNoHolder's card and its linear layout by resource id and type, and nulls
 * both on unbind. Either lookup throws if its view is absent or of another class.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class MusicBottomNoHolder_ViewBinding implements Unbinder
{
    private MusicBottomNoHolder target;

    public MusicBottomNoHolder_ViewBinding(MusicBottomNoHolder target, View source)
    {
        this.target = target;

        target.noMusicContainer = Utils.findRequiredViewAsType(source, R.id.music_no_music_container, "field 'noMusicContainer'", CardView.class);
        target.noMusicContainerLL = Utils.findRequiredViewAsType(source, R.id.music_no_music_container_ll, "field 'noMusicContainerLL'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        MusicBottomNoHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once target is null, any further unbind call fails with IllegalStateException.
        this.target = null;

        target.noMusicContainer = null;
        target.noMusicContainerLL = null;
    }
}
