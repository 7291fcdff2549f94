/*
 * Fills AvatarClipActivity's clip container, back button and confirm text from the layout rooted
 * at source, checking each view's type, and clears them again in unbind. AvatarClipActivity's
 * click listener compares view ids against the same avatar_back and avatar_sure ids looked up
 * here.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.view.AvatarClipLayout;

public class AvatarClipActivity_ViewBinding implements Unbinder {
    private AvatarClipActivity target;

    public AvatarClipActivity_ViewBinding(AvatarClipActivity target, View source) {
        this.target = target;

        target.mClipContainer = Utils.findRequiredViewAsType(source, R.id.avatar_clip_container, "field 'mClipContainer'", AvatarClipLayout.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.avatar_back, "field 'mBack'", ImageView.class);
        target.mSure = Utils.findRequiredViewAsType(source, R.id.avatar_sure, "field 'mSure'", TextView.class);
    }

    @Override
    public void unbind() {
        AvatarClipActivity target = this.target;
        // Because the first unbind nulls target, any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClipContainer = null;
        target.mBack = null;
        target.mSure = null;
    }
}
