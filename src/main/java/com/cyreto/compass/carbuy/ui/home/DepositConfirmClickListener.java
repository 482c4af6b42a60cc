/*
 * Calls CarDetailAct.onDepositConfirmClick with a stored map and the clicked view on every click.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.view.View;

import java.util.Map;

final class DepositConfirmClickListener implements View.OnClickListener {
  private final CarDetailAct act;

  /**
   * Held by reference, so the handler sees the map's contents at click time.
   */
  private final Map map;

  private DepositConfirmClickListener(CarDetailAct act, Map map) {
    this.act = act;
    this.map = map;
  }

  @Override
  public void onClick(View view) {
    act.onDepositConfirmClick(map, view);
  }

  public static View.OnClickListener create(CarDetailAct act, Map map) {
    return new DepositConfirmClickListener(act, map);
  }
}
