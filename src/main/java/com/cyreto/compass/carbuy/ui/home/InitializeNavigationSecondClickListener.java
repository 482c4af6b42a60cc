package com.cyreto.compass.carbuy.ui.home;

import android.view.View;

/**
 * Same forwarding as the first navigation listener, but routed to the second navigation handler on
 * the activity.
 */
final class InitializeNavigationSecondClickListener implements View.OnClickListener {
  private final CarDetailAct act;

  private InitializeNavigationSecondClickListener(CarDetailAct act) {
    this.act = act;
  }

  @Override
  public void onClick(View view) {
    act.onInitializeNavigationSecondClick(view);
  }

  public static View.OnClickListener create(CarDetailAct act) {
    return new InitializeNavigationSecondClickListener(act);
  }
}
