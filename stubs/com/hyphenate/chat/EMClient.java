// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMClient, outside code not served here):
// the same in-memory chat service as ChatClient (see ChatStore), through the IM client's calls.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMClient {

    private static EMClient instance;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Throws when the name or password is empty or the account already exists.
     */
    public void createAccount(String user, String password) throws HyphenateException {
        ChatStore.createAccount(user, password);
    }

    public boolean isLoggedInBefore() {
        return ChatStore.currentUser() != null;
    }

    /**
     * Returns 0 (no error).
     */
    public int logout(boolean unbindToken) {
        // Ignores unbindToken, which in the SDK unbinds the push token.
        ChatStore.logout();
        return 0;
    }
}
