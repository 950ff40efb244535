package app.ui;

import android.view.View;

/**
 * Handles a tap on photo slot number slot; initialized is the double-tap flag shared with
 * OpenFileThread.
 */
class SlotClickListener implements View.OnClickListener {
    final int slot;
    final RichTextDialog table;

    SlotClickListener(RichTextDialog richTextDialog, int i) {
        this.table = richTextDialog;
        this.slot = i;
    }

    public void onClick(View view) {
        this.table.clickIndex = this.slot;
        // A single tap opens the photo after 200 ms; a second tap within that time acts on the record instead
        if(this.table.initialized) {
            this.table.initialized = false;
            new OpenFileThread(this).start();
        }
        else {
            this.table.initialized = true;
            // On a second tap, an empty slot does nothing.
            if(this.table.photoRecords[this.table.clickIndex] != null) {
                this.table.photoKey = this.table.photoRecords[this.table.clickIndex];
                this.table.photoIndex = this.table.clickIndex;
                this.table.deletePhoto();
            }
        }
    }
}
