/*
 * Feeds a RecyclerView of people. Each row shows an avatar with an optional headwear frame and a
 * name capped at eight characters. Tapping the avatar opens that author's page through
 * RouteNavigator. setData replaces the rows and appendData adds a page at the end, and the click
 * handler looks its row up by position at click time.
 */
package com.talrato.illustration.common.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.adapter.holder.FavoritePersonRecyclerHolder;
import com.talrato.illustration.common.bean.FavoriteListBean;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FavoritePersonAdapter extends RecyclerView.Adapter<FavoritePersonRecyclerHolder> {

    private List<FavoriteListBean.FavouriteList> favourites;
    private Context context;

    public FavoritePersonAdapter(Context context) {
        this.context = context;
        favourites = new ArrayList<>();
    }

    /**
     * Clears the owned list and copies beans into it; beans must not be null.
     */
    public void setData(List<FavoriteListBean.FavouriteList> beans) {
        favourites.clear();
        favourites.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Notifies only the appended range; for example, 15 rows plus 5 new notifies positions 15 to
     * 19.
     */
    public void appendData(List<FavoriteListBean.FavouriteList> beans) {
        int start = favourites.size();
        favourites.addAll(beans);
        notifyItemRangeInserted(start, beans.size());
    }

    @Override
    public FavoritePersonRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoritePersonRecyclerHolder(LayoutInflater.from(context).inflate(R.layout.favorite_person_item_layout, parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    /**
     * Any payload still leads to a full bind through the two-argument overload.
     */
    @Override
    public void onBindViewHolder(final FavoritePersonRecyclerHolder holder, int position,
                                 List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        payloads.isEmpty();
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(final FavoritePersonRecyclerHolder holder, final int position) {
        final FavoriteListBean.FavouriteList favourite = favourites.get(position);

        if (favourite != null) {
            String url = favourite.getAuthorAvatar();
            Glide.with(context)
                    .load(url)
                    .placeholder(R.mipmap.user_default_avatar)
                    .into(holder.avatar);
            //设置头像的挂件
            String headPictureFrameUrl = favourite.getHeadPictureFrameUrl();
            // The frame is hidden explicitly when absent, so a recycled row does not keep a
            // previous frame.
            if(!TextUtils.isEmpty(headPictureFrameUrl)){
                holder.headwear.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatar(context, headPictureFrameUrl, holder.headwear);
            }else{
                holder.headwear.setVisibility(View.GONE);
            }

            String nickname = favourite.getAuthorName();
            // Names over 8 chars show their first 8; an empty or null name clears the text so a
            // recycled row shows no stale name.
            if (!TextUtils.isEmpty(favourite.getAuthorName())) {
                holder.author.setText(nickname.length() > 8 ? nickname.substring(0, 8) : nickname);
            } else {
                holder.author.setText("");
            }
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String uid;
                    FavoriteListBean.FavouriteList favouriteList = favourites.get(position);
                    if (favouriteList != null) {
                        // String.valueOf of a null object reference gives the text "null", which
                        // the check below rejects along with an empty uid.
                        uid = String.valueOf(favouriteList.getAuthorId());
                        if (!TextUtils.isEmpty(uid) && !uid.equals("null")) {
                            RouteNavigator.openAuthor(uid);
                        }
                    }
                }
            });
        }
    }
}
