package com.cyreto.compass.carbuy.utils;

import android.view.View;


/**
 * Click listener that keeps only the manager instance. It forwards each click to
 * closeShareFromBackdrop with the clicked view.
 */
final class ShareBackdropClickListener implements View.OnClickListener {
    /**
     * Final, so one instance always forwards to the same manager.
     */
    private final PopupWindowManager manager;

    private ShareBackdropClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new ShareBackdropClickListener(manager);
    }

    /**
     * Each call returns a new instance.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new ShareBackdropClickListener(manager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // No click is filtered here, so repeated clicks on the backdrop each reach
        // closeShareFromBackdrop.
        this.manager.closeShareFromBackdrop(view);
    }
}
