// Stand-in for the Hyphenate customer-service SDK (com.hyphenate.chat.Message, outside code not
// served here): a text message sent by the signed-in account to a service number.
package com.hyphenate.chat;

import java.util.UUID;

public class Message {

    private final String msgId = UUID.randomUUID().toString();
    private final long msgTime = System.currentTimeMillis();
    private final EMTextMessageBody body;
    private final String to;
    private String from;

    private Message(EMTextMessageBody body, String to) {
        this.body = body;
        this.to = to;
    }

    public static Message createTxtSendMessage(String content, String toChatUsername) {
        return new Message(new EMTextMessageBody(content), toChatUsername);
    }

    public EMTextMessageBody body() {
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String from() {
        return from;
    }

    public String to() {
        return to;
    }

    void setFrom(String from) {
        this.from = from;
    }
}
