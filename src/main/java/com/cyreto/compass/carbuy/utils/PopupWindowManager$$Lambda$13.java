package com.cyreto.compass.carbuy.utils;

import android.view.View;

import com.cyreto.compass.carbuy.adapter.PopCarTypeAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

/**
 * Item-click listener for the car type popup. It captures the caller's listener, the list and the
 * adapter at creation time.
 */
final class PopupWindowManager$$Lambda$13 implements BaseQuickAdapter.OnItemClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    private final List arg$3;
    private final PopCarTypeAdapter arg$4;

    private PopupWindowManager$$Lambda$13(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopCarTypeAdapter popCarTypeAdapter) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = list;
        this.arg$4 = popCarTypeAdapter;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopCarTypeAdapter popCarTypeAdapter) {
        return new PopupWindowManager$$Lambda$13(popupWindowManager, onPopupWindowClickListener, list, popCarTypeAdapter);
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopCarTypeAdapter popCarTypeAdapter) {
        return new PopupWindowManager$$Lambda$13(popupWindowManager, onPopupWindowClickListener, list, popCarTypeAdapter);
    }

    @Override // com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position comes from the adapter and is used against the captured list, so both must
        // hold the same items in the same order.
        this.arg$1._lambda$showCarType$12(this.arg$2, this.arg$3, this.arg$4, baseQuickAdapter, view, position);
    }
}
