/*
 * Dialog button handler whose onClick ignores both the dialog and the button index.
 */
package app.ui;

import android.content.DialogInterface;

class EmptyDialogClickListener4 implements DialogInterface.OnClickListener {
	final DataExportClickListener host;

	EmptyDialogClickListener4(DataExportClickListener host) {
		this.host = host;
	}

	public void onClick(DialogInterface dlg, int btn) {
		
	}
}
