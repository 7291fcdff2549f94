/*
 * A RecyclerView row holder with one text view and one RelativeLayout. Its constructor calls
 * ButterKnife.bind, which builds the matching binding class and fills both public fields from the
 * item view.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CommentDisplayHolder extends RecyclerView.ViewHolder {
    public TextView sValue;
    public RelativeLayout sAllView;

    public CommentDisplayHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
