package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.RadioButton;


/**
 * Pay type click handler. It captures the caller's listener and one RadioButton, so the handler
 * can read that button's state at click time rather than at creation.
 */
final class PopupWindowManager$$Lambda$20 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    private final RadioButton arg$3;

    private PopupWindowManager$$Lambda$20(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, RadioButton radioButton) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = radioButton;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, RadioButton radioButton) {
        return new PopupWindowManager$$Lambda$20(popupWindowManager, onPopupWindowClickListener, radioButton);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, RadioButton radioButton) {
        return new PopupWindowManager$$Lambda$20(popupWindowManager, onPopupWindowClickListener, radioButton);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The RadioButton is read when the click fires, so its checked state is the state at that
        // moment.
        this.arg$1._lambda$showPayType$19(this.arg$2, this.arg$3, view);
    }
}
