// Stand-in for the Hyphenate chat SDK: a chat message between two users.
package com.hyphenate.chat;

public class EMMessage {
    public enum Direct {
        SEND, RECEIVE
    }

    private String from;
    private String to;
    private Direct direct;
    private EMMessageBody body;
    private long msgTime;
    private boolean unread;

    /** A text message from the logged-in user to username. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage();
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        message.direct = Direct.SEND;
        message.body = new EMTextMessageBody(content);
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The peer: the receiver of a sent message, the sender of a received one. */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public Direct direct() {
        return direct;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
