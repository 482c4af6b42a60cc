/*
 * Polls for the next car while the timer runs. Each tick requests the first page of ten cars with
 * status 1, unless hasNextCar is already set. When the timer ends without a next car found, the
 * current detail is reloaded.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.os.CountDownTimer;

import java.util.HashMap;

class NextCarPollTimer
extends CountDownTimer {
    final CarDetailAct carDetailAct;

    NextCarPollTimer(CarDetailAct carDetailAct, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.carDetailAct = carDetailAct;
    }

    @Override
    public void onFinish() {
        // When no next car was found, the finish falls back to refreshing the current page.
        if (!this.carDetailAct.hasNextCar) {
            this.carDetailAct.requestRefreshDetail();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.carDetailAct.hasNextCar) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("status", "1");
        params.put("pageSize", "10");
        params.put("pageNum", "1");
        // A fresh listener is made per request and shares this timer's activity.
        this.carDetailAct.mModel.requestCarList(params, new NextCarListListener(this));
    }

}
