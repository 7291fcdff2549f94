/*
 * Holds the single TextView of its row, found by ButterKnife from the row view when the holder is
 * built.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class NoMoreHolder extends RecyclerView.ViewHolder {
    public TextView mTextView;

    public NoMoreHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
