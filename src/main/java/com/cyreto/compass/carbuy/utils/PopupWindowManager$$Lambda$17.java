package com.cyreto.compass.carbuy.utils;

import android.view.View;

import com.cyreto.compass.carbuy.adapter.PopCarBrandAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

/**
 * Item-click listener for the car brand popup. It holds the caller's listener, the backing list
 * and the brand adapter, all fixed when the popup is built.
 */
final class PopupWindowManager$$Lambda$17 implements BaseQuickAdapter.OnItemClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    private final List arg$3;
    private final PopCarBrandAdapter arg$4;

    private PopupWindowManager$$Lambda$17(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopCarBrandAdapter popCarBrandAdapter) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = list;
        this.arg$4 = popCarBrandAdapter;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopCarBrandAdapter popCarBrandAdapter) {
        return new PopupWindowManager$$Lambda$17(popupWindowManager, onPopupWindowClickListener, list, popCarBrandAdapter);
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopCarBrandAdapter popCarBrandAdapter) {
        return new PopupWindowManager$$Lambda$17(popupWindowManager, onPopupWindowClickListener, list, popCarBrandAdapter);
    }

    @Override // com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The adapter position indexes the captured list, so the list must not be replaced or
        // reordered apart from the adapter.
        this.arg$1._lambda$showCarBrand$16(this.arg$2, this.arg$3, this.arg$4, baseQuickAdapter, view, position);
    }
}
