package com.cyreto.compass.znzlibray.network.znzhttp;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.common.DataManager;

/**
 * Callback of BaseModel.request. Both methods run on the main thread; subclasses override them
 * and call super first.
 */
public abstract class ZnzHttpListener {
    /**
     * The payload object of the last successful answer: the envelope's "data" when it is a JSON
     * object, otherwise the whole envelope (so top-level keys such as "items" or "rows" can be
     * read here too).
     */
    public JSONObject responseObject;

    /**
     * Called with the whole envelope {code, message, data} when the request succeeded.
     */
    public void onSuccess(JSONObject responseJson) {
        Object data = responseJson.get("data");
        // When "data" is an array, a string, a number or missing, the whole envelope becomes
        // responseObject. Callers reading "data" keys then see envelope keys instead.
        if (data instanceof JSONObject) {
            responseObject = (JSONObject) data;
        } else {
            responseObject = responseJson;
        }
    }

    /**
     * Called with the server's message, or a network error text. Shows it as a toast.
     */
    public void onFail(String message) {
        DataManager.getInstance(ZnzApplication.getContext()).showToast(message);
    }
}
