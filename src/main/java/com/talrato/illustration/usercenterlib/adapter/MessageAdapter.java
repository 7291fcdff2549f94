package com.talrato.illustration.usercenterlib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.DateUtils;
import com.talrato.illustration.common.bean.Pertain;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.easeui.utils.AvatarUtils;
import com.talrato.illustration.easeui.utils.MessagePreviewUtils;
import com.talrato.illustration.easeui.utils.SpanUtils;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.holder.MessageHolder;
import com.talrato.illustration.usercenterlib.adapter.holder.PlainViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message list with an optional header at adapter position 0. Every other position maps into
 * pertains through getDataPosition.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Pertain> pertains;
    private Map<String, EMConversation> conversations;
    private MessageClickListener listener;
    private LayoutInflater inflater;
    private View headerView;

    public MessageAdapter(Context mContext){
        context = mContext;
        inflater = LayoutInflater.from(context);
        pertains = new ArrayList<>();
        conversations = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        // The header adds one item, so 5 pertains with a header gives a count of 6.
        return headerView == null ? pertains.size() : pertains.size() + 1;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public void setListener(MessageClickListener listener) {
        this.listener = listener;
    }

    public void replaceData(List<Pertain> newPertains, Map<String, EMConversation> messageMap) {
        // This keeps the caller's list and map rather than copying them, so later changes to
        // either show through on the next bind.
        pertains = newPertains;
        conversations = messageMap;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // View type 1 is the header and 2 is a message row. The header type exists only while
        // headerView is set.
        if (position == 0 && headerView != null) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {

            // This wraps the single view passed to setHeaderView; no layout is inflated for the
            // header.
            return new PlainViewHolder(headerView);
        } else {
            View view = inflater.inflate(R.layout.item_message_layout, parent, false);
            MessageHolder mHolder = new MessageHolder(view);
            return mHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == 1){
            return;
        }
        if (holder instanceof MessageHolder) {
            MessageHolder messageHolder = (MessageHolder) holder;
            // The data index is taken once at bind and captured for the click callback along with
            // the pertain.
            final int dataPosition = getDataPosition(holder);
            final Pertain pertain = pertains.get(dataPosition);
            String uid = pertain.getUserName();
            String name = pertain.getNickname();

            if (name != null) {
                // Names longer than 8 UTF-16 chars are cut to the first 8; a null name leaves the
                // text unchanged.
                messageHolder.mName.setText(name.length() > 8 ? name.substring(0, 8) : name);
            }
            AvatarUtils.setAvatar(context, messageHolder.mAvatar, pertain.getAvatar_url());

            String headwearUrl = pertain.getHeadPictureFrameUrl();
            if (!TextUtils.isEmpty(headwearUrl)){
                messageHolder.headwear.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatar(context, headwearUrl, messageHolder.headwear);
            }else {
                messageHolder.headwear.setVisibility(View.GONE);
            }

            // type 1: chat conversation entry
            if (pertain.getType() == 1) {
                // Conversations are looked up by the pertain's user name. With no entry, none of
                // content, time or red dot is set for this row.
                EMConversation conversation = conversations.get(uid);
                if (conversation != null) {
                    // Preview text and time are set only when the conversation holds messages and
                    // has a last message.
                    if (conversation.getAllMsgCount() != 0) {
                        EMMessage lastMessage = conversation.getLastMessage();
                        if (lastMessage != null) {
                            messageHolder.mContent.setText(SpanUtils.getSpannable(context, MessagePreviewUtils.getPreviewText(lastMessage, context)), TextView.BufferType.SPANNABLE);
                            messageHolder.mTime.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
                        }
                    }
                    if (conversation.getUnreadMsgCount() > 0) {
                        messageHolder.mRedDot.setText(String.valueOf(conversation.getUnreadMsgCount()));
                        messageHolder.mRedDot.setVisibility(View.VISIBLE);
                    } else {
                        messageHolder.mRedDot.setVisibility(View.INVISIBLE);
                    }
                }
                messageHolder.mTag.setVisibility(View.INVISIBLE);
            } else if (pertain.getType() == 2) {
                messageHolder.mContent.setText(pertain.getBio());
                messageHolder.mTag.setVisibility(View.VISIBLE);
                if (pertain.getUnReadMessageCount() > 0) {
                    messageHolder.mRedDot.setVisibility(View.VISIBLE);
                    messageHolder.mRedDot.setText("" + pertain.getUnReadMessageCount());
                } else {
                    messageHolder.mRedDot.setVisibility(View.INVISIBLE);
                }
                messageHolder.mTime.setVisibility(View.INVISIBLE);
            }

            messageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(dataPosition, pertain);
                    }
                }
            });
        }
    }

    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();

        // With a header, adapter position 3 maps to pertains index 2. Without one, the positions
        // match.
        return headerView != null ? position - 1 : position;
    }


    public interface MessageClickListener {
        void onItemClick(int position, Pertain pertain);
    }
}
