/*
 * Holds the card and the inner linear layout of a row with no music. ButterKnife.bind in the
 * constructor fills both fields from the item view.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MusicBottomNoHolder extends RecyclerView.ViewHolder {

    public CardView noMusicContainer;
    public LinearLayout noMusicContainerLL;

    public MusicBottomNoHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
