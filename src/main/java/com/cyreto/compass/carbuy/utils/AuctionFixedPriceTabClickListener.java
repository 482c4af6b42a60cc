/*
 * Lets a popup's fixed-price tab switch panels when clicked. The four captured views go to
 * switchToFixedPricePanel, followed by the clicked view.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.LinearLayout;


/**
 * Click listener that holds two views and two LinearLayouts from one popup. It forwards them to
 * the static switchToFixedPricePanel, the counterpart of AuctionBidTabClickListener.
 */
final class AuctionFixedPriceTabClickListener implements View.OnClickListener {
    private final View viewLine2;
    private final View viewLine1;
    private final LinearLayout llJingPai;
    private final LinearLayout llYiKouJia;

    /**
     * These parameters start with viewLine2, the reverse of AuctionBidTabClickListener, and
     * onClick keeps that order. Callers that build both listeners must not pass their arguments in
     * the same order.
     */
    private AuctionFixedPriceTabClickListener(View viewLine2, View viewLine1, LinearLayout llJingPai, LinearLayout llYiKouJia) {
        this.viewLine2 = viewLine2;
        this.viewLine1 = viewLine1;
        this.llJingPai = llJingPai;
        this.llYiKouJia = llYiKouJia;
    }

    private static View.OnClickListener get$Lambda(View viewLine2, View viewLine1, LinearLayout llJingPai, LinearLayout llYiKouJia) {
        return new AuctionFixedPriceTabClickListener(viewLine2, viewLine1, llJingPai, llYiKouJia);
    }

    public static View.OnClickListener lambdaFactory$(View viewLine2, View viewLine1, LinearLayout llJingPai, LinearLayout llYiKouJia) {
        return new AuctionFixedPriceTabClickListener(viewLine2, viewLine1, llJingPai, llYiKouJia);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PopupWindowManager.switchToFixedPricePanel(this.viewLine2, this.viewLine1, this.llJingPai, this.llYiKouJia, view);
    }
}
