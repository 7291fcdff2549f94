/*
 * Shows system notifications in two row kinds chosen per item. Items whose notify type is 2 use
 * the headwear layout with a wear button; all others use the plain system layout, which opens a
 * web page when tapped. Both kinds fill the image, title, intro and relative publish time the same
 * way. Wear-button taps go to the registered OnWearClickListener with the row position, item and
 * frame id. updateItem then requests a rebind of that row, so the button label is redrawn from the
 * item's current wear status.
 */
package com.talrato.illustration.usercenterlib.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.bean.SystemBean;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.webview.WebviewActivity;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.holder.HearWearRecyclerHolder;
import com.talrato.illustration.usercenterlib.adapter.holder.SystemRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class SystemNotifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; getItemViewType and both bind branches index into this list.
     */
    private List<SystemBean.SystemList> systemList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Receives wear-button taps; it is set through setListener.
     */
    private OnWearClickListener listener;


    public SystemNotifyAdapter(Context ctx) {
        context = ctx;
        systemList = new ArrayList<>();
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getItemCount() {
        return systemList.size();
    }

    /**
     * Which method fires depends on the item's wear status at the moment of the tap.
     */
    public interface OnWearClickListener{
        void onWear(int position,SystemBean.SystemList item,int frameId);
        void onUnwear(int position,SystemBean.SystemList item,int frameId);
    }

    public void updateItem(int position,SystemBean.SystemList item){
        // The item is sent as a payload, but this adapter does not override the payload bind, so
        // the base implementation rebinds the whole row.
        notifyItemChanged(position,item);
    }

    public void setListener(OnWearClickListener listener) {
        this.listener = listener;
    }

    public void setSystemList(List<SystemBean.SystemList> items){
        systemList.clear();
        systemList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // View type 1 means a headwear row and 0 a plain row. onCreateViewHolder inflates by the
        // same mapping, and onBindViewHolder tells the two apart by holder class.
        SystemBean.SystemList list = systemList.get(position);
        int type = list.getNotifyType();
        if(type == 2){
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if(viewType == 1){
            View view = inflater.inflate(R.layout.headwear_item_layout,parent,false);
            viewHolder = new HearWearRecyclerHolder(view);
        }else{
            View view = inflater.inflate(R.layout.system_item_layout,parent,false);
            viewHolder = new SystemRecyclerHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof HearWearRecyclerHolder){
            HearWearRecyclerHolder recyclerHolder = (HearWearRecyclerHolder) holder;
            if(systemList.size() == 0){
                return;
            }
            final SystemBean.SystemList item = systemList.get(position);
            if(item != null){
                Glide.with(context).load(item.getNotifyImage()).placeholder(R.mipmap.iv_default_pic).into(recyclerHolder.pic);
                String nickname = item.getNotifyTitle();

                if(!TextUtils.isEmpty(nickname)){
                    recyclerHolder.nickname.setText(nickname);
                }else{
                    recyclerHolder.nickname.setText("");
                }
                String intro = item.getNotifyIntro();
                recyclerHolder.bio.setText(intro == null?"":intro);
                long publishTime = item.getPublishTime();
                // Publish time is formatted relative to the clock at bind time, so the text only
                // changes when the row is rebound.
                String tims = CommonUtils.formatRelativeTime(publishTime, System.currentTimeMillis());
                recyclerHolder.times.setText(tims);
                int wearStatus = item.getWearStatus();
                // Wear status 1 gets the unwear label and any other value the wear label, matching
                // the branch the click handler takes.
                if(wearStatus == 1){
                    recyclerHolder.wear.setText("取消佩戴");
                }else{
                    recyclerHolder.wear.setText("领取并佩戴");
                }
                recyclerHolder.wear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The status is read from the item when tapped, not captured at bind, so a
                        // status already changed in the model picks the matching callback even
                        // before the row is rebound.
                        int status = item.getWearStatus();
                        int fid = item.getHeadPictureFrameId();
                        if(status == 1){
                            // The position passed is the index captured when this row was bound.
                            listener.onUnwear(position,item,fid);
                        }else{
                            listener.onWear(position,item,fid);
                        }
                    }
                });
            }


        }else if(holder instanceof SystemRecyclerHolder){
            SystemRecyclerHolder recyclerHolder = (SystemRecyclerHolder) holder;
            if(systemList.size() == 0){
                return;
            }
            final SystemBean.SystemList item = systemList.get(position);
            if(item != null){
                Glide.with(context).load(item.getNotifyImage()).placeholder(R.mipmap.iv_default_pic).into(recyclerHolder.pic);
                String nickname = item.getNotifyTitle();

                if(!TextUtils.isEmpty(nickname)){
                    recyclerHolder.nickname.setText(nickname);
                }else{
                    recyclerHolder.nickname.setText("");
                }
                String intro = item.getNotifyIntro();
                recyclerHolder.bio.setText(intro == null?"":intro);
                long publishTime = item.getPublishTime();
                String tims = CommonUtils.formatRelativeTime(publishTime, System.currentTimeMillis());
                recyclerHolder.times.setText(tims);

                recyclerHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String notifyJumpUrl = item.getNotifyJumpUrl();
                        // Nothing opens when the jump URL is empty.
                        if(!TextUtils.isEmpty(notifyJumpUrl)){
                            Intent intent = new Intent(context, WebviewActivity.class);
                            // The web screen receives the URL twice, under "url" and
                            // "eventsJumpUrl", along with the notification's title, intro and
                            // image.
                            intent.putExtra("url",notifyJumpUrl);
                            intent.putExtra("eventsTitle",item.getNotifyTitle());
                            intent.putExtra("eventsDesc",item.getNotifyIntro());
                            intent.putExtra("eventsJumpUrl",item.getNotifyJumpUrl());
                            intent.putExtra("eventsImg",item.getNotifyImage());
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    public void appendSystemList(List<SystemBean.SystemList> list){
        systemList.addAll(list);
        // This rebinds every row rather than announcing only the inserted range as the other
        // append methods do.
        notifyDataSetChanged();
    }
}
