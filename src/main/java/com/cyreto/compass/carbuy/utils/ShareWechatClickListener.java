/*
 * Click listener that stores a PopupWindowManager together with the ShareManager, Activity and
 * ShareBean passed to its factory. Every click calls shareToWechat with those four and the clicked
 * view. Because the fields are final, repeated clicks share the same content.
 */
package com.cyreto.compass.carbuy.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;


final class ShareWechatClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final ShareManager shareManager;
    private final Activity activity;
    private final ShareBean shareBean;

    /**
     * Private, so the only way in is through the static factories.
     */
    private ShareWechatClickListener(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        this.manager = manager;
        this.shareManager = shareManager;
        this.activity = activity;
        this.shareBean = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new ShareWechatClickListener(manager, shareManager, activity, shareBean);
    }

    /**
     * Returns a new listener on every call; the share content is captured now, not when the button
     * is clicked.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new ShareWechatClickListener(manager, shareManager, activity, shareBean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // This routes to shareToWechat. Sibling share listeners differ only in which target
        // method they call.
        this.manager.shareToWechat(this.shareManager, this.activity, this.shareBean, view);
    }
}
