/*
 * Sets the image, description and container fields of a PublishBottomImageHolder by resource id
 * and required type, and nulls them on unbind. Each lookup throws with the field's name if its
 * view is missing or of another class.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class PublishBottomImageHolder_ViewBinding implements Unbinder
{
    private PublishBottomImageHolder target;

    public PublishBottomImageHolder_ViewBinding(PublishBottomImageHolder target, View source)
    {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.publish_item_bottom_image, "field 'image'", ImageView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.publish_item_bottom_image_desc, "field 'desc'", TextView.class);
        target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.publish_item_bottom_container, "field 'mBottomContainer'", FrameLayout.class);
    }

    @Override
    public void unbind()
    {
        PublishBottomImageHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, target is null, so any later unbind throws IllegalStateException.
        this.target = null;

        target.image = null;
        target.desc = null;
        target.mBottomContainer = null;
    }
}
