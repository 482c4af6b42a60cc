package com.cyreto.compass.carbuy.utils;

import android.view.View;


/**
 * Click handler from showSearchFilter that passes only the view on, so the target can reach
 * nothing beyond the manager's own state.
 */
final class PopupWindowManager$$Lambda$12 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$12(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$12(popupWindowManager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$12(popupWindowManager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.arg$1._lambda$showSearchFilter$11(view);
    }
}
