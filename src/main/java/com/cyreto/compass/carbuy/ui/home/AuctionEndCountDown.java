/*
 * Drives the auction-end clock on CarDetailAct while the clock runs. Each tick splits the
 * remaining time into two-digit hours, minutes and seconds for tvTime1 to tvTime3, may set the
 * activity's isLastTime flag, and posts a runnable built from this timer to the UI thread. On
 * finish the three views are zeroed and another runnable is posted. The activity's bean and the
 * three views must be set before start(), because onTick reads them on every tick.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.os.CountDownTimer;

import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.StringUtil;

/**
 * Countdown to the end of an auction, started when a new end time is seen. It has the same
 * behaviour as AuctionEndReloadCountDown, including the closing-phase flag and the next-car lookup
 * on finish.
 */
class AuctionEndCountDown
extends CountDownTimer {
    /**
     * Activity whose views, bean and flags every callback reads or writes.
     */
    final CarDetailAct carDetailAct;

    AuctionEndCountDown(CarDetailAct carDetailAct, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.carDetailAct = carDetailAct;
    }

    @Override
    public void onFinish() {
        this.carDetailAct.tvTime1.setText("00");
        this.carDetailAct.tvTime2.setText("00");
        this.carDetailAct.tvTime3.setText("00");
        this.carDetailAct.runOnUiThread(AuctionEndFinishRunnable.lambdaFactory$(this));
    }
    /**
     * Reloads the detail, shows the end message at the top, and then hands over to the activity's
     * next-car handling; the price is reset to 0.00 only when oldCount is 0.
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
        // Example: 3,725,400 ms gives 3725 s, so 1 h with 125 s left, then 2 min and 5 s, shown as
        // 01, 02 and 05; hours above 99 show three digits.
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
            // With a delay time of "3" the threshold is 180 s; this timer only ever sets the flag
            // to true and never clears it.
            if (totalSeconds < StringUtil.stringToInt(this.carDetailAct.bean.getDelayTime()) * 60) {
                this.carDetailAct.isLastTime = true;
            }
        } else if (totalSeconds < 300L) {
            this.carDetailAct.isLastTime = true;
        }
        this.carDetailAct.runOnUiThread(AuctionEndTickRunnable.lambdaFactory$(this));
    }

    final void refreshAfterTick() {
        this.carDetailAct.requestRefreshDetail(true);
        this.carDetailAct.handleActionList();
    }
}
