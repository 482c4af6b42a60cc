/*
 * Click listener that stores a PopupWindowManager together with the ShareManager, Activity and
 * ShareBean passed to its factory. On each click it calls shareToWechatCircle with those four
 * values and the clicked view. The fields are final, so every click passes the same references.
 */
package com.cyreto.compass.carbuy.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;


final class ShareWechatCircleClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final ShareManager shareManager;
    private final Activity activity;
    private final ShareBean shareBean;

    /**
     * The constructor is private, so instances come only from the static factories below.
     */
    private ShareWechatCircleClickListener(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        this.manager = manager;
        this.shareManager = shareManager;
        this.activity = activity;
        this.shareBean = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new ShareWechatCircleClickListener(manager, shareManager, activity, shareBean);
    }

    /**
     * Each call builds a new listener, so the content to share is fixed when the listener is
     * created.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new ShareWechatCircleClickListener(manager, shareManager, activity, shareBean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // This routes to shareToWechatCircle. Only the target method differs from the other share
        // listeners.
        this.manager.shareToWechatCircle(this.shareManager, this.activity, this.shareBean, view);
    }
}
