package com.cyreto.compass.carbuy.ui.home;

import android.os.Bundle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.bean.CarBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.List;

/**
 * Response handler for the next-car list query made on each tick of the next-car countdown.
 */
class CarDetailAct$13$1
extends ZnzHttpListener {
    final CarDetailAct$13 countDownTimer;

    CarDetailAct$13$1(CarDetailAct$13 carDetailAct$13) {
        this.countDownTimer = carDetailAct$13;
    }

    @Override
    public void onFail(String message) {
        super.onFail(message);
        // On failure the flag is cleared so later ticks query again and the current details are
        // reloaded.
        this.countDownTimer.carDetailAct.hasNextCar = false;
        this.countDownTimer.carDetailAct.requestRefreshDetail();
    }

    final void openNextCarDetail(List list, String item, String[] items) {
        // The first row is taken as the next car. The list is non-empty here because the popup is
        // only shown when it has rows.
        this.countDownTimer.carDetailAct.id = ((CarBean) list.get(0)).getId();
        // The activity is finished before the new detail screen opens with the same id, which
        // replaces this screen instead of stacking a new one on it.
        this.countDownTimer.carDetailAct.finish();
        Bundle bundle = new Bundle();
        bundle.putString("id", this.countDownTimer.carDetailAct.id);
        this.countDownTimer.carDetailAct.gotoActivity(CarDetailAct.class, bundle);
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        super.onSuccess(jSONObject);
        List list = JSONArray.parseArray(this.responseObject.getString("rows"), CarBean.class);
        if (!list.isEmpty()) {
            if (this.countDownTimer.carDetailAct.timer != null) {
                this.countDownTimer.carDetailAct.timer.cancel();
            }
            // The hasNextCar guard makes sure the popup is shown only once, even if several tick
            // requests come back with rows.
            if (!this.countDownTimer.carDetailAct.hasNextCar) {
                this.countDownTimer.carDetailAct.hasNextCar = true;
                this.countDownTimer.carDetailAct.popupWindowManager.showJingpaiCountDown(this.countDownTimer.carDetailAct.tvTitle, CarDetailAct$13$1$$Lambda$1.lambdaFactory$(this, list));
            }
        }
    }
}
