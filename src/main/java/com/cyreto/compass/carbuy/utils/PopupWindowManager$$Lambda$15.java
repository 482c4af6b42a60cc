package com.cyreto.compass.carbuy.utils;

import android.view.View;

import com.cyreto.compass.carbuy.adapter.PopCarTypeAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

/**
 * Item-click listener for the discharge popup. It reuses the car type adapter type but routes to
 * the showDischarge handler, so it does not share the car type popup's selection logic.
 */
final class PopupWindowManager$$Lambda$15 implements BaseQuickAdapter.OnItemClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    private final List arg$3;
    private final PopCarTypeAdapter arg$4;

    private PopupWindowManager$$Lambda$15(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopCarTypeAdapter popCarTypeAdapter) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = list;
        this.arg$4 = popCarTypeAdapter;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopCarTypeAdapter popCarTypeAdapter) {
        return new PopupWindowManager$$Lambda$15(popupWindowManager, onPopupWindowClickListener, list, popCarTypeAdapter);
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopCarTypeAdapter popCarTypeAdapter) {
        return new PopupWindowManager$$Lambda$15(popupWindowManager, onPopupWindowClickListener, list, popCarTypeAdapter);
    }

    @Override // com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position is resolved against the captured list, so that list must stay aligned with
        // the adapter's data.
        this.arg$1._lambda$showDischarge$14(this.arg$2, this.arg$3, this.arg$4, baseQuickAdapter, view, position);
    }
}
