/*
 * Shows a list of tags in a RecyclerView, where each row gets a rounded thumbnail, a work count, a
 * participant count, a '#'-prefixed name and a join button styled by the tag's join status. The
 * adapter owns its list: setTags replaces it and redraws every row, and appendTags adds to the
 * end. Clicking the join button flips the stored status, restyles the button, tells the
 * OnTagJoinListener and shows a toast. Clicking the row opens the tag through RouteNavigator when
 * it has a tid. Binds that carry payloads skip rebinding.
 */
package com.talrato.illustration.usercenterlib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talrato.illustration.common.bean.TagInfo;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.easeui.AppUtils;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.holder.UserLikeTagsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LikeTagsAdapter extends RecyclerView.Adapter<UserLikeTagsViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The list object belongs to the adapter, but the TagInfo elements are shared with the caller,
     * and the join click changes their status in place.
     */
    private List<TagInfo> tags;

    /**
     * Both callbacks fire after the click has already flipped join_status, so onTagJoined sees a
     * status of 1 and onTagUnjoined sees 0.
     */
    public interface OnTagJoinListener {
        void onTagJoined(int position, TagInfo tagInfo);
        void onTagUnjoined(int position, TagInfo tagInfo);
    }

    private OnTagJoinListener listener;

    public LikeTagsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        tags = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public void setOnTagJoinListener(OnTagJoinListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final UserLikeTagsViewHolder holder, int position) {

        // A null entry leaves the holder as it was, so a recycled row keeps the views and click
        // handlers of whatever it showed before.
        final TagInfo tagInfo = tags.get(position);
        if (tagInfo != null) {

            // The thumbnail is decoded at 60x60 with 5-pixel rounded corners, and with
            // skipMemoryCache each bind fetches it through the disk cache (DiskCacheStrategy.ALL)
            // instead of the memory cache.
            RequestOptions options = RequestOptions
                    .bitmapTransform(new RoundedCorners(5)).override(60, 60);

            String url = tagInfo.getBackground_url();
            Glide.with(context).asBitmap().load(url)
                    .apply(options).placeholder(R.mipmap.iv_default_pic).diskCacheStrategy(DiskCacheStrategy.ALL).
                    skipMemoryCache(true).into(holder.icon);

            holder.projectCount.setText("有" + tagInfo.getProject_count() + "个作品");
            holder.joinCount.setText("有" + tagInfo.getJoin_count() + "个人参加");
            holder.name.setText("#" + tagInfo.getName());
            // Only a status of exactly 1 gets the joined style, and 0 or any other value gets the
            // join style. The click handler below repeats both styles, so a change to one must be
            // mirrored in the other.
            if (tagInfo.getJoin_status() == 1) {
                holder.join.setBackgroundResource(R.drawable.follow_btn_bg1);
                holder.join.setText("已加入");
                holder.join.setTextColor(Color.parseColor("#999999"));
            } else {
                holder.join.setBackgroundResource(R.drawable.unfollow_btn_bg);
                holder.join.setText("我要加入");
                holder.join.setTextColor(Color.parseColor("#FFFFFF"));
            }

            // The click flips the model and the button at once, without a rebind and whatever the
            // listener does. The listener is not null-checked, so setOnTagJoinListener must be
            // called first. The tag is taken from holder.getAdapterPosition(), while the listener receives the
            // position captured at bind time.
            holder.join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int index = holder.getAdapterPosition();
                    TagInfo tagInfo = tags.get(index);


                    String msg;
                    if (tagInfo.getJoin_status() == 1) {
                        tagInfo.setJoin_status(0);              // 0 未加入
                        holder.join.setBackgroundResource(R.drawable.unfollow_btn_bg);
                        holder.join.setText("我要加入");
                        holder.join.setTextColor(Color.parseColor("#FFFFFF"));
                        msg = "取消加入";
                        listener.onTagUnjoined(position, tagInfo);
                    } else {
                        tagInfo.setJoin_status(1);                  // 1 已加入
                        holder.join.setBackgroundResource(R.drawable.follow_btn_bg1);
                        holder.join.setText("已加入");
                        holder.join.setTextColor(Color.parseColor("#999999"));
                        msg = "加入成功";
                        listener.onTagJoined(position, tagInfo);
                    }

                    // The toast follows the listener call in both directions, so it appears after
                    // the listener returns.
                    AppUtils.showToast(msg, false);

                }
            });

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The tid is read at click time from the row's current position, and a null or
                    // empty tid makes the click do nothing.
                    int index = holder.getAdapterPosition();
                    TagInfo tagInfo = tags.get(index);
                    String tid = tagInfo.getTid();
                    if (!TextUtils.isEmpty(tid))
                        RouteNavigator.openTag(tid);

                }
            });

        }

    }

    @Override
    public void onBindViewHolder(UserLikeTagsViewHolder holder, int position, List<Object> payloads) {
        // With a non-empty payload list nothing is rebound, so notifyItemChanged(pos, payload)
        // leaves the row's views untouched. Only payload-free binds reach the full bind above.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * The content is replaced and every row is redrawn. Passing null makes addAll throw after the
     * old content has already been cleared.
     */
    public void setTags(List<TagInfo> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public UserLikeTagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.like_tags_item_layout, parent, false);
        return new UserLikeTagsViewHolder(view);
    }

    /**
     * New items go to the end, and the insertion is reported from the old size with the added
     * count.
     */
    public void appendTags(List<TagInfo> tags) {
        int start = this.tags.size();
        this.tags.addAll(tags);
        // Here tags is the parameter, not the field. For example, with 20 held and 10 appended
        // this reports notifyItemRangeInserted(20, 10).
        notifyItemRangeInserted(start, tags.size());
    }
}
