/*
 * Holds a ranking list item's title, cover image and rating bar. ButterKnife assigns them from the
 * item view in the constructor.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class RankingAdapterViewHolder  extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView cover;
    public RatingBar rb;

    public RankingAdapterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
