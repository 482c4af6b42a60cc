// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI, outside code not served here):
// no QQ or WeChat app is reachable, so sign-in completes on the main looper with an account id made
// from the platform name (the same id every time for a platform), and authorization removal
// completes the same way.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Signs in and reports the account: the map holds "uid", "openid" and "name".
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // The activity is ignored, and every call gives the same fixed account without asking the
        // user, where Umeng asks in QQ or WeChat.
        complete(platform, UMAuthListener.ACTION_GET_PROFILE, accountData(platform), listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>(), listener);
    }

    /**
     * Nothing is started for a result here, so there is nothing to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void complete(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                          final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, action, data);
        });
    }

    private static Map<String, String> accountData(SHARE_MEDIA platform) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", accountId(platform));
        data.put("openid", accountId(platform));
        data.put("name", platform.name().toLowerCase(Locale.US) + "_user");
        return data;
    }

    private static String accountId(SHARE_MEDIA platform) {
        return "openid_" + platform.name().toLowerCase(Locale.US);
    }
}
