package com.cyreto.compass.carbuy.utils;

import android.view.View;

import com.cyreto.compass.carbuy.adapter.PopSearchFilterAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

/**
 * Item-click listener for the search filter list. It carries the caller's listener, the backing
 * list and the adapter, all fixed at creation, so a click always acts on the list given when the
 * popup was built.
 */
final class PopupWindowManager$$Lambda$10 implements BaseQuickAdapter.OnItemClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    private final List arg$3;
    private final PopSearchFilterAdapter arg$4;

    private PopupWindowManager$$Lambda$10(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopSearchFilterAdapter popSearchFilterAdapter) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = list;
        this.arg$4 = popSearchFilterAdapter;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopSearchFilterAdapter popSearchFilterAdapter) {
        return new PopupWindowManager$$Lambda$10(popupWindowManager, onPopupWindowClickListener, list, popSearchFilterAdapter);
    }

    /**
     * Each call yields a new instance. The list is held by reference, so later changes to it are
     * seen at click time.
     */
    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopSearchFilterAdapter popSearchFilterAdapter) {
        return new PopupWindowManager$$Lambda$10(popupWindowManager, onPopupWindowClickListener, list, popSearchFilterAdapter);
    }

    @Override // com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position comes straight from the adapter and indexes the captured list, so the list
        // and the adapter data must stay the same size.
        this.arg$1._lambda$showSearchFilter$9(this.arg$2, this.arg$3, this.arg$4, baseQuickAdapter, view, position);
    }
}
