/*
 * Popup click listener that ties a car list to a NextCarListListener. When a popup entry is
 * tapped, the tapped item, the full item array and the list captured at creation are passed
 * together to openNextCarDetail. Each lambdaFactory$ call returns a new instance.
 */
package com.cyreto.compass.carbuy.ui.home;

import com.cyreto.compass.carbuy.bean.CarBean;
import com.cyreto.compass.carbuy.utils.PopupWindowManager;

import java.util.List;

final class NextCarPopupClickListener
implements PopupWindowManager.OnPopupWindowClickListener {
    private final NextCarListListener nextCarListener;
    /**
     * The constructor keeps a reference to the caller's list rather than a copy. Later changes to
     * that list are seen when a click arrives.
     */
    private final List<CarBean> cars;

    private NextCarPopupClickListener(NextCarListListener nextCarListener, List<CarBean> cars) {
        this.nextCarListener = nextCarListener;
        this.cars = cars;
    }

    private static PopupWindowManager.OnPopupWindowClickListener get$Lambda(NextCarListListener nextCarListener, List<CarBean> cars) {
        return new NextCarPopupClickListener(nextCarListener, cars);
    }

    public static PopupWindowManager.OnPopupWindowClickListener lambdaFactory$(NextCarListListener nextCarListener, List<CarBean> cars) {
        return new NextCarPopupClickListener(nextCarListener, cars);
    }

    @Override
    public void onPopupWindowClick(String item, String[] items) {
        this.nextCarListener.openNextCarDetail(this.cars, item, items);
    }
}
