/*
 * Dialog button callback held by BackupHelpDialogTask whose onClick does nothing with either the
 * dialog or the button index.
 */
package app.ui;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener
{
  final BackupHelpDialogTask owner;

  NoOpDialogListener(BackupHelpDialogTask owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
