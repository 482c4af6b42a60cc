/*
 * Handles the car-list response made on each poll for the next car. When the list is non-empty, it
 * stops the activity's timer and offers a popup, once, for jumping to the next car. Choosing that
 * car closes this detail screen and opens a new one for the first car's id. A failed request
 * clears hasNextCar and reloads the current detail.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.os.Bundle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.bean.CarBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.List;

class NextCarListListener
extends ZnzHttpListener {
    /**
     * Poll timer whose activity this listener reads and updates.
     */
    final NextCarPollTimer pollTimer;

    NextCarListListener(NextCarPollTimer pollTimer) {
        this.pollTimer = pollTimer;
    }

    @Override
    public void onFail(String message) {
        super.onFail(message);
        // Clearing the flag lets later poll ticks request the list again.
        this.pollTimer.carDetailAct.hasNextCar = false;
        this.pollTimer.carDetailAct.requestRefreshDetail();
    }

    final void openNextCarDetail(List<CarBean> cars, String item, String[] items) {
        // The id is stored before finish() so the bundle below carries it to the new detail
        // screen; cars is the list passed in from onSuccess.
        this.pollTimer.carDetailAct.id = cars.get(0).getId();
        this.pollTimer.carDetailAct.finish();
        Bundle bundle = new Bundle();
        bundle.putString("id", this.pollTimer.carDetailAct.id);
        this.pollTimer.carDetailAct.gotoActivity(CarDetailAct.class, bundle);
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        List<CarBean> cars = JSONArray.parseArray(this.responseObject.getString("rows"), CarBean.class);
        if (!cars.isEmpty()) {
            if (this.pollTimer.carDetailAct.timer != null) {
                this.pollTimer.carDetailAct.timer.cancel();
            }
            // The hasNextCar guard keeps repeated successful polls from stacking popups, and it
            // also stops the poll timer's later ticks from issuing requests.
            if (!this.pollTimer.carDetailAct.hasNextCar) {
                this.pollTimer.carDetailAct.hasNextCar = true;
                this.pollTimer.carDetailAct.popupWindowManager.showJingpaiCountDown(this.pollTimer.carDetailAct.tvTitle, NextCarPopupClickListener.lambdaFactory$(this, cars));
            }
        }
    }
}
