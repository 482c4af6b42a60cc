// Stand-in for the Hyphenate customer-service SDK (com.hyphenate.chat.Conversation, outside code not
// served here): one conversation with a service number, holding the messages sent in it.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final List<Message> messages = new ArrayList<>();

    /**
     * The service account answering in this conversation; null, since no agent ever answers here.
     */
    public OfficialAccount officialAccount() {
        return null;
    }

    /**
     * A copy of the messages, oldest first.
     */
    public synchronized List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }

    synchronized void addMessage(Message message) {
        messages.add(message);
    }
}
