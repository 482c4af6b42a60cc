package com.cyreto.compass.carbuy.ui.home;

import rx.functions.Action0;

/**
 * Deferred call that hides the activity's top message, holding the activity until the action is
 * dropped.
 */
final class HideMsgTopAction implements Action0 {
  private final CarDetailAct act;

  private HideMsgTopAction(CarDetailAct act) {
    this.act = act;
  }

  @Override
  public void call() {
    act.hideMsgTop();
  }

  /**
   * Each call returns a new action, and hideMsgTop runs only when call() is invoked.
   */
  public static Action0 create(CarDetailAct act) {
    return new HideMsgTopAction(act);
  }
}
