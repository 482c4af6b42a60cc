package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.EditText;


/**
 * Click listener that holds the manager, an EditText and a popup callback, all fixed when the
 * listener is built. Every click hands the same three objects plus the clicked view to
 * _lambda$showAddMoney$27, so the EditText is read at click time, not when the listener was made.
 */
final class PopupWindowManager$$Lambda$28 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final EditText arg$2;
    private final PopupWindowManager.OnPopupWindowClickListener arg$3;

    private PopupWindowManager$$Lambda$28(PopupWindowManager popupWindowManager, EditText editText, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = editText;
        this.arg$3 = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, EditText editText, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$28(popupWindowManager, editText, onPopupWindowClickListener);
    }

    /**
     * Each call returns a new listener. Nothing is cached or shared between popups.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, EditText editText, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$28(popupWindowManager, editText, onPopupWindowClickListener);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The argument order must match the target method's parameter list exactly.
        this.arg$1._lambda$showAddMoney$27(this.arg$2, this.arg$3, view);
    }
}
