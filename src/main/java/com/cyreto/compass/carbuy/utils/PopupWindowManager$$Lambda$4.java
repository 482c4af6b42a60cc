package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.LinearLayout;


/**
 * Click listener that holds two views and two LinearLayouts from one popup. It forwards them to
 * the static _lambda$showAuction$3, the counterpart of the listener that calls
 * _lambda$showAuction$2.
 */
final class PopupWindowManager$$Lambda$4 implements View.OnClickListener {
    private final View arg$1;
    private final View arg$2;
    private final LinearLayout arg$3;
    private final LinearLayout arg$4;

    private PopupWindowManager$$Lambda$4(View view, View view2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.arg$1 = view;
        this.arg$2 = view2;
        this.arg$3 = linearLayout;
        this.arg$4 = linearLayout2;
    }

    private static View.OnClickListener get$Lambda(View view, View view2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        return new PopupWindowManager$$Lambda$4(view, view2, linearLayout, linearLayout2);
    }

    /**
     * The four views are kept positionally, so callers must keep the same order as the static
     * target.
     */
    public static View.OnClickListener lambdaFactory$(View view, View view2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        return new PopupWindowManager$$Lambda$4(view, view2, linearLayout, linearLayout2);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The static call means no PopupWindowManager instance is held.
        PopupWindowManager._lambda$showAuction$3(this.arg$1, this.arg$2, this.arg$3, this.arg$4, view);
    }
}
