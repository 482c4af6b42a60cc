package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.carbuy.bean.CarBean;


/**
 * Click listener that holds the manager, a CarBean and a TextView. The same bean and TextView are
 * passed on every click, so the target method can read or update them in place.
 */
final class PopupWindowManager$$Lambda$5 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final CarBean arg$2;
    private final TextView arg$3;

    private PopupWindowManager$$Lambda$5(PopupWindowManager popupWindowManager, CarBean carBean, TextView textView) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = carBean;
        this.arg$3 = textView;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, CarBean carBean, TextView textView) {
        return new PopupWindowManager$$Lambda$5(popupWindowManager, carBean, textView);
    }

    /**
     * The bean is captured by reference, not copied, so later edits to it are visible here.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, CarBean carBean, TextView textView) {
        return new PopupWindowManager$$Lambda$5(popupWindowManager, carBean, textView);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Argument order is bean, then TextView, then the clicked view, matching
        // _lambda$showAuction$4.
        this.arg$1._lambda$showAuction$4(this.arg$2, this.arg$3, view);
    }
}
