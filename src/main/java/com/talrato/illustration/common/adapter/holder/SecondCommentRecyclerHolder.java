/*
 * Holds ten views of a comment row: avatar, author, text, date, hot tag, star count and status,
 * more-reply text, item container and a CommentListTextView floor list. ButterKnife.bind assigns
 * all ten from the item view during construction.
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

public class SecondCommentRecyclerHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView author;
    public TextView value;
    public ImageView hotTag;
    public TextView date;
    public TextView starCount;
    public TextView moreReply;
    public ImageView status;
    public LinearLayout commentItem;
    public CommentListTextView floorList;

    public SecondCommentRecyclerHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
