/*
 * Holds the title, description, cover image and container views of one events list row.
 * ButterKnife fills them from the row view when the holder is built.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class EventsAdapterViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView desc;
    public ImageView cover;
    public LinearLayout llContainer;

    public EventsAdapterViewHolder(View itemView) {
        super(itemView);
        // ButterKnife finds the matching _ViewBinding class and runs it, so every field is set
        // before the constructor returns.
        ButterKnife.bind(this,itemView);
    }
}
