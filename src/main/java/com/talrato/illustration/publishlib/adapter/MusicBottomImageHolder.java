/*
 * Holds the container, circular cover image and name, time and author texts of one music row. The
 * constructor fills these public fields through ButterKnife.bind, so they are set before the
 * holder is returned.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class MusicBottomImageHolder extends RecyclerView.ViewHolder {

    public LinearLayout bottomContainer;
    public CircleImageView cover;
    public TextView name;
    public TextView time;
    public TextView author;

    public MusicBottomImageHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
