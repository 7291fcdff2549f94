/*
 * Fills the package-private image, delete image and cover text fields of a PublishProjectsHolder
 * by resource id and type, which it can do because it sits in the same package. It nulls them on
 * unbind, and a missing or wrongly typed view throws.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class PublishProjectsHolder_ViewBinding implements Unbinder
{

    private PublishProjectsHolder target;

    public PublishProjectsHolder_ViewBinding(PublishProjectsHolder target, View source)
    {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.publish_projects_image, "field 'image'", ImageView.class);
        target.deleteImage = Utils.findRequiredViewAsType(source, R.id.publish_projects_delete_image, "field 'deleteImage'", ImageView.class);
        target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_publish_projects_cover, "field 'tvCover'", TextView.class);
    }

    @Override
    public void unbind()
    {
        PublishProjectsHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With target cleared, a repeated unbind throws.
        this.target = null;

        target.image = null;
        target.deleteImage = null;
        target.tvCover = null;
    }
}
