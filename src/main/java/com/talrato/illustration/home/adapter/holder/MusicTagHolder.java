/*
 * Holds the cover and icon images of one music tag cell, set by ButterKnife from the row view in
 * the constructor.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MusicTagHolder extends RecyclerView.ViewHolder {

    public ImageView cover;
    public ImageView icon;

    public MusicTagHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
