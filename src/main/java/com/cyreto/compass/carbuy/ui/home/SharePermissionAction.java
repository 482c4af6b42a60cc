/*
 * Passes each value from a Boolean permission stream to the given activity's
 * onSharePermissionResult, one call per emission.
 */
package com.cyreto.compass.carbuy.ui.home;

import rx.functions.Action1;

final class SharePermissionAction implements Action1<Boolean> {
  private final CarDetailAct act;

  private SharePermissionAction(CarDetailAct act) {
    this.act = act;
  }

  @Override
  public void call(Boolean granted) {
    // A null emission throws when the activity unboxes it.
    act.onSharePermissionResult(granted);
  }

  /**
   * Returns a new action on each call, bound to that activity.
   */
  public static Action1<Boolean> create(CarDetailAct act) {
    return new SharePermissionAction(act);
  }
}
