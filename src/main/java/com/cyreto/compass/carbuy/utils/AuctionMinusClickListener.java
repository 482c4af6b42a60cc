/*
 * Lets a button call decreaseAuctionAddOn through the View.OnClickListener interface, paired with
 * AuctionAddClickListener over the same kind of car and price view. Each factory call builds a new
 * listener.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.carbuy.bean.CarBean;


final class AuctionMinusClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final CarBean bean;
    /**
     * The bean and TextView are bound once, so every click on one listener targets the same car
     * and the same price view.
     */
    private final TextView tvPriceHeshou;

    private AuctionMinusClickListener(PopupWindowManager manager, CarBean bean, TextView tvPriceHeshou) {
        this.manager = manager;
        this.bean = bean;
        this.tvPriceHeshou = tvPriceHeshou;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, CarBean bean, TextView tvPriceHeshou) {
        return new AuctionMinusClickListener(manager, bean, tvPriceHeshou);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, CarBean bean, TextView tvPriceHeshou) {
        return new AuctionMinusClickListener(manager, bean, tvPriceHeshou);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Argument order is bean, then TextView, then the clicked view, matching
        // decreaseAuctionAddOn.
        this.manager.decreaseAuctionAddOn(this.bean, this.tvPriceHeshou, view);
    }
}
