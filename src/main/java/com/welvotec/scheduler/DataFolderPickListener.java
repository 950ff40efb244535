package com.welvotec.scheduler;

import android.content.DialogInterface;
import android.content.Intent;

/** Opens the folder picker for the data folder; the answer comes back as request 3535. */
class DataFolderPickListener implements DialogInterface.OnClickListener {
    final ScheduleMain main;

    DataFolderPickListener(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Leaving for the picker must not finish the activity (see onUserLeaveHint).
        ScheduleMain.editorState = 1;
        main.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 3535);
    }
}
