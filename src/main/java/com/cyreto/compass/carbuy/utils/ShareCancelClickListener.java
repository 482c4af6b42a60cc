package com.cyreto.compass.carbuy.utils;

import android.view.View;


/**
 * Click listener that keeps only the manager. It forwards each click to cancelShare with
 * the clicked view.
 */
final class ShareCancelClickListener implements View.OnClickListener {
    /**
     * Final, so one instance always forwards to the same manager.
     */
    private final PopupWindowManager manager;

    private ShareCancelClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new ShareCancelClickListener(manager);
    }

    /**
     * Each call returns a new instance.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new ShareCancelClickListener(manager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // No click is filtered here, so repeated clicks each reach cancelShare.
        this.manager.cancelShare(view);
    }
}
