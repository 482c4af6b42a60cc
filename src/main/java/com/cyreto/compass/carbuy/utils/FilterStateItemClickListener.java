package com.cyreto.compass.carbuy.utils;

import android.view.View;

import com.cyreto.compass.carbuy.adapter.PopSearchFilterAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

/**
 * Item click listener for a list adapter. It holds the manager, the popup callback, the backing
 * list and the PopSearchFilterAdapter. The list is kept by reference, so the position given on
 * click indexes whatever the list contains at that moment.
 */
final class FilterStateItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Final references tie the listener to one callback, list and adapter. A popup rebuilt with
     * new ones needs a new listener.
     */
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * This is a raw List. The compiler checks no element type here.
     */
    private final List stateList;
    private final PopSearchFilterAdapter stateAdapter;

    /**
     * Nothing is checked for null. A null list or adapter reaches selectFilterState on every
     * click.
     */
    private FilterStateItemClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List stateList, PopSearchFilterAdapter stateAdapter) {
        this.manager = manager;
        this.listener = listener;
        this.stateList = stateList;
        this.stateAdapter = stateAdapter;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List stateList, PopSearchFilterAdapter stateAdapter) {
        return new FilterStateItemClickListener(manager, listener, stateList, stateAdapter);
    }

    /**
     * The list is not copied. Changing it after this call changes what the handler sees.
     */
    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List stateList, PopSearchFilterAdapter stateAdapter) {
        return new FilterStateItemClickListener(manager, listener, stateList, stateAdapter);
    }

    @Override // com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The captured values come first, followed by the adapter, view and position supplied by
        // the click. This order must match selectFilterState.
        this.manager.selectFilterState(this.listener, this.stateList, this.stateAdapter, baseQuickAdapter, view, position);
    }
}
