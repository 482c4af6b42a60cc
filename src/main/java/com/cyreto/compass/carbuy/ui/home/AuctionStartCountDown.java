/*
 * Counts down to an auction's start and shows the remaining hours, minutes and seconds, each
 * zero-padded to two digits, in the activity's three time views. Each tick posts a runnable built
 * from this timer to the UI thread. On finish it zeroes the views and posts another runnable.
 * Unlike the end timers, it never touches isLastTime, the price or the next-car lookup.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.os.CountDownTimer;

class AuctionStartCountDown
extends CountDownTimer {
    final CarDetailAct carDetailAct;

    AuctionStartCountDown(CarDetailAct carDetailAct, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.carDetailAct = carDetailAct;
    }

    @Override
    public void onFinish() {
        this.carDetailAct.tvTime1.setText("00");
        this.carDetailAct.tvTime2.setText("00");
        this.carDetailAct.tvTime3.setText("00");
        this.carDetailAct.runOnUiThread(AuctionStartFinishRunnable.lambdaFactory$(this));
    }
    /**
     * Reloads the detail so the page reflects the started auction, then shows the start message at
     * the top.
     */
    final void showAuctionStart() {
        this.carDetailAct.requestRefreshDetail();
        this.carDetailAct.handleShowMsgTop("竞拍开始");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String secondsText;
        // Example: 65,000 ms gives 65 s, 0 h and 1 min 5 s, shown as 00, 01 and 05.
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
        this.carDetailAct.runOnUiThread(AuctionStartTickRunnable.lambdaFactory$(this));
    }

    /**
     * Asks for a detail refresh through the overload taking true and then updates the action list.
     */
    final void refreshAfterTick() {
        this.carDetailAct.requestRefreshDetail(true);
        this.carDetailAct.handleActionList();
    }
}
