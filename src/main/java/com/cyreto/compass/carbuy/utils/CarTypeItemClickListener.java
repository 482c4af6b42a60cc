/*
 * Adapts a click on a car type list item into a call on PopupWindowManager.selectCarType. The
 * manager, popup callback, car type list and PopCarTypeAdapter are fixed when the listener is
 * built, and each click adds the clicked adapter, view and position after them.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;

import com.cyreto.compass.carbuy.adapter.PopCarTypeAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

final class CarTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * Stored as the same reference passed in, not a copy, so selectCarType sees any later changes
     * to the list's contents.
     */
    private final List carTypeList;
    private final PopCarTypeAdapter carTypeAdapter;

    private CarTypeItemClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List carTypeList, PopCarTypeAdapter carTypeAdapter) {
        this.manager = manager;
        this.listener = listener;
        this.carTypeList = carTypeList;
        this.carTypeAdapter = carTypeAdapter;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List carTypeList, PopCarTypeAdapter carTypeAdapter) {
        return new CarTypeItemClickListener(manager, listener, carTypeList, carTypeAdapter);
    }

    /**
     * The public way to get a listener; each call returns a new instance holding its four
     * arguments.
     */
    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List carTypeList, PopCarTypeAdapter carTypeAdapter) {
        return new CarTypeItemClickListener(manager, listener, carTypeList, carTypeAdapter);
    }

    @Override // com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The captured values go first and the click's adapter, view and position last; this order
        // must match selectCarType's parameters.
        this.manager.selectCarType(this.listener, this.carTypeList, this.carTypeAdapter, baseQuickAdapter, view, position);
    }
}
