/*
 * A row holder with one image, four text views and a LinearLayout for the whole row;
 * ButterKnife.bind in the constructor assigns all six fields from the item view through the
 * matching binding class.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class PicSourceRecyclerHolder extends RecyclerView.ViewHolder {
    public ImageView sPic;
    public TextView sAuthor;
    public TextView sFans;
    public TextView sFollow;
    public TextView sHot;
    public LinearLayout sAllRegion;
    public PicSourceRecyclerHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
