/*
 * Counts down to an auction's end and writes the remaining time as two-digit hours, minutes and
 * seconds into the activity's three time views. Every tick also checks the closing-phase threshold
 * and posts a runnable to the UI thread. On finish it zeroes the views and posts a finish
 * runnable. The timer keeps no state of its own: all reads and writes go through the CarDetailAct
 * it holds, so that activity's bean must be loaded before the timer starts.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.os.CountDownTimer;

import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.StringUtil;

/**
 * Countdown to the end of an auction, rebuilt on a full load when the end time is unchanged. It
 * shows hours, minutes and seconds in three views and marks the closing phase on the activity.
 */
class AuctionEndReloadCountDown
extends CountDownTimer {
    /**
     * Activity that owns the time views, the price views, bean and isLastTime.
     */
    final CarDetailAct carDetailAct;

    AuctionEndReloadCountDown(CarDetailAct carDetailAct, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.carDetailAct = carDetailAct;
    }

    @Override
    public void onFinish() {
        this.carDetailAct.tvTime1.setText("00");
        this.carDetailAct.tvTime2.setText("00");
        this.carDetailAct.tvTime3.setText("00");
        this.carDetailAct.runOnUiThread(AuctionEndReloadFinishRunnable.lambdaFactory$(this));
    }
    /**
     * The order here is refresh, end message, an optional 0.00 price when oldCount is 0, then
     * next-car handling.
     */
    final void finishAuction() {
        this.carDetailAct.requestRefreshDetail();
        this.carDetailAct.handleShowMsgTop("竞拍结束");
        if (this.carDetailAct.oldCount == 0) {
            AppUtils.getInstance(this.carDetailAct.activity).setPriceFormat(this.carDetailAct.tvMoney, this.carDetailAct.tvUnit, "0.00");
        }
        this.carDetailAct.handleNextCarDetail();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String secondsText;
        // Integer division drops any partial second, so 59,999 ms shows as 00, 00, 59.
        long totalSeconds = millisUntilFinished / 1000L;
        long count = totalSeconds / 3600L;
        String hours = count > 9L ? "" + count : "0" + count;
        long remainder = totalSeconds % 3600L;
        count = remainder / 60L;
        String minutes = count > 9L ? "" + count : "0" + count;
        long seconds = remainder % 60L;
        if (seconds > 9L) {
            secondsText = "" + seconds;
        } else {
            secondsText = "0" + seconds;
        }
        this.carDetailAct.tvTime1.setText(hours);
        this.carDetailAct.tvTime2.setText(minutes);
        this.carDetailAct.tvTime3.setText(secondsText);
        // Flag the closing phase: the bean's delay time in minutes, otherwise the last five minutes
        if (!StringUtil.isBlank(this.carDetailAct.bean.getDelayTime())) {
            // The delay time is read as whole minutes; for example "10" marks the last 600 s, and
            // a blank value falls back to 300 s.
            if (totalSeconds < StringUtil.stringToInt(this.carDetailAct.bean.getDelayTime()) * 60) {
                this.carDetailAct.isLastTime = true;
            }
        } else if (totalSeconds < 300L) {
            this.carDetailAct.isLastTime = true;
        }
        this.carDetailAct.runOnUiThread(AuctionEndReloadTickRunnable.lambdaFactory$(this));
    }

    /**
     * Requests a detail refresh through the overload taking true, then updates the action list.
     */
    final void refreshAfterTick() {
        this.carDetailAct.requestRefreshDetail(true);
        this.carDetailAct.handleActionList();
    }
}
