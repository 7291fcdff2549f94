/*
 * Shows comment notifications in a RecyclerView, with one inflated row for each entry in an
 * internal list. Callers fill the list with setComments, which replaces everything and refreshes
 * every row, or with appendComments, which adds to the end and reports only the new range. Each
 * bind writes into a recycled NotificationHolder: the commenter's name, avatar and optional frame,
 * the formatted date and the first cover image. It also sets an avatar click that opens the
 * commenter's author page.
 */
package com.talrato.illustration.usercenterlib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.bean.Pertain;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.holder.NotificationHolder;
import com.talrato.illustration.usercenterlib.bean.Cover;
import com.talrato.illustration.usercenterlib.bean.NotCommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for comment notifications.
 */

public class NotificationAdapter extends RecyclerView.Adapter<NotificationHolder> {

    private Context context;
    /**
     * The adapter owns this list: addAll copies the caller's entries in, so later changes to the
     * caller's list do not show here until set or append is called again.
     */
    private List<NotCommentBean.NotComment> comments;
    private LayoutInflater inflater;

    /**
     * Starts with an empty list, so getItemCount returns 0 before any data arrives.
     */
    public NotificationAdapter(Context context , int type) {
        this.context = context;
        this.comments = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the contents and redraws every row; a null argument makes addAll throw.
     */
    public void setComments(List<NotCommentBean.NotComment> comments) {
        if (this.comments == null) {
            return;
        }
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new NotificationHolder(inflater.inflate(R.layout.notification_item_comment_layout,viewGroup,false));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Appends after the current rows and reports only the inserted range, so existing rows keep
     * their state; for example, 20 existing and 10 new entries give positions 20 to 29.
     */
    public void appendComments(List<NotCommentBean.NotComment> comments){
        int start = this.comments.size();
        this.comments.addAll(comments);
        notifyItemRangeInserted(start,comments.size());
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationHolder holder, final int position) {
        // Holders are recycled, so every bind hides the notice view and shows the cover again
        // before the row's own data is written.
        holder.notice.setVisibility(View.GONE);
        holder.cover.setVisibility(View.VISIBLE);
        NotCommentBean.NotComment comment = comments.get(position);

        holder.level.setText(comment.getValue());
        Pertain pertain = comment.getPertain();
        Cover cover = comment.getCover();

        String date = comment.getDate();
        if (pertain != null){
            String name = pertain.getNickname();
            if (!TextUtils.isEmpty(name)){
                // Names over 8 characters are cut to their first 8 with no suffix, so a
                // 10-character name shows only 8 characters; shorter names get a fixed suffix
                // instead.
                if (name.length() > 8) {
                    name = name.substring(0, 8);
                } else {
                    name = name + "  \u8bc4\u8bba\u4e86\u4f60";
                }
                holder.nickname.setText(name);
            }
            String avatarUrl = pertain.getAvatar_url();

            Glide.with(context)
                    .load(avatarUrl)
                    .error(R.mipmap.usercenter_default_avatar)
                    .into(holder.avatar);

            // The frame view is shown or hidden on each bind, so a recycled row does not keep a
            // previous commenter's frame.
            String headPictureFrameUrl = pertain.getHeadPictureFrameUrl();
            if (!TextUtils.isEmpty(headPictureFrameUrl)){
                holder.headwear.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatar(context,headPictureFrameUrl,holder.headwear);
            }else {
                holder.headwear.setVisibility(View.GONE);
            }
        }
        // The date string is parsed as a long before formatting; a non-numeric value throws
        // NumberFormatException here.
        if (date != null) {
            holder.date.setText(CommonUtils.formatDate(Long.valueOf(date)));
        }
        // With a cover, only its first image is loaded, and only when the image list is non-empty;
        // without a cover, the default picture is loaded.
        if (cover != null) {
            List<Cover.Image> images = cover.getImages();
            if (images != null && images.size() > 0) {
               Glide.with(context)
                       .load(images.get(0).getImage_url())
                       .placeholder(R.mipmap.iv_default_pic)
                       .error(R.mipmap.iv_default_pic)
                       .into(holder.cover);
            }
        }else {
            Glide.with(context)
                    .load(R.mipmap.iv_default_pic)
                    .placeholder(R.mipmap.iv_default_pic)
                    .error(R.mipmap.iv_default_pic)
                    .into(holder.cover);
        }

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so the click
                // resolves the entry currently at that row even after inserts above it.
                int adapterPosition = holder.getAdapterPosition();
                Pertain pertain = comments.get(adapterPosition).getPertain();
                String authorId = null;
                if (pertain != null){
                    authorId = pertain.getUid();
                }
                if (!TextUtils.isEmpty(authorId))
                    RouteNavigator.openAuthor(authorId);
            }
        });

        holder.notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }
    }
}
