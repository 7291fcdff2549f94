/*
 * Holds the views of a comment row that, compared with SecondCommentRecyclerHolder, adds a counts
 * text view. ButterKnife.bind fills all eleven fields, including the CommentListTextView
 * floorList, from the item view when the holder is constructed.
 */
package com.talrato.illustration.common.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.view.CommentListTextView;

public class SecondCommentHeaderRecyclerHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView counts;
    public TextView author;
    public TextView value;
    public TextView date;
    public ImageView hotTag;
    public TextView starCount;
    public TextView moreReply;
    public ImageView status;
    public LinearLayout commentItem;
    public CommentListTextView floorList;

    public SecondCommentHeaderRecyclerHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
