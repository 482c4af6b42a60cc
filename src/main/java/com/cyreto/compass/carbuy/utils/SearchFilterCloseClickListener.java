/*
 * Click listener that holds only the PopupWindowManager and forwards each click, with the clicked
 * view, to its closeSearchFilter. Both static factories build a new listener on every call, so no
 * instance is shared.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;


final class SearchFilterCloseClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;

    private SearchFilterCloseClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new SearchFilterCloseClickListener(manager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new SearchFilterCloseClickListener(manager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.manager.closeSearchFilter(view);
    }
}
