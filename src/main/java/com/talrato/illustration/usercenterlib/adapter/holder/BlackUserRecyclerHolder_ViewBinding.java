/*
 * Fills the five fields of a BlackUserRecyclerHolder from its item view by id, and unbind sets
 * them back to null.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.usercenterlib.R;

public class BlackUserRecyclerHolder_ViewBinding implements Unbinder {
    private BlackUserRecyclerHolder target;

    public BlackUserRecyclerHolder_ViewBinding(BlackUserRecyclerHolder target, View source) {
        this.target = target;

        // Field names differ from their ids: name comes from contact_title2, portrait from
        // contact_head2 and relieve from btn_addnewfriends, so renaming a view in the layout means
        // editing this mapping. Each lookup throws if the id is missing or the view is of another
        // type.
        target.name = Utils.findRequiredViewAsType(source, R.id.contact_title2, "field 'name'", TextView.class);
        target.portrait = Utils.findRequiredViewAsType(source, R.id.contact_head2, "field 'portrait'", CircleImageView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.contact_people_number, "field 'number'", TextView.class);
        target.relieve = Utils.findRequiredViewAsType(source, R.id.btn_addnewfriends, "field 'relieve'", TextView.class);
        target.headwear = Utils.findRequiredViewAsType(source, R.id.iv_wear, "field 'headwear'", ImageView.class);
    }

    @Override
    public void unbind() {
        BlackUserRecyclerHolder target = this.target;
        // Calling unbind twice throws IllegalStateException, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.portrait = null;
        target.number = null;
        target.relieve = null;
        target.headwear = null;
    }
}
