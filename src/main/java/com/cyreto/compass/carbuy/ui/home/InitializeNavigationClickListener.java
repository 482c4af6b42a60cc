package com.cyreto.compass.carbuy.ui.home;

import android.view.View;

/**
 * Forwards every click to the activity it was created with, so the listener keeps that activity
 * alive as long as the view holds it.
 */
final class InitializeNavigationClickListener implements View.OnClickListener {
  private final CarDetailAct act;

  private InitializeNavigationClickListener(CarDetailAct act) {
    this.act = act;
  }

  @Override
  public void onClick(View view) {
    act.onInitializeNavigationClick(view);
  }

  public static View.OnClickListener create(CarDetailAct act) {
    return new InitializeNavigationClickListener(act);
  }
}
