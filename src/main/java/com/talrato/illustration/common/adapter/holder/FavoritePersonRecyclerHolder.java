/*
 * A row holder for a person entry with an avatar, a name text and a headwear image; the
 * constructor hands the holder to ButterKnife.bind, which fills all three fields from the item
 * view.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class FavoritePersonRecyclerHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView author;
    public ImageView headwear;

    public FavoritePersonRecyclerHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
