// Stand-in for the Hyphenate customer-service SDK (com.hyphenate.chat.ChatManager, outside code not
// served here): the signed-in account's conversations, and sending into them.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.callback.Callback;

public class ChatManager {

    private final ChatClient client;

    ChatManager(ChatClient client) {
        this.client = client;
    }

    /**
     * Never null: an empty conversation is made on first use.
     */
    public Conversation getConversation(String id) {
        return ChatStore.conversation(id);
    }

    /**
     * Adds the message to its conversation (the one named by its receiver) and reports onSuccess;
     * onError when no account is signed in.
     */
    public void sendMessage(Message message, Callback callback) {
        if (ChatStore.currentUser() == null) {
            client.fail(callback, new HyphenateException(ChatStore.USER_NOT_LOGIN, "user not login"));
            return;
        }
        message.setFrom(ChatStore.currentUser());
        ChatStore.conversation(message.to()).addMessage(message);
        client.succeed(callback);
    }
}
