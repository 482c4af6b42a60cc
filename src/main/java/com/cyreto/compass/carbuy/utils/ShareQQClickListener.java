/*
 * Click listener that stores a PopupWindowManager together with the ShareManager, Activity and
 * ShareBean given to its factory. On every click it hands all four, plus the clicked view, to
 * shareToQQ. The fields are final, so each click reuses the same references; sharing other content
 * needs a new listener.
 */
package com.cyreto.compass.carbuy.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;


final class ShareQQClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final ShareManager shareManager;
    private final Activity activity;
    private final ShareBean shareBean;

    private ShareQQClickListener(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        this.manager = manager;
        this.shareManager = shareManager;
        this.activity = activity;
        this.shareBean = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new ShareQQClickListener(manager, shareManager, activity, shareBean);
    }

    /**
     * Public factory that builds a fresh listener on each call, so the share content is fixed when
     * the button is wired up.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new ShareQQClickListener(manager, shareManager, activity, shareBean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // This routes to shareToQQ. The captured values are the same as in the
        // neighbouring share listeners.
        this.manager.shareToQQ(this.shareManager, this.activity, this.shareBean, view);
    }
}
