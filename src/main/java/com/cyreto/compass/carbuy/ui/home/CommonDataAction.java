package com.cyreto.compass.carbuy.ui.home;

import rx.functions.Action0;

/**
 * Deferred call into the activity's common-data handler, holding the activity until the action is
 * dropped.
 */
final class CommonDataAction implements Action0 {
  private final CarDetailAct act;

  private CommonDataAction(CarDetailAct act) {
    this.act = act;
  }

  @Override
  public void call() {
    act.onHandleCommonData();
  }

  public static Action0 create(CarDetailAct act) {
    return new CommonDataAction(act);
  }
}
