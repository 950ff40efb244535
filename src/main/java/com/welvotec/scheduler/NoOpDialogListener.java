/*
 * Listener whose onClick does nothing for any button. It keeps the NotificationHelpClickListener
 * passed to its constructor but never reads it.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
  final NotificationHelpClickListener notificationHelpClickListener;

  NoOpDialogListener(NotificationHelpClickListener notificationHelpClickListener) {
    this.notificationHelpClickListener = notificationHelpClickListener;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
  }
}
