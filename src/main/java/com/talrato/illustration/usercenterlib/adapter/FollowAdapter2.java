/*
 * Lists users who followed the current user, one row per Pertain, in the shared notification row
 * layout with the follow button shown and the cover image hidden. setPertains replaces every row,
 * appendPertains adds a page at the end, and updateFollowStatus triggers a partial rebind that
 * redraws only the button. Tapping the avatar opens that user's author page. Tapping the button
 * passes the row position and uid to the registered OnFollowClickListener, and the caller can then
 * push the new status back through updateFollowStatus.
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
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.holder.NotificationHolder;

import java.util.ArrayList;
import java.util.List;

public class FollowAdapter2 extends RecyclerView.Adapter<NotificationHolder> {

    /**
     * Rows in display order. setPertains and appendPertains change this list in place, and the
     * payload bind writes the follow status into its elements.
     */
    private List<Pertain> pertains;
    private Context context;
    /**
     * Receives follow-button taps with the row position and uid; it is set through setListener.
     */
    private OnFollowClickListener listener;
    private LayoutInflater inflater;

    public FollowAdapter2(Context ctx,int type) {
        context = ctx;
        pertains = new ArrayList<>();
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getItemCount() {
        return pertains.size();
    }

    /**
     * Which method fires depends on the row's follow status when the button is tapped, not on its
     * status at bind time.
     */
    public interface OnFollowClickListener{
        void onFollow(int position,String uid);
        void onUnfollow(int position,String uid);
    }

    public void setListener(OnFollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public NotificationHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.notification_item_layout, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationHolder holder, int position) {
        // The like-notification list uses this same row layout but hides this button and shows the
        // cover, so both visibilities are reset on every bind.
        holder.notice.setVisibility(View.VISIBLE);
        holder.cover.setVisibility(View.GONE);
        Pertain pertain = pertains.get(position);
        if(pertain != null){
            String date = pertain.getDate();
            String nickname = pertain.getNickname();
            if(!TextUtils.isEmpty(nickname)){
                // Nicknames longer than 8 characters are cut to their first 8 before the fixed
                // suffix is added. For example, a 10-character name keeps characters 0 through 7.
                String nk = (nickname.length()>8?nickname.substring(0,8):nickname)+"  关注了你";
                holder.nickname.setText(nk);
            }else{
                holder.nickname.setText("");
            }
            // The status picks the button's text, text color and background. 1 and 2 use the
            // followed and follow_eachother strings with the gray style, and 0 uses add_follows
            // with the white-text style. Any other value leaves the button unchanged.
            int status = pertain.getFollowStatus();
            switch(status){
                case 1:
                    //已关注
                    holder.notice.setText(EaseConstants.AppContext.getResources().getString(R.string.followed));
                    holder.notice.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.text_gray));
                    holder.notice.setBackgroundResource(R.drawable.follow_btn_bg1);
                    break;
                case 2:
                    //相互关注
                    holder.notice.setText(EaseConstants.AppContext.getResources().getString(R.string.follow_eachother));
                    holder.notice.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.text_gray));
                    holder.notice.setBackgroundResource(R.drawable.follow_btn_bg1);
                    break;
                case 0:
                    //未关注
                    holder.notice.setText(EaseConstants.AppContext.getResources().getString(R.string.add_follows));
                    holder.notice.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.white));
                    holder.notice.setBackgroundResource(R.drawable.unfollow_btn_bg);
                    break;
            }
            String level = pertain.getBio();
            // Only a null bio gets the fixed placeholder text; an empty bio is shown as empty.
            holder.level.setText(level==null?"还没想好如何介绍自己":pertain.getBio());
            String avatar_url = pertain.getAvatar_url();
            Glide.with(context)
                    .load(avatar_url)
                    .error(R.mipmap.usercenter_default_avatar)
                    .into(holder.avatar);
            String headPictureFrameUrl = pertain.getHeadPictureFrameUrl();
            // The frame view is hidden when there is no frame URL, so a recycled row does not keep
            // showing another user's frame.
            if(!TextUtils.isEmpty(headPictureFrameUrl)){
                holder.headwear.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatar(context,headPictureFrameUrl,holder.headwear);
            }else{
                holder.headwear.setVisibility(View.GONE);
            }
            if(null != date){
                // The date string is parsed as a long before formatting, so a non-numeric value
                // makes Long.valueOf throw NumberFormatException.
                holder.date.setText(CommonUtils.formatDate(Long.valueOf(date)));
            }
        }
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the avatar is tapped, not captured at bind time, so
                // the lookup stays correct after rows are inserted above this one.
                int position = holder.getAdapterPosition();
                Pertain pertain = pertains.get(position);
                if(pertain != null){
                    RouteNavigator.openAuthor(pertain.getUid());
                }
            }
        });

        holder.notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int position = holder.getAdapterPosition();
                Pertain pertain = pertains.get(position);
                if(pertain != null){
                    int status = pertain.getFollowStatus();
                    // Statuses 1 and 2 both reach onUnfollow, status 0 reaches onFollow, and any
                    // other status does nothing.
                    switch(status){
                        case 1:
                            //已关注
                        case 2:
                            //相互关注
                            listener.onUnfollow(position,pertain.getUid());
                            break;
                        case 0:
                            //未关注
                            listener.onFollow(position,pertain.getUid());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(final NotificationHolder holder, int position, List<Object> payloads) {
        // The base implementation forwards to the two-argument bind, so the full row is bound
        // before the payloads are checked.
        super.onBindViewHolder(holder, position, payloads);
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else{
            // Only the first payload is read, and it must be the Integer status that
            // updateFollowStatus posts.
            int status = (int) payloads.get(0);
            Pertain pertain = pertains.get(position);
            // Saving the status in the model keeps the click handler and later full binds in step
            // with what the button now shows.
            if(pertain != null)
                pertain.setFollowStatus(status);
            if(null != holder.notice)
                holder.notice.setVisibility(View.VISIBLE);
            switch(status){
                case 1:
                    //已关注
                    holder.notice.setText(EaseConstants.AppContext.getResources().getString(R.string.followed));
                    holder.notice.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.text_gray));
                    holder.notice.setBackgroundResource(R.drawable.follow_btn_bg1);
                    break;
                case 2:
                    //相互关注
                    holder.notice.setText(EaseConstants.AppContext.getResources().getString(R.string.follow_eachother));
                    holder.notice.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.text_gray));
                    holder.notice.setBackgroundResource(R.drawable.follow_btn_bg1);
                    break;
                case 0:
                    //未关注
                    holder.notice.setText(EaseConstants.AppContext.getResources().getString(R.string.add_follows));
                    holder.notice.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.white));
                    holder.notice.setBackgroundResource(R.drawable.unfollow_btn_bg);
                    break;

            }
        }
    }

    public void setPertains(List<Pertain> pertainBeans){
        if(pertains == null){
            return;
        }
        pertains.clear();
        pertains.addAll(pertainBeans);
        notifyDataSetChanged();
    }

    /**
     * Redraws only the follow button of one row; the payload bind stores the status in the model.
     */
    public void updateFollowStatus(int position, int status) {
        notifyItemChanged(position, status);
    }

    public void appendPertains(List<Pertain> pertainBeans){
        pertains.addAll(pertainBeans);
        // The inserted range starts at the old size. With 20 rows and 10 appended, the list grows
        // to 30 and rows 20 through 29 are announced.
        notifyItemRangeInserted(pertains.size()-pertainBeans.size(),pertainBeans.size());
    }
}
