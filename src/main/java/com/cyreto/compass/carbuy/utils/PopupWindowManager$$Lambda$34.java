package com.cyreto.compass.carbuy.utils;

import android.view.View;


/**
 * Click listener that keeps only the manager. It forwards each click to _lambda$showCall$33 with
 * the clicked view.
 */
final class PopupWindowManager$$Lambda$34 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$34(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$34(popupWindowManager);
    }

    /**
     * Each call returns a new instance.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$34(popupWindowManager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.arg$1._lambda$showCall$33(view);
    }
}
