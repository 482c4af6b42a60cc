package com.cyreto.compass.carbuy.ui.home;


/**
 * Runnable that calls refreshAfterTick on the reloaded end countdown, which is posted to the UI
 * thread from each tick.
 */
final class AuctionEndReloadTickRunnable implements Runnable {
    private final AuctionEndReloadCountDown countDown;

    private AuctionEndReloadTickRunnable(AuctionEndReloadCountDown countDown) {
        this.countDown = countDown;
    }

    private static Runnable get$Lambda(AuctionEndReloadCountDown countDown) {
        return new AuctionEndReloadTickRunnable(countDown);
    }

    /**
     * Every call builds a new instance that holds the given countdown.
     */
    public static Runnable lambdaFactory$(AuctionEndReloadCountDown countDown) {
        return new AuctionEndReloadTickRunnable(countDown);
    }

    /**
     * Forwards to refreshAfterTick, which reloads the details with true and then the action list.
     * One is posted per tick, so each tick costs one detail request.
     */
    public void run() {
        this.countDown.refreshAfterTick();
    }
}
