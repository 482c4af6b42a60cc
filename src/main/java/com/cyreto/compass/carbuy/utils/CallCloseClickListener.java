package com.cyreto.compass.carbuy.utils;

import android.view.View;


/**
 * Click listener that keeps only the manager. It forwards each click to closeCall with
 * the clicked view.
 */
final class CallCloseClickListener implements View.OnClickListener {
    /**
     * This is the only state. Every click runs closeCall on this manager, which stays reachable
     * while the listener is set.
     */
    private final PopupWindowManager manager;

    private CallCloseClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new CallCloseClickListener(manager);
    }

    /**
     * Each call returns a new instance.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new CallCloseClickListener(manager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The clicked view is passed on unchanged.
        this.manager.closeCall(view);
    }
}
