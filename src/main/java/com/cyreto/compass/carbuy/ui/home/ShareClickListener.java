package com.cyreto.compass.carbuy.ui.home;

import android.view.View;

/**
 * Forwards every click on the share icon to the activity it was created with, so the listener keeps
 * that activity alive as long as the view holds it.
 */
final class ShareClickListener implements View.OnClickListener {
  private final CarDetailAct act;

  private ShareClickListener(CarDetailAct act) {
    this.act = act;
  }

  @Override
  public void onClick(View view) {
    act.onShareClick(view);
  }

  /**
   * A new instance on every call. Nothing is shared between views.
   */
  public static View.OnClickListener create(CarDetailAct act) {
    return new ShareClickListener(act);
  }
}
