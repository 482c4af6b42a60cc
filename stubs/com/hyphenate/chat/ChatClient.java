// Stand-in for the Hyphenate customer-service SDK (com.hyphenate.chat.ChatClient, outside code not
// served here): the chat service kept in memory (see ChatStore). register fails for an account that
// already exists, login checks the password; every Callback is answered on the main looper.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    private static ChatClient instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ChatManager chatManager = new ChatManager(this);
    private Options options;

    private ChatClient() {
    }

    public static synchronized ChatClient getInstance() {
        if (instance == null) {
            instance = new ChatClient();
        }
        return instance;
    }

    /**
     * Always returns true and only keeps the options; the appkey and tenant id are never checked
     * or used, while the real SDK sets itself up from the appkey.
     */
    public boolean init(Context context, Options options) {
        this.options = options;
        return true;
    }

    public void register(String user, String password, Callback callback) {
        try {
            ChatStore.createAccount(user, password);
            succeed(callback);
        } catch (HyphenateException e) {
            fail(callback, e);
        }
    }

    public void login(String user, String password, Callback callback) {
        try {
            ChatStore.login(user, password);
            succeed(callback);
        } catch (HyphenateException e) {
            fail(callback, e);
        }
    }

    public boolean isLoggedInBefore() {
        return ChatStore.currentUser() != null;
    }

    /**
     * unbindToken is ignored, and onSuccess always follows.
     */
    public void logout(boolean unbindToken, Callback callback) {
        ChatStore.logout();
        succeed(callback);
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    void succeed(final Callback callback) {
        if (callback != null) {
            handler.post(callback::onSuccess);
        }
    }

    void fail(final Callback callback, final HyphenateException e) {
        if (callback != null) {
            handler.post(() -> callback.onError(e.getErrorCode(), e.getDescription()));
        }
    }

    public static class Options {
        private String appkey;
        private String tenantId;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    }
}
