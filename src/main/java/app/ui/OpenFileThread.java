/*
 * Worker thread that SlotClickListener starts after a first tap. It sleeps 200 ms, and if no
 * second tap has set RichTextDialog.initialized back to true, it sets it itself. It then opens the
 * tapped slot's photo URI (clickIndex 0 to 3) with a VIEW intent.
 */
package app.ui;

import android.content.Intent;

import com.welvotec.scheduler.ScheduleMain;

class OpenFileThread extends Thread {
    final SlotClickListener owner;

    OpenFileThread(SlotClickListener slotClickListener) {
        super();
        this.owner = slotClickListener;
    }

    public void run() {
        Intent intent = null;
        try {
            sleep(200);
            // A second tap during the sleep sets initialized to true, so this thread does nothing
            // and the tap's delete path runs instead.
            if(!this.owner.table.initialized) {
                this.owner.table.initialized = true;
                // Only the URI matching clickIndex is used; a null URI or an index outside 0 to 3
                // leaves intent null, and nothing opens.
                if(this.owner.table.photoUri0 != null && this.owner.table.clickIndex == 0) {
                    intent = new Intent("android.intent.action.VIEW", this.owner.table.photoUri0);
                }
                else if(this.owner.table.photoUri1 != null && this.owner.table.clickIndex == 1) {
                    intent = new Intent("android.intent.action.VIEW", this.owner.table.photoUri1);
                }
                else if(this.owner.table.photoUri2 != null && this.owner.table.clickIndex == 2) {
                    intent = new Intent("android.intent.action.VIEW", this.owner.table.photoUri2);
                }
                else if(this.owner.table.photoUri3 != null && this.owner.table.clickIndex == 3) {
                    intent = new Intent("android.intent.action.VIEW", this.owner.table.photoUri3);
                }

                if(intent != null) {
                    try {
                        // editorState is set to 1 before the viewer is started; a failure to start
                        // it is caught and ignored.
                        ScheduleMain.editorState = 1;
                        this.owner.table.getContext().startActivity(intent);
                    }
                    catch(Exception e) {
                    }

                    return;
                }

                return;
            }

            return;
        }
        catch(InterruptedException e) {
            e.printStackTrace();
        }
    }
}
