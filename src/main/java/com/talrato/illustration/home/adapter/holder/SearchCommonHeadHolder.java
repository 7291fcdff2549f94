/*
 * Holds a search result header that shows two users side by side, each with an avatar, nickname,
 * bio, follow text and row layout. It also has a user container and a see-more link. The
 * constructor passes the item view to ButterKnife to assign these fields.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class SearchCommonHeadHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar1;
    public CircleImageView avatar2;
    public TextView nickname1;
    public TextView nickname2;
    public TextView bio1;
    public TextView bio2;
    public TextView follow1;
    public TextView follow2;
    public RelativeLayout mUser1;
    public RelativeLayout mUser2;
    /**
     * Package-private, unlike the other fields, so only code in this package can read it directly.
     */
    LinearLayout mUserContainer;
    public TextView seeMore;

    public SearchCommonHeadHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
