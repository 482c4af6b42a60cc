package com.cyreto.compass.carbuy.ui.home;

import com.cyreto.compass.carbuy.utils.PopupWindowManager;

import java.util.List;

/**
 * Click listener for the next-car popup. It keeps the fetched car list so the chosen action can
 * open the first car in it.
 */
final class CarDetailAct$13$1$$Lambda$1
implements PopupWindowManager.OnPopupWindowClickListener {
    private final CarDetailAct$13$1 owner;
    private final List cars;

    private CarDetailAct$13$1$$Lambda$1(CarDetailAct$13$1 carDetailAct$13$1, List list) {
        this.owner = carDetailAct$13$1;
        this.cars = list;
    }

    private static PopupWindowManager.OnPopupWindowClickListener get$Lambda(CarDetailAct$13$1 carDetailAct$13$1, List list) {
        return new CarDetailAct$13$1$$Lambda$1(carDetailAct$13$1, list);
    }

    public static PopupWindowManager.OnPopupWindowClickListener lambdaFactory$(CarDetailAct$13$1 carDetailAct$13$1, List list) {
        return new CarDetailAct$13$1$$Lambda$1(carDetailAct$13$1, list);
    }

    @Override
    public void onPopupWindowClick(String item, String[] items) {
        // The clicked item and the item array are passed along, but openNextCarDetail only uses
        // the list.
        this.owner.openNextCarDetail(this.cars, item, items);
    }
}
