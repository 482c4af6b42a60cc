/*
 * Lets a button call increaseAuctionAddOn through the View.OnClickListener interface. The car and
 * price TextView are captured once, and each factory call returns a new listener.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.carbuy.bean.CarBean;


/**
 * Click listener that holds the manager, a CarBean and a TextView. Each click passes them
 * unchanged to increaseAuctionAddOn.
 */
final class AuctionAddClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final CarBean bean;
    /**
     * The same TextView instance is passed on every click, so every call made by this listener
     * targets one price view for its whole life.
     */
    private final TextView tvPriceHeshou;

    private AuctionAddClickListener(PopupWindowManager manager, CarBean bean, TextView tvPriceHeshou) {
        this.manager = manager;
        this.bean = bean;
        this.tvPriceHeshou = tvPriceHeshou;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, CarBean bean, TextView tvPriceHeshou) {
        return new AuctionAddClickListener(manager, bean, tvPriceHeshou);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, CarBean bean, TextView tvPriceHeshou) {
        return new AuctionAddClickListener(manager, bean, tvPriceHeshou);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.manager.increaseAuctionAddOn(this.bean, this.tvPriceHeshou, view);
    }
}
