/*
 * Shows and sends the messages of one chat conversation. onViewCreated reads the arguments, opens
 * the conversation, builds the list and registers the fragment as a message listener;
 * onDestroyView removes that listener again. Each change (the first load, a send, a matching
 * incoming message) goes through refreshMessages, which marks the conversation read, reloads its
 * messages into the adapter and scrolls to the newest. MessageAdapter reads the fragment's two
 * avatar fields while binding rows, so they are set from the arguments before the list is built.
 */
package com.talrato.illustration.easeui.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.talrato.illustration.easeui.R;
import com.talrato.illustration.easeui.utils.AvatarUtils;
import com.talrato.illustration.easeui.utils.MessagePreviewUtils;
import com.talrato.illustration.easeui.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one conversation with the user named by the "userId" argument: its messages, listed
 * oldest first, and a box to send text. Messages that the chat client delivers for this
 * conversation are shown as they come, and read on sight.
 */
public class ChatFragment extends Fragment implements EMMessageListener {

    /**
     * The peer's user id. It is the recipient of sent messages and the conversation id that
     * incoming messages are matched against.
     */
    private String toChatUsername;
    /**
     * Avatar URL shown beside received messages; mineAvatarUrl is the one beside sent messages.
     */
    private String fromAvatarUrl;
    private String mineAvatarUrl;
    /**
     * Opened in onViewCreated. refreshMessages reads from it, so it has to be set before the first
     * refresh.
     */
    private EMConversation conversation;
    private MessageAdapter adapter;
    private RecyclerView messageList;
    private EditText input;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        toChatUsername = args.getString("userId");
        fromAvatarUrl = args.getString("from_avatar_url");
        mineAvatarUrl = args.getString("mine_avatar_url");

        ((TextView) view.findViewById(R.id.chat_title)).setText(args.getString("userName"));
        view.findViewById(R.id.chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });

        // The true argument creates the conversation when none exists yet, so a first chat with
        // this user still has a conversation to read and write.
        conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
        messageList = view.findViewById(R.id.chat_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter();
        messageList.setAdapter(adapter);
        // The layout manager and adapter are set before this first refresh, which needs both to
        // show the history and scroll to its end.
        refreshMessages();

        input = view.findViewById(R.id.chat_input);
        view.findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                // Text made only of whitespace is not sent. Any other text goes out untrimmed,
                // with its leading and trailing spaces.
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                input.setText("");
                EMClient.getInstance().chatManager()
                        .sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
                refreshMessages();
            }
        });
        // Registered only after the list exists, because onMessageReceived posts refreshes that
        // use adapter and messageList. onDestroyView unregisters it, so no refresh runs against a
        // destroyed view.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroyView();
    }

    /**
     * Marks every message read before reloading, so opening the chat, or receiving while it is
     * open, clears the unread count. Example: with 12 messages the list scrolls to position 11;
     * with none it does not scroll.
     */
    private void refreshMessages() {
        conversation.markAllMessagesAsRead();
        // Replaces the adapter's list with the conversation's current messages.
        // notifyDataSetChanged then redraws every row.
        adapter.messages = conversation.getAllMessages();
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Stops at the first message from this conversation, because one refresh reloads all
        // messages anyway. A batch with three matching messages posts a single refresh. A batch
        // with none from this user changes nothing.
        for (EMMessage message : messages) {
            if (toChatUsername.equals(message.conversationId())) {
                // The chat client calls this on its own thread; the list changes on the main one.
                messageList.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshMessages();
                    }
                });
                return;
            }
        }
    }

    /**
     * The remaining listener callbacks are not used here.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }

    /**
     * Rows of the chat. The list starts empty, so getItemCount is 0 until the first refresh.
     */
    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
        private List<EMMessage> messages = new ArrayList<>();

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_message, parent, false));
        }

        /** Sent messages stand on the right with the user's avatar, received ones on the left. */
        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            EMMessage message = messages.get(position);
            // The direction sets the whole layout of the row: its gravity, the bubble colour,
            // which avatar is visible and which URL that avatar loads.
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            holder.row.setGravity(sent ? Gravity.END : Gravity.START);
            holder.text.setText(SpanUtils.getSpannable(getContext(),
                    MessagePreviewUtils.getPreviewText(message, getContext())), TextView.BufferType.SPANNABLE);
            holder.text.setBackgroundResource(sent ? R.color.chat_bubble_send : R.color.chat_bubble_receive);
            // Both avatars are set on every bind, because a holder can be recycled between a sent
            // row and a received row.
            holder.leftAvatar.setVisibility(sent ? View.GONE : View.VISIBLE);
            holder.rightAvatar.setVisibility(sent ? View.VISIBLE : View.GONE);
            ImageView avatar = sent ? holder.rightAvatar : holder.leftAvatar;
            AvatarUtils.setAvatar(getContext(), avatar, sent ? mineAvatarUrl : fromAvatarUrl);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    /**
     * Caches the views of one row. The root of the item layout has to be a LinearLayout for the
     * cast below.
     */
    private static class MessageHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final TextView text;
        final ImageView leftAvatar;
        final ImageView rightAvatar;

        MessageHolder(View itemView) {
            super(itemView);
            row = (LinearLayout) itemView;
            text = itemView.findViewById(R.id.chat_text);
            leftAvatar = itemView.findViewById(R.id.chat_avatar_left);
            rightAvatar = itemView.findViewById(R.id.chat_avatar_right);
        }
    }
}
