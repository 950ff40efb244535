/*
 * On confirm, sets ScheduleMain.editorState to 1 and starts PopUpActivity from the context of the
 * ad-removal listener's dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.welvotec.scheduler.PopUpActivity;
import com.welvotec.scheduler.ScheduleMain;

class OpenPopUpListener implements DialogInterface.OnClickListener {
    final AdRemovalInfoListener owner;

    OpenPopUpListener(AdRemovalInfoListener listenerRef) { this.owner = listenerRef; }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        // Set before the launch, so it is already 1 when PopUpActivity starts.
        ScheduleMain.editorState = 1;

        // Both the intent and the launch use the context of owner.dialog.
        Intent intent = new Intent(owner.dialog.getContext(), PopUpActivity.class);
        owner.dialog.getContext().startActivity(intent);
    }
}
