/*
 * Routes an item click on the pailiang filter list to PopupWindowManager.selectFilterDisplacement.
 * The manager, popup callback, pailiangList and PopSearchFilterAdapter are stored once in final
 * fields, and every click adds the clicked adapter, view and position after them.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;

import com.cyreto.compass.carbuy.adapter.PopSearchFilterAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.List;

final class FilterDisplacementItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * Stored by reference, so the clicked position is read against the list's current contents.
     */
    private final List pailiangList;
    private final PopSearchFilterAdapter pailiangAdapter;

    private FilterDisplacementItemClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List pailiangList, PopSearchFilterAdapter pailiangAdapter) {
        this.manager = manager;
        this.listener = listener;
        this.pailiangList = pailiangList;
        this.pailiangAdapter = pailiangAdapter;
    }

    private static BaseQuickAdapter.OnItemClickListener get$Lambda(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List pailiangList, PopSearchFilterAdapter pailiangAdapter) {
        return new FilterDisplacementItemClickListener(manager, listener, pailiangList, pailiangAdapter);
    }

    /**
     * Returns a new listener on each call, so two popups never share captured state through one
     * instance.
     */
    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, List pailiangList, PopSearchFilterAdapter pailiangAdapter) {
        return new FilterDisplacementItemClickListener(manager, listener, pailiangList, pailiangAdapter);
    }

    @Override // com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The argument order must match selectFilterDisplacement: captured values first, click
        // values last.
        this.manager.selectFilterDisplacement(this.listener, this.pailiangList, this.pailiangAdapter, baseQuickAdapter, view, position);
    }
}
