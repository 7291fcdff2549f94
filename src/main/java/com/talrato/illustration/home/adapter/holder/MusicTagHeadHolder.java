/*
 * Holds the header views of a music tag page: cover, title, name, usage count, play button,
 * progress SeekBar and duration text. ButterKnife sets all of them when the holder is created.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MusicTagHeadHolder extends RecyclerView.ViewHolder {

    public ImageView musicCover;
    public TextView musicTitle;
    public TextView musicName;
    public TextView usedCount;
    public ImageView startPlay;
    public SeekBar seekBar;
    public TextView duration;

    public MusicTagHeadHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
