package app.ui;

import android.content.DialogInterface;

/**
 * Forwards the dialog's positive click to the host's onConfirm.
 */
class DialogOkListener implements DialogInterface.OnClickListener
{
  final ConfirmPromptListener owner;

  DialogOkListener(ConfirmPromptListener owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.host.onConfirm();
  }
}
