/*
 * Lists the users being followed in a RecyclerView, with avatar, optional frame, shortened
 * nickname, bio and a follow button. The button labels show status 0 as the follow prompt, 1 as
 * followed and 2 as mutual. Taps on the row or avatar open that user's author page through
 * RouteNavigator. Taps on the button go to a FollowActionListener as onFollow or onUnfollow,
 * chosen from the status stored on the row's model. The caller then reports the outcome through
 * updateFollowStatus. The payload bind writes that status into the model and restyles only the
 * button, leaving the avatar and text as they are.
 */
package com.talrato.illustration.usercenterlib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.holder.FollowerRecyclerHolder;
import com.talrato.illustration.usercenterlib.bean.FollowBean;

import java.util.ArrayList;
import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<FollowerRecyclerHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Rows in display order, owned by the adapter. The positions handed to the listener and to
     * updateFollowStatus index into this list.
     */
    private List<FollowBean.Follow> follows;
    private FollowActionListener listener;

    public FollowAdapter(Context context) {
        this.context = context;
        follows = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return follows.size();
    }

    public void setListener(FollowActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(FollowerRecyclerHolder holder, int position) {

        // An empty list or a null entry returns before any view is touched.
        if (follows.size() == 0) {
            return;
        }
        FollowBean.Follow mFollow = follows.get(position);
        if (mFollow == null) {
            return;
        }

        Glide.with(context).load(mFollow.getAvatar_url()).placeholder(R.mipmap.user_default_avatar).into(holder.avatar);
        String nickname = mFollow.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            // Nicknames over 8 UTF-16 chars are cut to their first 8; shorter ones are shown
            // whole.
            holder.nickname.setText(nickname.length() > 8 ? nickname.substring(0, 8) : nickname);
        } else {
            holder.nickname.setText("");
        }
        String bio = mFollow.getBio();
        // Only null is replaced by the placeholder text; an empty bio stays blank.
        if (bio == null) {
            bio = "还没想好如何介绍自己";
        }
        holder.bio.setText(bio);

        String headwearUrl = mFollow.getHeadPictureFrameUrl();
        // The frame view is shown or hidden on each bind, so a recycled holder never keeps another
        // user's frame visibility.
        if (!TextUtils.isEmpty(headwearUrl)) {
            holder.headwear.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(context, headwearUrl, holder.headwear);
        } else {
            holder.headwear.setVisibility(View.GONE);
        }

        int followStatus = mFollow.getFollow_status();

        // No default branch, so any status outside 0 to 2 leaves the button as this holder last
        // showed it. The full bind takes its colors from the adapter's context.
        switch (followStatus) {
            case 0:
                holder.notice.setTextColor(context.getResources().getColor(R.color.white));
                holder.notice.setText("+ 关注");
                holder.notice.setBackgroundResource(R.drawable.unfollow_btn_bg);
                break;
            case 1:
                //已关注
                holder.notice.setText("已关注");
                holder.notice.setTextColor(context.getResources().getColor(R.color.text_gray));
                holder.notice.setBackgroundResource(R.drawable.follow_btn_bg1);
                break;
            case 2:
                //互相关注
                holder.notice.setText("互相关注");
                holder.notice.setTextColor(context.getResources().getColor(R.color.text_gray));
                holder.notice.setBackgroundResource(R.drawable.follow_btn_bg1);
                break;
        }
        // The handlers are set on every bind, replacing those the recycled holder carried from its
        // previous row.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                String uid = follows.get(position).getUid();
                if(!TextUtils.isEmpty(uid)){
                    RouteNavigator.openAuthor(uid);
                }
            }
        });
        holder.notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                FollowBean.Follow clickFollow = follows.get(position);
                // The status is read from the model when tapped, so a value saved by a payload
                // update decides the action. For example, a stored 2 sends onUnfollow.
                int status = clickFollow.getFollow_status();
                switch (status) {
                    case 1:
                    case 2://取消关注
                        listener.onUnfollow(position,clickFollow.getUid());
                        break;
                    case 0:
                        listener.onFollow(position,clickFollow.getUid());
                        break;
                }
            }
        });

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                String uid = follows.get(position).getUid();
                if(!TextUtils.isEmpty(uid)){
                    RouteNavigator.openAuthor(uid);
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(FollowerRecyclerHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind.
        if (payloads.isEmpty() || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }else{
            // Only the first payload is used, cast to the Integer that updateFollowStatus sent.
            // Unlike the full bind, colors here come from EaseConstants.AppContext.
            Integer status = (Integer) payloads.get(0);
            // The status is written to the model before restyling, so later full binds and taps
            // agree with the button.
            follows.get(position).setFollow_status(status);
            if (status == 1){//已关注
                holder.notice.setText("已关注");
                holder.notice.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.text_gray) );
                holder.notice.setBackgroundResource(R.drawable.follow_btn_bg1);
            }else if (status == 0){
                holder.notice.setText("+ 关注");
                holder.notice.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.white) );
                holder.notice.setBackgroundResource(R.drawable.unfollow_btn_bg);
            }else if (status == 2){
                holder.notice.setText("互相关注");
                holder.notice.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.text_gray) );
                holder.notice.setBackgroundResource(R.drawable.follow_btn_bg1);
            }
        }
    }

    /**
     * Clearing first and then copying leaves exactly the given follows. A null argument throws
     * from addAll.
     */
    public void replaceFollows(List<FollowBean.Follow> follows) {
        this.follows.clear();
        this.follows.addAll(follows);

        notifyDataSetChanged();
    }

    @Override
    public FollowerRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.follower_item_layout, parent, false);
        FollowerRecyclerHolder holder = new FollowerRecyclerHolder(view);

        return holder;
    }

    /**
     * Redraws only the follow button of one row; the payload bind stores the status in the model.
     */
    public void updateFollowStatus(int position, int status) {
        notifyItemChanged(position, status);
    }

    public void appendFollows(List<FollowBean.Follow> newFollow) {
        int start = follows.size();
        follows.addAll(newFollow);
        // The start is read before the list grows, so 12 existing plus 8 new passes 12 and 8.
        notifyItemRangeInserted(start,newFollow.size());
    }

    /**
     * Implementations get the row position so they can pass it back to updateFollowStatus after
     * the follow or unfollow request.
     */
    public interface FollowActionListener{
        void onUnfollow(int position, String uid);
        void onFollow(int position, String uid);
    }

}
