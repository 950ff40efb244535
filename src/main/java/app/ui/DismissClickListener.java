package app.ui;

import android.content.DialogInterface;

/**
 * Closes the InfoDialog whichever button was pressed.
 */
class DismissClickListener implements DialogInterface.OnClickListener
{
  final InfoDialog owner;

  DismissClickListener(InfoDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.dismiss();
  }
}
