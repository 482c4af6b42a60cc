package com.cyreto.compass.carbuy.ui.home;

import rx.functions.Action1;

final class ShareResultAction implements Action1 {
  private final CarDetailAct act;

  private ShareResultAction(CarDetailAct act) {
    this.act = act;
  }

  @Override
  public void call(Object granted) {
    // Unboxes the emitted value; a null or non-Boolean emission throws here.
    act.onShareResult((Boolean) granted);
  }

  public static Action1 create(CarDetailAct act) {
    return new ShareResultAction(act);
  }
}
