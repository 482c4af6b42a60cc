package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyreto.compass.carbuy.bean.CarBean;


/**
 * Click listener that holds the manager, the popup callback, a RadioButton, a CarBean and a
 * TextView. The RadioButton is passed as an object, so its checked state is read when the click
 * happens, not when the listener was built.
 */
final class PopupWindowManager$$Lambda$7 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    private final RadioButton arg$3;
    private final CarBean arg$4;
    private final TextView arg$5;

    private PopupWindowManager$$Lambda$7(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, RadioButton radioButton, CarBean carBean, TextView textView) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = radioButton;
        this.arg$4 = carBean;
        this.arg$5 = textView;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, RadioButton radioButton, CarBean carBean, TextView textView) {
        return new PopupWindowManager$$Lambda$7(popupWindowManager, onPopupWindowClickListener, radioButton, carBean, textView);
    }

    /**
     * The five values are stored positionally, so callers must pass them in the order
     * _lambda$showAuction$6 expects.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, RadioButton radioButton, CarBean carBean, TextView textView) {
        return new PopupWindowManager$$Lambda$7(popupWindowManager, onPopupWindowClickListener, radioButton, carBean, textView);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The callback comes first and the clicked view last, matching the target signature.
        this.arg$1._lambda$showAuction$6(this.arg$2, this.arg$3, this.arg$4, this.arg$5, view);
    }
}
