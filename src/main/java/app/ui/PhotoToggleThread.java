package app.ui;

import android.content.Intent;

import com.welvotec.scheduler.ScheduleMain;

/**
 * Opens the tapped slot's photo in a viewer, unless a second tap arrives before it wakes.
 */
class PhotoToggleThread extends Thread {
    final TabSelectListener owner;

    PhotoToggleThread(TabSelectListener tabSelectListener) {
        super();
        this.owner = tabSelectListener;
    }

    public void run() {
        Intent intent = null;
        try {
            // The 200 ms sleep is the double-tap window. A second tap sets photoEnabled back to
            // true (and deletes the photo), and then nothing opens.
            sleep(200);
            if (!this.owner.dialog.photoEnabled) {
                this.owner.dialog.photoEnabled = true;
                // Only the slot matching currentSlot is opened, and only if its URI is set.
                if (this.owner.dialog.photoUri0 != null && this.owner.dialog.currentSlot == 0) {
                    intent = new Intent("android.intent.action.VIEW", this.owner.dialog.photoUri0);
                } else if (this.owner.dialog.photoUri1 != null && this.owner.dialog.currentSlot == 1) {
                    intent = new Intent("android.intent.action.VIEW", this.owner.dialog.photoUri1);
                } else if (this.owner.dialog.photoUri2 != null && this.owner.dialog.currentSlot == 2) {
                    intent = new Intent("android.intent.action.VIEW", this.owner.dialog.photoUri2);
                } else if (this.owner.dialog.photoUri3 != null && this.owner.dialog.currentSlot == 3) {
                    intent = new Intent("android.intent.action.VIEW", this.owner.dialog.photoUri3);
                }

                if (intent != null) {
                    try {
                        ScheduleMain.editorState = 1;
                        this.owner.dialog.getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
