/*
 * Dialog button handler that ignores which button was pressed and calls exportSchedules on the
 * host reached through its DataExportClickListener owner.
 */
package app.ui;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener
{
  final DataExportClickListener owner;

  DialogOkListener(DataExportClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.host.exportSchedules();
  }
}
