/*
 * Turns an item click in the discharge list into a call on PopupWindowManager.selectDischarge,
 * together with the popup callback, backing list and adapter captured when the listener is built.
 * All four fields are final, so a listener stays bound to one list and adapter for its whole life.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;

import com.cyreto.compass.carbuy.adapter.PopCarTypeAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

/**
 * Item-click listener for the discharge popup. It reuses the car type adapter type but routes to
 * selectDischarge, not to the car type popup's selectCarType.
 */
final class DischargeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * Kept by reference, so the position given on click indexes whatever the list holds at that
     * moment.
     */
    private final List dischargeList;
    private final PopCarTypeAdapter carTypeAdapter;

    private DischargeItemClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List dischargeList, PopCarTypeAdapter carTypeAdapter) {
        this.manager = manager;
        this.listener = listener;
        this.dischargeList = dischargeList;
        this.carTypeAdapter = carTypeAdapter;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List dischargeList, PopCarTypeAdapter carTypeAdapter) {
        return new DischargeItemClickListener(manager, listener, dischargeList, carTypeAdapter);
    }

    /**
     * Each call builds a new listener; none are shared or cached.
     */
    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List dischargeList, PopCarTypeAdapter carTypeAdapter) {
        return new DischargeItemClickListener(manager, listener, dischargeList, carTypeAdapter);
    }

    @Override // com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The captured values lead and the adapter, view and position from the click follow,
        // matching selectDischarge's parameter order.
        this.manager.selectDischarge(this.listener, this.dischargeList, this.carTypeAdapter, baseQuickAdapter, view, position);
    }
}
