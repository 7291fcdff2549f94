/*
 * Holds the views of one tag row. ButterKnife.bind fills its three public fields from the item
 * view, through EditTagHolder_ViewBinding, while the holder is constructed.
 */
package com.talrato.illustration.publishlib.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class EditTagHolder extends RecyclerView.ViewHolder {

    public TextView tagName;
    public TextView projectCount;
    public RelativeLayout mTagItem;

    public EditTagHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
