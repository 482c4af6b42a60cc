/*
 * Turns a ShareBean into Umeng web media and starts a share on the chosen platform, reporting the
 * outcome with short toasts. One process-wide instance is created lazily under a lock and keeps
 * only the application context. The activity given to shareWeb serves just the ShareAction and the
 * thumbnail. Every share reports back through the one shareListener field.
 */
package com.cyreto.compass.umeng.share;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares web pages to WeChat, Moments or QQ through Umeng and toasts the result.
 */
public class ShareManager {
    private static ShareManager instance;
    private Context mContext;

    private ShareManager(Context context) {
        // The application context is kept instead of the given one, so the singleton holds no
        // reference to an activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager(context);
        }
        return instance;
    }

    /**
     * shareBean is null while the page to share has not loaded yet.
     */
    public void shareWeb(Activity activity, ShareBean shareBean, SHARE_MEDIA platform) {
        if (shareBean == null) {
            Toast.makeText(mContext, "分享内容加载中，请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        UMWeb web = new UMWeb(shareBean.getUrl());
        web.setTitle(shareBean.getTitle());
        web.setDescription(shareBean.getDescription());
        web.setThumb(new UMImage(activity, shareBean.getIconRes()));
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Shared by all shares; onStart shows nothing, and each of the other three callbacks shows one
     * toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };
}
