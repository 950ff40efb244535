/*
 * Dialog button handler that leaves ScheduleMain's editor. It clears editorState and hides the
 * keyboard, then finishes the activity if it was opened from a widget, or else switches to the
 * mode in editType.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.DialogInterface;

class WidgetExitDialogListener implements DialogInterface.OnClickListener {
    final ScheduleMain main;

    WidgetExitDialogListener(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ScheduleMain.editorState = 0;
        this.main.hideKeyboard(this.main.contentEditText);
        if (this.main.widgetType != 0) {
            // Unlike the back button, this path writes no ing_gbn value and does not refresh
            // widgets.
            this.main.widgetType = 0;
            this.main.context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 0).commit();
            this.main.finish();
            return;
        }
        this.main.changeMode(this.main.editType);
    }
}
