package com.cyreto.compass.carbuy.ui.home;

import rx.functions.Action0;

/**
 * Deferred call into the activity's top-message handler, holding the activity until the action is
 * dropped.
 */
final class ShowMsgTopAction implements Action0 {
  private final CarDetailAct act;

  private ShowMsgTopAction(CarDetailAct act) {
    this.act = act;
  }

  @Override
  public void call() {
    act.onHandleShowMsgTop();
  }

  public static Action0 create(CarDetailAct act) {
    return new ShowMsgTopAction(act);
  }
}
