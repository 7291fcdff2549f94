/*
 * Binds the addImage field of a PublishProjectsAddHolder to its SquareRelativeLayout by resource
 * id, throwing if that view is missing or of another type. It clears the field on unbind.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.SquareRelativeLayout;
import com.talrato.illustration.publishlib.R;

public class PublishProjectsAddHolder_ViewBinding implements Unbinder
{
    private PublishProjectsAddHolder target;

    public PublishProjectsAddHolder_ViewBinding(PublishProjectsAddHolder target, View source)
    {
        this.target = target;

        target.addImage = Utils.findRequiredViewAsType(source, R.id.publish_projects_add_image, "field 'addImage'", SquareRelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        PublishProjectsAddHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw.
        this.target = null;

        target.addImage = null;
    }
}
