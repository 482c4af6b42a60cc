package com.cyreto.compass.carbuy.utils;

import android.view.View;


/**
 * Click listener that keeps only the manager. It forwards each click to _lambda$showShare$32 with
 * the clicked view.
 */
final class PopupWindowManager$$Lambda$33 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$33(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$33(popupWindowManager);
    }

    /**
     * Each call returns a new instance.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$33(popupWindowManager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.arg$1._lambda$showShare$32(view);
    }
}
