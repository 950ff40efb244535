package app.ui;

import android.content.DialogInterface;

/**
 * Closes the RichTextDialog whichever button was pressed.
 */
class DismissClickListener implements DialogInterface.OnClickListener
{
  final RichTextDialog owner;

  DismissClickListener(RichTextDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Dismisses the stored owner rather than paramDialogInterface, and ignores the button index
    // entirely.
    this.owner.dismiss();
  }
}
