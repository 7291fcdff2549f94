/*
 * Shows the blocked users in a RecyclerView, one row per BlackUser with portrait, optional frame,
 * shortened name and intro. Each row's relieve button reports its current position and the user's
 * uid to a BlackUserListener. The adapter keeps its own list: replaceUsers loads a fresh set,
 * appendUsers adds a later page at the end, and removeUser drops one row. The click handler calls
 * the listener directly, so setListener has to run before any relieve button can be tapped.
 */
package com.talrato.illustration.usercenterlib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.holder.BlackUserRecyclerHolder;
import com.talrato.illustration.usercenterlib.bean.BlackUserBean.BlackUser;

import java.util.ArrayList;
import java.util.List;

public class BlackUserAdapter extends RecyclerView.Adapter<BlackUserRecyclerHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Adapter-owned rows; replaceUsers and appendUsers copy entries in and do not keep the
     * caller's list.
     */
    private List<BlackUser> users;

    private BlackUserListener listener;


    public BlackUserAdapter(Context context){
        this.context = context;
        users = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void setListener(BlackUserListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BlackUserRecyclerHolder holder, int position) {
        // An empty list or a null entry returns before any view is touched.
        if(users.size() == 0){
            return;
        }
        BlackUser user = users.get(position);
        if(user == null){
            return;
        }
        // Each branch below sets its view, so a recycled holder does not keep the previous user's
        // frame, name or intro.
        Glide.with(context).load(user.getHeadImage()).placeholder(R.mipmap.user_default_avatar).into(holder.portrait);
        String headwearUrl = user.getHeadPictureFrameUrl();
        if (!TextUtils.isEmpty(headwearUrl)){
            holder.headwear.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(context, headwearUrl, holder.headwear);
        }else {
            holder.headwear.setVisibility(View.GONE);
        }
        String nickname = user.getNickname();
        if(!TextUtils.isEmpty(nickname)){
            // Names longer than 8 UTF-16 chars are cut, so a 12-char nickname shows only its first
            // 8.
            holder.name.setText(nickname.length() > 8? nickname.substring(0, 8):nickname);
        }else {
            holder.name.setText("");
        }
        String intro = user.getIntro();
        if(!TextUtils.isEmpty(intro)){
            holder.number.setText(intro);
        }else {
            // An empty or null intro shows fixed placeholder text.
            holder.number.setText("还没有想好如何介绍自己");
        }
        holder.relieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it still
                // matches the list after later inserts. NO_POSITION means the holder is no longer
                // tied to a row.
                int clickPosition = holder.getAdapterPosition();
                if(clickPosition == RecyclerView.NO_POSITION){ return; }
                BlackUser clickUser = users.get(clickPosition);
                listener.onBlackUserRemove(clickPosition, clickUser.getUid());
            }
        });
    }

    /**
     * Clearing first and then copying makes the adapter hold exactly the given entries. A null
     * argument throws from addAll.
     */
    public void replaceUsers(List<BlackUser> users){
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public BlackUserRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_balck_list,parent,false);
        return new BlackUserRecyclerHolder(view);
    }

    public void appendUsers(List<BlackUser> users) {
        // The start is taken before the entries are added, so it is the old size. For
        // example, 20 existing plus 10 new passes 20 and 10.
        int start = this.users.size();
        this.users.addAll(users);
        notifyItemRangeInserted(start,users.size());
    }

    /**
     * An out-of-range position throws from get. Every row is redrawn rather than animating a
     * single removal.
     */
    public void removeUser(int position){
        BlackUser user = users.get(position);
        users.remove(user);
        notifyDataSetChanged();
    }

    public interface BlackUserListener{
        void onBlackUserRemove(int position, String uid);
    }
}
