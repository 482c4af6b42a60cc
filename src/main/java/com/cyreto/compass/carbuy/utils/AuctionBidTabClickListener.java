/*
 * Lets a popup's bid tab switch panels when clicked. The four captured views go to
 * switchToBidPanel in the fixed order viewLine1, viewLine2, llJingPai, llYiKouJia, followed by the
 * clicked view.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.LinearLayout;


/**
 * Click listener that holds two views and two LinearLayouts from one popup. It forwards them to
 * the static switchToBidPanel, which needs no manager instance.
 */
final class AuctionBidTabClickListener implements View.OnClickListener {
    private final View viewLine1;
    private final View viewLine2;
    private final LinearLayout llJingPai;
    private final LinearLayout llYiKouJia;

    /**
     * The fields are filled by position, and each pair shares a type. Swapping the two Views or
     * the two LinearLayouts at the factory still compiles, but switchToBidPanel then gets the
     * wrong views.
     */
    private AuctionBidTabClickListener(View viewLine1, View viewLine2, LinearLayout llJingPai, LinearLayout llYiKouJia) {
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.llJingPai = llJingPai;
        this.llYiKouJia = llYiKouJia;
    }

    private static View.OnClickListener get$Lambda(View viewLine1, View viewLine2, LinearLayout llJingPai, LinearLayout llYiKouJia) {
        return new AuctionBidTabClickListener(viewLine1, viewLine2, llJingPai, llYiKouJia);
    }

    public static View.OnClickListener lambdaFactory$(View viewLine1, View viewLine2, LinearLayout llJingPai, LinearLayout llYiKouJia) {
        return new AuctionBidTabClickListener(viewLine1, viewLine2, llJingPai, llYiKouJia);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PopupWindowManager.switchToBidPanel(this.viewLine1, this.viewLine2, this.llJingPai, this.llYiKouJia, view);
    }
}
