package com.cyreto.compass.carbuy.utils;

import android.view.View;

import com.cyreto.compass.carbuy.adapter.PopSearchFilterAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

/**
 * Item click listener for a second filter list. It holds the manager, the popup callback, the
 * backing list and the PopSearchFilterAdapter. The list is kept by reference, so the clicked
 * position is read against the list's current contents.
 */
final class FilterPriceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The three captured references are final, so one listener always serves the same callback,
     * list and adapter. It keeps them reachable while registered.
     */
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * This is a raw List, so any list is accepted with no element type check.
     */
    private final List priceList;
    private final PopSearchFilterAdapter priceAdapter;

    /**
     * Nothing is checked for null. A null list or adapter is stored and passed to
     * selectFilterPrice on every click.
     */
    private FilterPriceItemClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List priceList, PopSearchFilterAdapter priceAdapter) {
        this.manager = manager;
        this.listener = listener;
        this.priceList = priceList;
        this.priceAdapter = priceAdapter;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List priceList, PopSearchFilterAdapter priceAdapter) {
        return new FilterPriceItemClickListener(manager, listener, priceList, priceAdapter);
    }

    /**
     * The list is not copied. Changing it after this call changes what the handler sees.
     */
    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List priceList, PopSearchFilterAdapter priceAdapter) {
        return new FilterPriceItemClickListener(manager, listener, priceList, priceAdapter);
    }

    @Override // com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The captured values come first, then the adapter, view and position supplied by the
        // click. This order must match selectFilterPrice.
        this.manager.selectFilterPrice(this.listener, this.priceList, this.priceAdapter, baseQuickAdapter, view, position);
    }
}
