// Stand-in for the Hyphenate customer-service SDK (com.hyphenate.chat.Message, outside code not
// served here): a text message sent by the signed-in account to a service number.
package com.hyphenate.chat;

public class Message {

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
