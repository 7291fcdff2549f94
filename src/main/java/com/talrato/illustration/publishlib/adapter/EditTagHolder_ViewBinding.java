/*
 * Fills an EditTagHolder's fields by looking up each view by resource id and type, and clears them
 * again on unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong type,
 * with a message naming the field.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class EditTagHolder_ViewBinding implements Unbinder
{
    private EditTagHolder target;

    public EditTagHolder_ViewBinding(EditTagHolder target, View source)
    {
        this.target = target;

        target.tagName = Utils.findRequiredViewAsType(source, R.id.search_tag_item_name, "field 'tagName'", TextView.class);
        target.projectCount = Utils.findRequiredViewAsType(source, R.id.search_tag_item_project_count, "field 'projectCount'", TextView.class);
        target.mTagItem = Utils.findRequiredViewAsType(source, R.id.search_tag_item, "field 'mTagItem'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        EditTagHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target before nulling the fields makes any later unbind call throw instead of
        // repeating.
        this.target = null;

        target.tagName = null;
        target.projectCount = null;
        target.mTagItem = null;
    }
}
