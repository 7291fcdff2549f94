package com.talrato.illustration.common.adapter.holder;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the empty-comment container. VideoVideoEmptyHolder_ViewBinding assigns mEmptycomment.
 */
public class VideoVideoEmptyHolder extends RecyclerView.ViewHolder {

    public LinearLayout mEmptycomment;

    protected VideoVideoEmptyHolder() {
        super(null);
    }
}
