/*
 * Wraps an item view as a RecyclerView holder without ButterKnife binding or any view fields.
 */
package com.talrato.illustration.usercenterlib.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlainViewHolder extends RecyclerView.ViewHolder {

    public PlainViewHolder(View itemView) {
        super(itemView);
    }

}
