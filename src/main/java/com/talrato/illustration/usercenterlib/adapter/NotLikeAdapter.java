/*
 * Lists notifications that someone liked the user's work, one row per NotLikeBean.NotLike. It
 * reuses the notification row layout with the follow button hidden and the work's cover shown.
 * Each row takes the liker's nickname, avatar and optional frame from its Pertain, and adds a
 * fixed caption, the formatted date and the first image of the liked work's cover. setLikes
 * replaces the rows and appendLikes adds a page at the end. Tapping the avatar opens the liker's
 * author page.
 */
package com.talrato.illustration.usercenterlib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.bean.Pertain;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.holder.NotificationHolder;
import com.talrato.illustration.usercenterlib.bean.Cover;
import com.talrato.illustration.usercenterlib.bean.NotLikeBean;

import java.util.ArrayList;
import java.util.List;

public class NotLikeAdapter extends RecyclerView.Adapter<NotificationHolder> {

    private List<NotLikeBean.NotLike> likes;
    private Context context;
    private LayoutInflater inflater;

    public NotLikeAdapter(Context ctx,int type) {
        context = ctx;
        likes = new ArrayList<>();
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getItemCount() {
        return likes.size();
    }

    @Override
    public NotificationHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.notification_item_layout, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationHolder holder, int position) {
        // This is the reverse of the follow list that shares this layout: the button is hidden and
        // the cover is shown.
        holder.notice.setVisibility(View.GONE);
        holder.cover.setVisibility(View.VISIBLE);
        NotLikeBean.NotLike like = likes.get(position);
        holder.level.setText(context.getResources().getString(R.string.like_your_works));
        Cover cover = like.getCover();
        String date = like.getDate();
        Pertain pertain = like.getPertain();
        // When a row has no Pertain, the nickname, avatar and frame views keep whatever they last
        // showed.
        if(pertain != null){
            String nickname = pertain.getNickname();
            holder.nickname.setText(nickname);
            String avatar_url = pertain.getAvatar_url();
            Glide.with(context).load(avatar_url)
                    .error(R.mipmap.usercenter_default_avatar)
                    .into(holder.avatar);
            String headPictureFrameUrl = pertain.getHeadPictureFrameUrl();
            if(!TextUtils.isEmpty(headPictureFrameUrl)){
                holder.headwear.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatar(context, headPictureFrameUrl,holder.headwear);
            }else{
                holder.headwear.setVisibility(View.GONE);
            }
        }
        if(null != date){
            // The date string is parsed as a long, so a non-numeric value makes Long.valueOf throw
            // NumberFormatException.
            holder.date.setText(CommonUtils.formatDate(Long.valueOf(date)));
        }

        // Clearing first cancels any pending load from this view's previous row. A late result
        // then cannot land here, and a row without images shows no old cover.
        Glide.with(context).clear(holder.cover);
        if(cover != null){
            List<Cover.Image> images = cover.getImages();
            // Only the first image of the cover is shown.
            if(images != null&&images.size()>0){
                Glide.with(context)
                        .load(images.get(0).getImage_url())
                        .placeholder(R.mipmap.iv_default_pic)
                        .error(R.mipmap.iv_default_pic)
                        .into(holder.cover);
            }
        }

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION is reported when the row is no longer tied to an adapter position,
                // and indexing the list with it would throw.
                if(position == RecyclerView.NO_POSITION){
                    return;
                }
                NotLikeBean.NotLike notLike = likes.get(position);
                Pertain pertain = notLike.getPertain();
                String uid = null;
                if(pertain != null){
                    uid = pertain.getUid();
                }
                // The author page opens only when a non-empty uid is found.
                if(!TextUtils.isEmpty(uid)){
                    RouteNavigator.openAuthor(uid);
                }
            }
        });

        holder.notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onBindViewHolder(final NotificationHolder holder, int position, List<Object> payloads) {
        // The base implementation forwards to the two-argument bind, so every call, with or
        // without payloads, ends in a full bind.
        super.onBindViewHolder(holder,position,payloads);
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }
    }

    public void setLikes(List<NotLikeBean.NotLike> notLikeBeans){
        if(likes == null){
            return;
        }
        likes.clear();
        likes.addAll(notLikeBeans);
        notifyDataSetChanged();
    }

    public void appendLikes(List<NotLikeBean.NotLike> notLikeBeans){
        likes.addAll(notLikeBeans);
        // The start index is the new size minus the added count, which equals the old size.
        notifyItemRangeInserted(likes.size() - notLikeBeans.size(),notLikeBeans.size());
    }
}
