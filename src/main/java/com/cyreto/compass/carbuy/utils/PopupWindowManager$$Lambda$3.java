package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.LinearLayout;


/**
 * Click listener that holds two views and two LinearLayouts from one popup. It forwards them to
 * the static _lambda$showAuction$2, which needs no manager instance.
 */
final class PopupWindowManager$$Lambda$3 implements View.OnClickListener {
    private final View arg$1;
    private final View arg$2;
    private final LinearLayout arg$3;
    private final LinearLayout arg$4;

    private PopupWindowManager$$Lambda$3(View view, View view2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.arg$1 = view;
        this.arg$2 = view2;
        this.arg$3 = linearLayout;
        this.arg$4 = linearLayout2;
    }

    private static View.OnClickListener get$Lambda(View view, View view2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        return new PopupWindowManager$$Lambda$3(view, view2, linearLayout, linearLayout2);
    }

    /**
     * Callers must pass the views in the order the static target expects, because all four are
     * kept positionally.
     */
    public static View.OnClickListener lambdaFactory$(View view, View view2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        return new PopupWindowManager$$Lambda$3(view, view2, linearLayout, linearLayout2);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The static call is made on the class, so no PopupWindowManager reference is held here.
        PopupWindowManager._lambda$showAuction$2(this.arg$1, this.arg$2, this.arg$3, this.arg$4, view);
    }
}
