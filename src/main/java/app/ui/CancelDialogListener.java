/*
 * Negative-button handler for the file-delete prompt; declining makes the file dialog rebuild its
 * list through populateFileList.
 */
package app.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final FileDeleteItemListener parent;
    CancelDialogListener(FileDeleteItemListener parent) { this.parent = parent; }
    public void onClick(DialogInterface dialog, int which) {
        // Refresh file list if user cancels
        parent.owner.populateFileList();
    }
}
