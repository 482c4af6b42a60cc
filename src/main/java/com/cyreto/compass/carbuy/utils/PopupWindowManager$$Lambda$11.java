package com.cyreto.compass.carbuy.utils;

import android.view.View;

import com.cyreto.compass.carbuy.adapter.PopSearchFilterAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

/**
 * Second item-click listener for the search filter popup. It has the same captured state as the
 * first but forwards to a different showSearchFilter handler, so the two must not be swapped when
 * wiring adapters.
 */
final class PopupWindowManager$$Lambda$11 implements BaseQuickAdapter.OnItemClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    private final List arg$3;
    private final PopSearchFilterAdapter arg$4;

    private PopupWindowManager$$Lambda$11(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopSearchFilterAdapter popSearchFilterAdapter) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = list;
        this.arg$4 = popSearchFilterAdapter;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopSearchFilterAdapter popSearchFilterAdapter) {
        return new PopupWindowManager$$Lambda$11(popupWindowManager, onPopupWindowClickListener, list, popSearchFilterAdapter);
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list, PopSearchFilterAdapter popSearchFilterAdapter) {
        return new PopupWindowManager$$Lambda$11(popupWindowManager, onPopupWindowClickListener, list, popSearchFilterAdapter);
    }

    @Override // com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position indexes the captured list, which must match the adapter's contents for the
        // lookup to hit the right entry.
        this.arg$1._lambda$showSearchFilter$10(this.arg$2, this.arg$3, this.arg$4, baseQuickAdapter, view, position);
    }
}
