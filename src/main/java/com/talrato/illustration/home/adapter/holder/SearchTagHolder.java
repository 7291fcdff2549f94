/*
 * Holds a tag search result's name, project count and item container, filled by
 * SearchTagHolder_ViewBinding when the constructor calls ButterKnife.bind.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class SearchTagHolder extends RecyclerView.ViewHolder {

    public TextView tagName;
    public TextView projectCount;
    public RelativeLayout mTagItem;

    public SearchTagHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
