package com.cyreto.compass.carbuy.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;


/**
 * Click listener for one share target. It holds the manager, a ShareManager, the Activity and the
 * ShareBean chosen when the popup was built. Because the Activity is kept, this listener must not
 * outlive the popup's host screen.
 */
final class PopupWindowManager$$Lambda$30 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final ShareManager arg$2;
    private final Activity arg$3;
    private final ShareBean arg$4;

    private PopupWindowManager$$Lambda$30(PopupWindowManager popupWindowManager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = shareManager;
        this.arg$3 = activity;
        this.arg$4 = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$30(popupWindowManager, shareManager, activity, shareBean);
    }

    /**
     * The bean reference is captured as given, so later changes to that object show up at click
     * time.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$30(popupWindowManager, shareManager, activity, shareBean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // This routes to _lambda$showShare$29. Sibling share listeners differ only in which target
        // method they call.
        this.arg$1._lambda$showShare$29(this.arg$2, this.arg$3, this.arg$4, view);
    }
}
