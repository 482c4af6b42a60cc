package com.cyreto.compass.carbuy.utils;

import android.view.View;

import com.cyreto.compass.carbuy.adapter.PopSearchFilterAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

/**
 * Item click listener for a list adapter. It holds the manager, the popup callback, the backing
 * list and the PopSearchFilterAdapter. The list is kept by reference, so the position i given on
 * click indexes whatever the list contains at that moment.
 */
final class PopupWindowManager$$Lambda$8 implements BaseQuickAdapter.OnItemClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    private final List arg$3;
    private final PopSearchFilterAdapter arg$4;

    private PopupWindowManager$$Lambda$8(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopSearchFilterAdapter popSearchFilterAdapter) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = list;
        this.arg$4 = popSearchFilterAdapter;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopSearchFilterAdapter popSearchFilterAdapter) {
        return new PopupWindowManager$$Lambda$8(popupWindowManager, onPopupWindowClickListener, list, popSearchFilterAdapter);
    }

    /**
     * The list is not copied. Changing it after this call changes what the handler sees.
     */
    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopSearchFilterAdapter popSearchFilterAdapter) {
        return new PopupWindowManager$$Lambda$8(popupWindowManager, onPopupWindowClickListener, list, popSearchFilterAdapter);
    }

    @Override // com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The captured values come first, followed by the adapter, view and position supplied by
        // the click. This order must match _lambda$showSearchFilter$7.
        this.arg$1._lambda$showSearchFilter$7(this.arg$2, this.arg$3, this.arg$4, baseQuickAdapter, view, i);
    }
}
