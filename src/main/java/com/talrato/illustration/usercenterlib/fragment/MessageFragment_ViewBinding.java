package com.talrato.illustration.usercenterlib.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.usercenterlib.R;

/**
 * Each bound view is required, so a missing id fails at bind time, not later.
 */
public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'",
                TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // A binding can be cleared only once. Nulling the fields releases the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTitle = null;
        target.mRvList = null;
    }
}
