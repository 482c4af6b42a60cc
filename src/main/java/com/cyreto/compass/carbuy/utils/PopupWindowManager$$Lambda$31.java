package com.cyreto.compass.carbuy.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;


/**
 * Click listener for another share target. It keeps the manager, ShareManager, Activity and
 * ShareBean captured at creation. Holding the Activity ties this listener's lifetime to that
 * screen, so it should be dropped with the popup.
 */
final class PopupWindowManager$$Lambda$31 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final ShareManager arg$2;
    private final Activity arg$3;
    private final ShareBean arg$4;

    private PopupWindowManager$$Lambda$31(PopupWindowManager popupWindowManager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = shareManager;
        this.arg$3 = activity;
        this.arg$4 = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$31(popupWindowManager, shareManager, activity, shareBean);
    }

    /**
     * The bean reference is captured as given, so later changes to that object show up at click
     * time.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, ShareManager shareManager, Activity activity, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$31(popupWindowManager, shareManager, activity, shareBean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // This routes to _lambda$showShare$30. The captured values are the same as in the
        // neighbouring share listeners.
        this.arg$1._lambda$showShare$30(this.arg$2, this.arg$3, this.arg$4, view);
    }
}
