/*
 * A lazily created shared instance holds only the application context, taken from whichever
 * context first calls getInstance, so a passed activity is not kept. Every call goes through
 * UMShareAPI.get with that context. Sign-in calls getPlatformInfo and sign-out calls deleteOauth
 * for the matching platform, and sign-out uses a listener whose callbacks are all empty.
 */
package com.cyreto.compass.umeng.login;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * QQ and WeChat sign-in through Umeng. The listener gets the platform's account data, with the
 * account id under "openid"; the host activity must pass its results on to UMShareAPI.
 */
public class LoginAuthManager {
    private static LoginAuthManager instance;
    private Context mContext;

    private LoginAuthManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * synchronized stops two first calls from creating two instances; later calls ignore their
     * context argument.
     */
    public static synchronized LoginAuthManager getInstance(Context context) {
        if (instance == null) {
            instance = new LoginAuthManager(context);
        }
        return instance;
    }

    public void loginQQ(Activity activity, UMAuthListener listener) {
        // The activity runs the platform's auth flow, and the caller's listener receives the
        // start, complete, error or cancel callbacks.
        UMShareAPI.get(mContext).getPlatformInfo(activity, SHARE_MEDIA.QQ, listener);
    }

    public void loginWeChat(Activity activity, UMAuthListener listener) {
        UMShareAPI.get(mContext).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }

    public void logoutQQ(Activity activity) {
        UMShareAPI.get(mContext).deleteOauth(activity, SHARE_MEDIA.QQ, logoutListener);
    }

    public void logoutWeChat(Activity activity) {
        UMShareAPI.get(mContext).deleteOauth(activity, SHARE_MEDIA.WEIXIN, logoutListener);
    }

    /**
     * Logout needs no answer.
     */
    private UMAuthListener logoutListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };
}
