package com.cyreto.compass.carbuy.ui.home;


/**
 * Runnable that calls finishAuction on the reloaded end countdown, which is posted to the UI thread
 * from onFinish.
 */
final class AuctionEndReloadFinishRunnable implements Runnable {
    private final AuctionEndReloadCountDown countDown;

    private AuctionEndReloadFinishRunnable(AuctionEndReloadCountDown countDown) {
        this.countDown = countDown;
    }

    private static Runnable get$Lambda(AuctionEndReloadCountDown countDown) {
        return new AuctionEndReloadFinishRunnable(countDown);
    }

    /**
     * Each call returns a new runnable that keeps the countdown, and through it the activity,
     * reachable until it has run.
     */
    public static Runnable lambdaFactory$(AuctionEndReloadCountDown countDown) {
        return new AuctionEndReloadFinishRunnable(countDown);
    }

    public void run() {
        this.countDown.finishAuction();
    }
}
