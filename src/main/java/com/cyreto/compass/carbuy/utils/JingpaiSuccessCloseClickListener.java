package com.cyreto.compass.carbuy.utils;

import android.view.View;


/**
 * Click listener that keeps only the manager. It forwards each click to
 * closeJingpaiSuccess with the clicked view.
 */
final class JingpaiSuccessCloseClickListener implements View.OnClickListener {
    /**
     * Final, so one instance always forwards to the same manager.
     */
    private final PopupWindowManager manager;

    private JingpaiSuccessCloseClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new JingpaiSuccessCloseClickListener(manager);
    }

    /**
     * Each call returns a new instance.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new JingpaiSuccessCloseClickListener(manager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // No click is filtered here, so repeated clicks each reach closeJingpaiSuccess.
        this.manager.closeJingpaiSuccess(view);
    }
}
