/*
 * Click handler for one slot of ScheduleDayDialog. It records the slot, then flips photoEnabled.
 * Turning it off starts a PhotoToggleThread. Turning it on makes the slot's photo key the current
 * key and slot and calls deletePhoto.
 */
package app.ui;

import android.view.View;

class TabSelectListener implements View.OnClickListener {
    final ScheduleDayDialog dialog;
    final int slot;

    TabSelectListener(ScheduleDayDialog scheduleDayDialog, int i) {
        this.dialog = scheduleDayDialog;
        this.slot = i;
    }

    public void onClick(View view) {
        this.dialog.currentSlot = this.slot;
        if (this.dialog.photoEnabled) {
            this.dialog.photoEnabled = false;
            new PhotoToggleThread(this).start();
            return;
        }
        this.dialog.photoEnabled = true;
        // A slot with a null key only flips the flag.
        if (this.dialog.photoKeySlots[this.dialog.currentSlot] != null) {
            this.dialog.photoKey = this.dialog.photoKeySlots[this.dialog.currentSlot];
            this.dialog.selectedSlot = this.dialog.currentSlot;
            this.dialog.deletePhoto();
        }
    }
}
