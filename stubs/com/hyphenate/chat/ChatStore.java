// Stand-in for the Hyphenate IM / customer-service SDK (com.hyphenate, outside code not served
// here): the in-memory service behind ChatClient and EMClient. It holds the accounts (name and
// password), the signed-in account and each account's conversations, for the life of the process.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

final class ChatStore {

    static final int USER_NOT_LOGIN = 201;
    static final int USER_AUTHENTICATION_FAILED = 202;
    static final int USER_ALREADY_EXIST = 203;
    static final int USER_NOT_FOUND = 204;
    static final int INVALID_USER_NAME = 101;
    static final int INVALID_PASSWORD = 102;

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private static String currentUser;

    private ChatStore() {
    }

    static synchronized void createAccount(String user, String password) throws HyphenateException {
        if (user == null || user.trim().isEmpty()) {
            throw new HyphenateException(INVALID_USER_NAME, "invalid user name");
        }
        if (password == null || password.isEmpty()) {
            throw new HyphenateException(INVALID_PASSWORD, "invalid password");
        }
        if (passwords.containsKey(user)) {
            throw new HyphenateException(USER_ALREADY_EXIST, "user already exist");
        }
        passwords.put(user, password);
    }

    static synchronized void login(String user, String password) throws HyphenateException {
        if (user == null || !passwords.containsKey(user)) {
            throw new HyphenateException(USER_NOT_FOUND, "user not found");
        }
        if (!passwords.get(user).equals(password)) {
            throw new HyphenateException(USER_AUTHENTICATION_FAILED, "invalid password");
        }
        currentUser = user;
    }

    static synchronized void logout() {
        currentUser = null;
    }

    static synchronized String currentUser() {
        return currentUser;
    }

    /**
     * The signed-in account's conversation with the given id, made empty on first use.
     */
    static synchronized Conversation conversation(String id) {
        String owner = currentUser == null ? "" : currentUser;
        Map<String, Conversation> own = conversations.get(owner);
        if (own == null) {
            own = new HashMap<>();
            conversations.put(owner, own);
        }
        Conversation conversation = own.get(id);
        if (conversation == null) {
            conversation = new Conversation();
            own.put(id, conversation);
        }
        return conversation;
    }
}
