package com.cyreto.compass.carbuy.ui.home;

import rx.functions.Action0;

/**
 * Deferred call that shows the activity's auction-success popup, holding the activity until the
 * action is dropped.
 */
final class AuctionSuccessAction implements Action0 {
  private final CarDetailAct act;

  private AuctionSuccessAction(CarDetailAct act) {
    this.act = act;
  }

  @Override
  public void call() {
    act.showAuctionSuccess();
  }

  /**
   * Each call returns a new action, and showAuctionSuccess runs only when call() is invoked.
   */
  public static Action0 create(CarDetailAct act) {
    return new AuctionSuccessAction(act);
  }
}
