/*
 * Holds the views of a user search result: avatar, headwear, nickname, bio and follow text, plus a
 * strip of three project slots, each with its frame, cover and type icon.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class SearchUserHolder extends RecyclerView.ViewHolder {

    public RelativeLayout rlZone;
    public CircleImageView avatar;
    public TextView nickname;
    public TextView bio;
    public TextView follow;

    public FrameLayout project1;
    public FrameLayout project2;
    public FrameLayout project3;

    public ImageView cover1;
    public ImageView cover2;
    public ImageView cover3;

    public ImageView type1;
    public ImageView type2;
    public ImageView type3;

    public LinearLayout projectContainer;
    public ImageView headwear;

    public SearchUserHolder(View itemView) {
        super(itemView);
        // Fills all sixteen fields through SearchUserHolder_ViewBinding. rlZone and headwear are
        // bound from ids outside the search_item_ and search_user_ naming.
        ButterKnife.bind(this,itemView);
    }
}
