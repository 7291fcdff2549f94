/*
 * Shows a list of picture-source authors, each row with nickname, fan count, star count, picture
 * and a follow button whose look follows the item's follow status. setData replaces the whole list
 * and redraws every row. A tap on the row opens the author's page through RouteNavigator. A tap on
 * the follow button goes to the FollowListener given to setFollowListener, which must be set
 * before any button is tapped because it is called without a null check.
 */
package com.talrato.illustration.common.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.adapter.holder.PicSourceRecyclerHolder;
import com.talrato.illustration.common.bean.PicSourceBean;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.easeui.EaseConstants;

import java.util.ArrayList;
import java.util.List;

public class PicSourceAdapter extends RecyclerView.Adapter<PicSourceRecyclerHolder> {

    private Context context;
    /**
     * Owned by the adapter: setData copies entries into this list rather than keeping the caller's
     * list, so later changes to the caller's list are not seen.
     */
    private List<PicSourceBean.PicSourceList> items;
    private FollowListener listener;

    public PicSourceAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PicSourceRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(context);
        View view = inflate.inflate(R.layout.pic_source_item_layout, parent, false);
        PicSourceRecyclerHolder recyclerHolder = new PicSourceRecyclerHolder(view);
        return recyclerHolder;
    }

    @Override
    public void onBindViewHolder(PicSourceRecyclerHolder holder, int position) {
        PicSourceBean.PicSourceList item = items.get(position);
        if (item != null) {
            holder.sAuthor.setText(item.getNickName());
            holder.sFans.setText("粉丝: " + String.valueOf(item.getFollowNum()));
            holder.sHot.setText(String.valueOf(item.getStarNum()));
            // 0: not followed, 1: followed, 2: following each other
            final int followStatus = item.getFollowStatus();
            // A status other than 0, 1 or 2 sets none of the three looks, so the button keeps
            // whatever the recycled view last showed.
            if (followStatus == 1) {
                holder.sFollow.setBackgroundResource(R.drawable.recommend_follow_bg);
                holder.sFollow.setText(EaseConstants.AppContext.getResources().getString(R.string.followed));
                holder.sFollow.setTextColor(Color.parseColor("#999999"));
            }else if (followStatus == 0) {
                holder.sFollow.setBackgroundResource(R.drawable.unfollow_btn_bg);
                holder.sFollow.setText(EaseConstants.AppContext.getResources().getString(R.string.add_follows));
                holder.sFollow.setTextColor(Color.parseColor("#ffffff"));
            }else if(followStatus == 2) {
                holder.sFollow.setBackgroundResource(R.drawable.recommend_follow_bg);
                holder.sFollow.setText(EaseConstants.AppContext.getResources().getString(R.string.follow_eachother));
                holder.sFollow.setTextColor(Color.parseColor("#999999"));
            }
            // Placeholder and error image are the same default picture, so a slow, missing or
            // failing URL shows the same image.
            Glide.with(context).load(item.getPicUrl())
                    .placeholder(R.mipmap.iv_default_pic)
                    .error(R.mipmap.iv_default_pic)
                    .into(holder.sPic);

            holder.sAllRegion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the item captured at bind time, not a position looked up at click time.
                    String uid = String.valueOf(item.getUid());
                    if (!TextUtils.isEmpty(uid)) {
                        RouteNavigator.openAuthor(uid);
                    }
                }
            });
            holder.sFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String uid = String.valueOf(item.getUid());
                    // Statuses 1 and 2 both count as followed and send onUnfollow; only 0 sends
                    // onFollow. The status is the one captured at bind time, so the button acts on
                    // what it shows until the row is rebound.
                    if (followStatus != 0) {
                        listener.onUnfollow(uid);
                    }else{
                        listener.onFollow(uid);
                    }

                }
            });
        }
    }

    @Override
    public void onBindViewHolder(PicSourceRecyclerHolder holder, int position, List<Object> payloads) {
        // The base call already forwards to the two-argument bind, so payload contents are never
        // read and the row is always drawn in full.
        super.onBindViewHolder(holder, position, payloads);
        onBindViewHolder(holder, position);
    }

    /**
     * Clears first, so the list is replaced rather than appended; notifyDataSetChanged then
     * redraws all rows.
     */
    public void setData(List<PicSourceBean.PicSourceList> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setFollowListener(FollowListener l) {
        listener = l;
    }

    public interface FollowListener {
        void onFollow(String uid);
        void onUnfollow(String uid);
    }
}
