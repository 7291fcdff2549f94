/*
 * Lists fans in a RecyclerView with avatar, frame, shortened nickname, bio and a follow button
 * whose look follows each fan's follow status. The button labels show status 0 as the follow
 * prompt, 1 as followed and 2 as mutual. Tapping the row or the avatar opens the author page for
 * the fan's uid through RouteNavigator. Tapping the button asks the FansActionListener to follow
 * or unfollow, based on the status stored on the model. The caller then reports the result through
 * updateFollowStatus, which sends the new status as a payload. The three-argument bind saves that
 * status on the model and restyles only the button.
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
import com.talrato.illustration.usercenterlib.adapter.holder.FansRecyclerHolder;
import com.talrato.illustration.usercenterlib.bean.FansBean;

import java.util.ArrayList;
import java.util.List;

public class FansAdapter extends RecyclerView.Adapter<FansRecyclerHolder>{

    private Context context;
    /**
     * Rows in display order. The positions passed to the listener and to updateFollowStatus index
     * into this list.
     */
    private List<FansBean.Fans> fans;
    private LayoutInflater inflater;
    private FansActionListener listener;

    public FansAdapter(Context context){
        this.context = context;
        fans = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return fans.size();
    }

    public void setListener(FansActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(FansRecyclerHolder holder, int position) {

        // An empty list or a null entry returns before any view is touched.
        if(fans.size() == 0){
            return;
        }

        FansBean.Fans mFans = fans.get(position);

        if(mFans == null){
            return;
        }
        Glide.with(context).load(mFans.getAvatar_url()).placeholder(R.mipmap.user_default_avatar).into(holder.avatar);
        String nickname = mFans.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            // Nicknames over 8 UTF-16 chars are cut, so a 10-char name shows its first 8.
            holder.nickname.setText(nickname.length() > 8? nickname.substring(0,8):nickname);
        } else {
            holder.nickname.setText("");
        }
        String bio = mFans.getBio();
        // Only null gets the placeholder text; an empty bio is set as is and shows blank.
        if (bio == null) {
            bio = "还没想好如何介绍自己";
        }
        holder.bio.setText(bio);

        String headwearUrl = mFans.getHeadPictureFrameUrl();
        if (!TextUtils.isEmpty(headwearUrl)){
            holder.headwear.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(context, headwearUrl, holder.headwear);
        }else {
            holder.headwear.setVisibility(View.GONE);
        }
        int followStatus = mFans.getFollow_status();
        // There is no default branch, so a status other than 0, 1 or 2 leaves the button as this
        // holder was last styled.
        switch (followStatus){
            case 1://已关注
                holder.notice.setText("已关注");
                // Colors are resolved from the resources of EaseConstants.AppContext, not from the
                // adapter's context.
                holder.notice.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.text_gray) );
                holder.notice.setBackgroundResource(R.drawable.follow_btn_bg1);
                break;
            case 0:
                holder.notice.setText("+ 关注");
                holder.notice.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.white) );
                holder.notice.setBackgroundResource(R.drawable.unfollow_btn_bg);
                break;
            case 2:
                holder.notice.setText("互相关注");
                holder.notice.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.text_gray) );
                holder.notice.setBackgroundResource(R.drawable.follow_btn_bg1);
                break;
        }
        // The handlers are set again on every bind, replacing those left on the holder from its
        // previous row.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                String uid = fans.get(position).getUid();
                if(!TextUtils.isEmpty(uid)){
                    RouteNavigator.openAuthor(uid);
                }
            }
        });

        holder.notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPosition = holder.getAdapterPosition();
                if (clickPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                FansBean.Fans clickFans = fans.get(clickPosition);
                // The status is read from the model at click time. For example, after a payload
                // update has stored 1, the next tap on the same row calls onUnfollow instead of
                // onFollow.
                int followStatus = clickFans.getFollow_status();

                switch (followStatus){
                    case 1:
                    // Followed and mutual both count as already following, so either one sends
                    // onUnfollow.
                    case 2://取消关注
                        listener.onUnfollow(clickPosition,clickFans.getUid());
                        break;
                    case 0://关注操作
                        listener.onFollow(clickPosition,clickFans.getUid());
                        break;
                }
            }
        });

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                String uid = fans.get(position).getUid();
                if(!TextUtils.isEmpty(uid)){
                    RouteNavigator.openAuthor(uid);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(FansRecyclerHolder holder, int position, List<Object> payloads) {
        // An empty payload list asks for a full rebind, which runs the two-argument method.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }else {
            // Only the first payload is read, and it is cast to Integer as sent by
            // updateFollowStatus. RecyclerView can collect several pending payloads into this
            // list.
            Integer status = (Integer) payloads.get(0);
            // Storing the status keeps the model in step with the button, so a later full bind or
            // tap uses the new value.
            fans.get(position).setFollow_status(status);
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
     * Clearing first and then copying makes the adapter hold exactly the given fans. A null
     * argument throws from addAll.
     */
    public void replaceFans(List<FansBean.Fans> fans){
        this.fans.clear();
        this.fans.addAll(fans);

        notifyDataSetChanged();
    }

    @Override
    public FansRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fans_item_layout,parent,false);

        return new FansRecyclerHolder(view);
    }

    /**
     * Redraws only the follow button of one row; the payload bind stores the status in the model.
     */
    public void updateFollowStatus(int position, int status) {
        notifyItemChanged(position, status);
    }

    public void appendFans(List<FansBean.Fans> newFans) {
        int start = fans.size();
        fans.addAll(newFans);
        // The start passed is the size before the new fans: 15 existing plus 5 new passes 15 and 5.
        notifyItemRangeInserted(start,newFans.size());
    }

   /**
    * The caller gets the row position so it can call updateFollowStatus on the same row once the
    * request finishes.
    */
   public interface FansActionListener{

        void onUnfollow(int position, String uid);

        void onFollow(int position, String uid);

    }
}
