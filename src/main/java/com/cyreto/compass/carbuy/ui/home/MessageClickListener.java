package com.cyreto.compass.carbuy.ui.home;

import android.view.View;

/**
 * Same forwarding as the share listener, but routed to the activity's handler for the message
 * icon.
 */
final class MessageClickListener implements View.OnClickListener {
  private final CarDetailAct act;

  private MessageClickListener(CarDetailAct act) {
    this.act = act;
  }

  @Override
  public void onClick(View view) {
    act.onMessageClick(view);
  }

  /**
   * Each call returns a new listener, and the activity stays reachable while the view holds it.
   */
  public static View.OnClickListener create(CarDetailAct act) {
    return new MessageClickListener(act);
  }
}
