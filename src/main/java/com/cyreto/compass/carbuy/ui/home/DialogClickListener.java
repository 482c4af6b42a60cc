package com.cyreto.compass.carbuy.ui.home;

import android.content.DialogInterface;

/**
 * Forwards the dialog and the chosen button index unchanged to the activity.
 */
final class DialogClickListener implements DialogInterface.OnClickListener {
  private final CarDetailAct act;

  private DialogClickListener(CarDetailAct act) {
    this.act = act;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    act.onDialogClick(dialog, which);
  }

  public static DialogInterface.OnClickListener create(CarDetailAct act) {
    return new DialogClickListener(act);
  }
}
