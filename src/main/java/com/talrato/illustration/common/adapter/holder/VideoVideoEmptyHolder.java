/*
 * Holder for an empty-state row whose only bound view is a LinearLayout; the protected constructor
 * limits creation to subclasses and this package.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class VideoVideoEmptyHolder extends RecyclerView.ViewHolder {

    public LinearLayout mEmptycomment;

    protected VideoVideoEmptyHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
