/*
 * Routes item clicks in the car brand list to selectCarBrand. It implements the adapter's
 * item-click interface rather than View.OnClickListener, so each call carries the adapter, item
 * view and position from the event. The callback, brand list and PopCarBrandAdapter captured at
 * construction are passed in ahead of these.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;

import com.cyreto.compass.carbuy.adapter.PopCarBrandAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

final class CarBrandItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * The list is raw, so its element type is not checked here. selectCarBrand receives this same
     * instance and sees any change made to it after construction.
     */
    private final List carBrandList;
    private final PopCarBrandAdapter carBrandAdapter;

    private CarBrandItemClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List carBrandList, PopCarBrandAdapter carBrandAdapter) {
        this.manager = manager;
        this.listener = listener;
        this.carBrandList = carBrandList;
        this.carBrandAdapter = carBrandAdapter;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List carBrandList, PopCarBrandAdapter carBrandAdapter) {
        return new CarBrandItemClickListener(manager, listener, carBrandList, carBrandAdapter);
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List carBrandList, PopCarBrandAdapter carBrandAdapter) {
        return new CarBrandItemClickListener(manager, listener, carBrandList, carBrandAdapter);
    }

    @Override // com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Two adapter references reach selectCarBrand: the captured carBrandAdapter first, then
        // the adapter that raised the click.
        this.manager.selectCarBrand(this.listener, this.carBrandList, this.carBrandAdapter, baseQuickAdapter, view, position);
    }
}
