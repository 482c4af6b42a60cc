/*
 * Forwards a dialog button press, with the dialog and button index, to the given activity's
 * onOpenSettingsClick.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.content.DialogInterface;

final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
  private final CarDetailAct act;

  private OpenSettingsClickListener(CarDetailAct act) {
    this.act = act;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The value of which is not checked, so any button using this listener reaches the handler.
    act.onOpenSettingsClick(dialog, which);
  }

  public static DialogInterface.OnClickListener create(CarDetailAct act) {
    return new OpenSettingsClickListener(act);
  }
}
