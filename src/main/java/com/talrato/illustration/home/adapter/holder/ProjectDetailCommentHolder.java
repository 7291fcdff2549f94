/*
 * Holds the views of one comment on a project detail page. These are the avatar, author, text,
 * date, star count and status icon, a CommentListTextView floor list, a more-replies text and a
 * hot tag, all set by ButterKnife.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.view.CommentListTextView;

public class ProjectDetailCommentHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView author;
    public TextView value;
    public TextView date;
    public TextView starCount;
    public ImageView status;
    public CommentListTextView floorList;
    public TextView moreReply;
    public ImageView hotCommentTag;

    public ProjectDetailCommentHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
