/*
 * Binds the image field of a PublishTopImageHolder by resource id, throwing if the view is absent
 * or not an ImageView. It sets the field back to null on unbind.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class PublishTopImageHolder_ViewBinding implements Unbinder
{
    private PublishTopImageHolder target;

    public PublishTopImageHolder_ViewBinding(PublishTopImageHolder target, View source)
    {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.publish_item_top_image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        PublishTopImageHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw.
        this.target = null;

        target.image = null;
    }
}
