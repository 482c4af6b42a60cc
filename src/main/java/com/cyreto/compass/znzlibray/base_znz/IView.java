package com.cyreto.compass.znzlibray.base_znz;

/**
 * Progress feedback a screen gives while a request of BaseModel is running.
 */
public interface IView {
    /**
     * Modal progress dialog, used by submit-type requests.
     */
    void showPd();

    /**
     * Called on the main thread once the answer or the error arrives.
     */
    void hidePd();

    /**
     * Page loading state, used by page/detail loads.
     */
    void showLoding();

    /**
     * Called on the main thread once the answer or the error arrives.
     */
    void hideLoding();
}
