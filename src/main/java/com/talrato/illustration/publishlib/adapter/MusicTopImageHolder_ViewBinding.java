/*
 * Binds the one image field of a MusicTopImageHolder by resource id, throwing if the view is
 * missing or not an ImageView, and clears it on unbind.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class MusicTopImageHolder_ViewBinding implements Unbinder
{
    private MusicTopImageHolder target;

    public MusicTopImageHolder_ViewBinding(MusicTopImageHolder target, View source)
    {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.music_item_top_image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        MusicTopImageHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw.
        this.target = null;

        target.image = null;
    }
}
