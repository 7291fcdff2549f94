/*
 * A holder with a single text view, emptyView, which ButterKnife.bind assigns from the item view
 * when the holder is built.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class SecondCommentEndRecyclerHolder extends RecyclerView.ViewHolder {
    public TextView emptyView;

    public SecondCommentEndRecyclerHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
