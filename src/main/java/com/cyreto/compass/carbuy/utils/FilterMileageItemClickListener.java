/*
 * Forwards a click on the licheng list to PopupWindowManager.selectFilterMileage, along with the
 * popup callback, list and PopSearchFilterAdapter captured at construction. The clicked adapter,
 * view and position come from BaseQuickAdapter at click time, so one listener serves every row of
 * its list.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;

import com.cyreto.compass.carbuy.adapter.PopSearchFilterAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

/**
 * Item-click listener for the search filter popup's mileage list. It has the same captured state as
 * the other filter listeners but forwards to selectFilterMileage, so they must not be swapped when
 * wiring adapters.
 */
final class FilterMileageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * Held by reference, not copied, so changes made to the list after construction are visible
     * when a row is clicked.
     */
    private final List lichengList;
    private final PopSearchFilterAdapter lichengAdapter;

    private FilterMileageItemClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List lichengList, PopSearchFilterAdapter lichengAdapter) {
        this.manager = manager;
        this.listener = listener;
        this.lichengList = lichengList;
        this.lichengAdapter = lichengAdapter;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List lichengList, PopSearchFilterAdapter lichengAdapter) {
        return new FilterMileageItemClickListener(manager, listener, lichengList, lichengAdapter);
    }

    /**
     * Each call returns a fresh instance bound to the four given arguments.
     */
    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List lichengList, PopSearchFilterAdapter lichengAdapter) {
        return new FilterMileageItemClickListener(manager, listener, lichengList, lichengAdapter);
    }

    @Override // com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The captured values come before the click's adapter, view and position, as
        // selectFilterMileage expects.
        this.manager.selectFilterMileage(this.listener, this.lichengList, this.lichengAdapter, baseQuickAdapter, view, position);
    }
}
