// Stand-in for the Hyphenate customer-service SDK (com.hyphenate.chat.OfficialAccount, outside code
// not served here): the service account of a conversation, by its display name.
package com.hyphenate.chat;

public class OfficialAccount {

    private final String name;

    OfficialAccount(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
