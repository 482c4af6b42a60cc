// Stand-in for the Hyphenate customer-service SDK (com.hyphenate.helpdesk, outside code not served
// here): the result listener of register, login, logout and send.
package com.hyphenate.helpdesk.callback;

public interface Callback {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
