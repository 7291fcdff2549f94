/*
 * Fills the seven fields of a MessageHolder from the row view by id and sets them back to null in
 * unbind.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.easeui.widget.CircleImageView;
import com.talrato.illustration.usercenterlib.R;

public class MessageHolder_ViewBinding implements Unbinder {
    private MessageHolder target;

    public MessageHolder_ViewBinding(MessageHolder target, View source) {
        this.target = target;

        // The avatar view must be the easeui CircleImageView, because the lookup checks the view
        // against that class and throws on a different type or a missing id.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.ic_avatar, "field 'mAvatar'", CircleImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
        target.mTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTag'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
        target.mRedDot = Utils.findRequiredViewAsType(source, R.id.tv_red_dot, "field 'mRedDot'", TextView.class);
        // headwear comes from the shared iv_wear id, like the other holders in this package.
        target.headwear = Utils.findRequiredViewAsType(source,R.id.iv_wear,"field 'headwear'",ImageView.class);
    }

    @Override
    public void unbind() {
        MessageHolder target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.mName = null;
        target.mContent = null;
        target.mTag = null;
        target.mTime = null;
        target.mRedDot = null;
        target.headwear = null;
    }
}
