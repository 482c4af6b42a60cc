package com.cyreto.compass.carbuy.ui.home;

import rx.functions.Action1;

final class SharePermissionAction implements Action1 {
  private final CarDetailAct act;

  private SharePermissionAction(CarDetailAct act) {
    this.act = act;
  }

  @Override
  public void call(Object granted) {
    // Unboxes the emitted value; a null or non-Boolean emission throws here.
    act.onSharePermissionResult((Boolean) granted);
  }

  public static Action1 create(CarDetailAct act) {
    return new SharePermissionAction(act);
  }
}
