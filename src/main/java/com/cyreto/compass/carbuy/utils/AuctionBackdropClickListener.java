/*
 * Turns a click into a call on PopupWindowManager. The listener keeps only the manager, and every
 * click passes the clicked view to closeAuctionFromBackdrop; each factory call builds a new
 * instance.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;


final class AuctionBackdropClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;

    private AuctionBackdropClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new AuctionBackdropClickListener(manager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new AuctionBackdropClickListener(manager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.manager.closeAuctionFromBackdrop(view);
    }
}
